// Small replacement for com.meg7.widget.RectangleImageView (see MaskedImageView): the image in a
// rectangle with rounded corners.
package com.meg7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class RectangleImageView extends MaskedImageView {

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawShape(Canvas canvas, int width, int height, Paint paint) {
        float radius = Math.min(width, height) / 10f;
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
    }
}
