/*
 * Static helpers for the app's stored images. Photo files are resolved under internal storage by
 * their Images file name and created empty if absent. They can be exposed as content URIs through
 * FileProvider, written as JPEG or copied byte by byte, and bitmaps can be layered or created
 * blank. Failures are printed or ignored rather than thrown, so callers must check results such as
 * file length themselves.
 */
package com.telvavex.dayswithbeloved.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.telvavex.dayswithbeloved.enums.Images;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Authority passed to FileProvider; it must match a provider the app declares, or
     * getUriForFile throws.
     */
    private static final String providerString="com.telvavex.dayswithbeloved.fileprovider";

    /**
     * Goes through getPhotoFile, so asking for a URI also creates the empty file if it does not
     * exist yet.
     */
    public static Uri getImageUri(Context context, Images image) {
        return FileProvider.getUriForFile(context, providerString, getPhotoFile(context, image));
    }
    public static File getPhotoFile(Context context, Images image) {
        // Internal app storage, so the files are private to the app and are removed with it.
        File filesDir = context.getFilesDir();
        File imageFile = new File(filesDir, image.getFileName());

        try {
            // createNewFile does nothing on an existing file, so a stored photo is kept; a fresh
            // file has length 0, which is how callers tell that no photo is stored.
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    public static void writeBitMapToFile(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 85 of 100; the stream truncates and overwrites any previous content of the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copyFile(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes actually read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            // Copy failures are silently ignored
        } finally {
            try {
                // The close calls share one catch, so an exception from in.close() also skips
                // out.close().
                in.close();
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Draws bmp1 into a new bitmap of its own size and config, then draws bmp2 centred on it. For
     * example, bmp1 100x80 and bmp2 40x30 give x = 50 - 20 = 30 and y = 40 - 15 = 25. A bmp2
     * larger than bmp1 gets negative offsets and is cropped at the edges.
     */
    public static Bitmap overlayIntoCentre(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        int xLocation=bmp1.getWidth()/2 - bmp2.getWidth()/2;
        int yLocation=bmp1.getHeight()/2 - bmp2.getHeight()/2;
        canvas.drawBitmap(bmp2,xLocation,yLocation,null);
        return bmOverlay;
    }

    public static Bitmap createNewBitmap(int x, int y){
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so the new bitmap cannot hold
        // transparency.
        return Bitmap.createBitmap(x,y, Bitmap.Config.RGB_565);
    }
}
