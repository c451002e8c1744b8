/*
 * Renders a string into a bitmap with a TTF font loaded from the app's assets, sizing the bitmap
 * from the measured text width and the font size converted from dp to pixels.
 */
package com.telvavex.dayswithbeloved;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

public class FontBitmap {

    public static Bitmap getFontBitmap(Context context, String text, int color, float fontSize, String fontPath) {
        int fontSizeInPix = convertDiptoPix(context, fontSize);

        // For example, 18 dp at density 2 gives 36 px and a side padding of 4 px.
        int padding = fontSizeInPix/9;
        int backgroundWidth = 0;

        Paint textPaint = new Paint();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontPath  + ".ttf");
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(tf);
        textPaint.setColor(color);
        textPaint.setTextSize(fontSizeInPix);

        backgroundWidth = (int) (backgroundWidth + textPaint.measureText(text) + 2 * padding);
        // 36 px gives a height of 48 px, and the baseline drawn at y = 36 leaves a quarter of the
        // height below it.
        Bitmap bitmap = Bitmap.createBitmap(backgroundWidth, (int) (fontSizeInPix / 0.75), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(text, padding, fontSizeInPix, textPaint);

        return bitmap;
    }

    public static int convertDiptoPix(Context context, float size) {
        // The cast truncates the pixel value rather than rounding it.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
    }
}
