/*
 * Lists the visual themes, each carrying a lookup name, text colours for names and content as hex
 * strings, a background image string, a layout resource and a background drawable. getTheme picks
 * a theme by matching a value against string resources and returns null when nothing matches.
 * findThemeByName matches the name field and falls back to DEFAULT. Names are not unique: DEFAULT
 * and LIGHT share "default", and LIGHT_HEART and DARK_HEART share "heart". A name lookup therefore
 * only ever yields DEFAULT or LIGHT_HEART for those two.
 */
package com.telvavex.dayswithbeloved.enums;

import android.content.Context;
import android.content.res.Resources;

import com.telvavex.dayswithbeloved.R;

public enum Theme {
    DEFAULT("default",
            "#000000",
            "#000000",
            "",
            R.layout.activity_main_default,
            R.drawable.bg1),
    ROUND("round",
            "#FFFFFF",
            "#FFFFFF",
            "skgodefault",
            R.layout.activity_main_default,
            R.drawable.bg3),
    STARS("stars",
            "#660101",
            "#030444",
            "skgodefault",
            R.layout.activity_main_star,
            R.drawable.bg4),
    SQUARE("square",
            "#FFFFFF",
            "#FFFFFF",
            "skgodefault",
            R.layout.activity_main_square,
            R.drawable.bg2),
    LIGHT("default",
            "#FFFFFF",
            "#FFFFFF",
            "skgodefault",
            R.layout.activity_main_default,
            R.drawable.bg1),
    LIGHT_HEART("heart",
            "#FFFFFF",
            "#FFFFFF",
            "skgodefault",
            R.layout.activity_main_hearts,
            R.drawable.bg1),
    DARK_HEART("heart",
            "#000000",
            "#000000",
            "skgodefault",
            R.layout.activity_main_hearts,
            R.drawable.bg1);

    /**
     * This field is separate from the enum's built-in name(). getName returns this value, so LIGHT
     * reports "default" rather than "LIGHT".
     */
    private String name;
    private String nameTextColor;
    private String contentTextColor;
    private String backgroundImage;
    private int layoutId;
    private int backgroundId;

    Theme(String name, String nameTextColor, String contentTextColor, String backgroundImage, int layoutId, int backgroundId) {
        this.name = name;
        this.nameTextColor = nameTextColor;
        this.contentTextColor = contentTextColor;
        this.backgroundImage = backgroundImage;
        this.layoutId = layoutId;
        this.backgroundId = backgroundId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public String getName() {
        return name;
    }

    public String getNameTextColor() {
        return nameTextColor;
    }

    public String getContentTextColor() {
        return contentTextColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Compares themeValue with each theme's string resource in a fixed order and returns the first
     * match, or null if none matches. A null themeValue throws a NullPointerException on the first
     * equals call.
     */
    public static Theme getTheme(Context context, CharSequence themeValue) {
        Resources res = context.getResources();
        if (themeValue.equals(res.getString(R.string.default_theme))) {
            return Theme.DEFAULT;
        } else if (themeValue.equals(res.getString(R.string.round_theme))) {
            return Theme.ROUND;
        } else if (themeValue.equals(res.getString(R.string.stars_theme))) {
            return Theme.STARS;
        } else if (themeValue.equals(res.getString(R.string.square_theme))) {
            return Theme.SQUARE;
        } else if (themeValue.equals(res.getString(R.string.light_theme))) {
            return Theme.LIGHT;
        } else if (themeValue.equals(res.getString(R.string.light_heart_theme))) {
            return Theme.LIGHT_HEART;
        } else if (themeValue.equals(res.getString(R.string.dark_heart_theme))) {
            return Theme.DARK_HEART;
        } else
            return null;
    }

    /**
     * Walks the constants in declaration order and returns the first whose name field equals the
     * argument. For example, "heart" always gives LIGHT_HEART and never DARK_HEART. A null
     * argument matches nothing and so gives DEFAULT.
     */
    public static Theme findThemeByName(String name) {
        for (Theme candidateTheme : Theme.values()) {
            if (candidateTheme.getName().equals(name))
                return candidateTheme;
        }
        return Theme.DEFAULT; // in case no theme has the given name
    }
}
