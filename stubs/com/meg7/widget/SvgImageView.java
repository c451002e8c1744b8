// Small replacement for com.meg7.widget.SvgImageView (see MaskedImageView): the image in the shape
// of the SVG that the layout names with svg_raw_resource (a raw resource).
package com.meg7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.svgandroid.SVGParser;

public class SvgImageView extends MaskedImageView {

    private final int svgRawResource;

    public SvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SvgImageView);
        svgRawResource = a.getResourceId(R.styleable.SvgImageView_svg_raw_resource, 0);
        a.recycle();
    }

    @Override
    protected void drawShape(Canvas canvas, int width, int height, Paint paint) {
        if (svgRawResource == 0) {
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        canvas.drawPicture(SVGParser.getSVGFromInputStream(
                getResources().openRawResource(svgRawResource), width, height).getPicture());
    }
}
