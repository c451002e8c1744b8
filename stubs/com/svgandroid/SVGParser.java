// Small replacement for com.svgandroid.SVGParser (no registry serves it): hands the parsing and the
// drawing on to the served com.caverock:androidsvg.
package com.svgandroid;

import android.graphics.Picture;

import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class SVGParser {

    /** Parses the SVG and draws it into a Picture of the given size. */
    public static SVG getSVGFromInputStream(InputStream inputStream, int width, int height) {
        try {
            com.caverock.androidsvg.SVG svg = com.caverock.androidsvg.SVG.getFromInputStream(inputStream);
            return new SVG(svg.renderToPicture(width, height));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException("Unreadable SVG", e);
        }
    }

    public static class SVG {
        private final Picture picture;

        SVG(Picture picture) {
            this.picture = picture;
        }

        public Picture getPicture() {
            return picture;
        }
    }
}
