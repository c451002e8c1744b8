// Small replacement for the cropper's activity (see CropImage): it crops the source image around
// its centre to the asked aspect ratio, scales it to the asked size, writes it as a JPEG file and
// returns that file's Uri. It shows no cropping window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Unreadable image");
            }
            Bitmap cropped = crop(source,
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_X, source.getWidth()),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, source.getHeight()),
                    intent.getIntExtra(CropImage.EXTRA_WIDTH, 0),
                    intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0));
            File out = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The largest centred part of the source with the ratio aspectX:aspectY, scaled to
     * width x height when both are given.
     */
    static Bitmap crop(Bitmap source, int aspectX, int aspectY, int width, int height) {
        int cropWidth = source.getWidth();
        int cropHeight = (int) ((long) cropWidth * aspectY / aspectX);
        if (cropHeight > source.getHeight()) {
            cropHeight = source.getHeight();
            cropWidth = (int) ((long) cropHeight * aspectX / aspectY);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        if (width > 0 && height > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }
}
