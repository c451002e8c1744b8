/*
 * Checks the lookups on the Theme and Images enums, and what UserData.setSelectedTheme changes.
 * Theme.getTheme matches the localized theme texts from string resources and gives null otherwise.
 * findThemeByName matches the stored name and falls back to DEFAULT.
 */
package com.telvavex.dayswithbeloved.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.repository.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnumsTest {

    @Test
    public void themesAreFoundByTheirListedTextAndTheirStoredName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Theme.DEFAULT, Theme.getTheme(context, context.getString(R.string.default_theme)));
        assertEquals(Theme.ROUND, Theme.getTheme(context, context.getString(R.string.round_theme)));
        assertEquals(Theme.STARS, Theme.getTheme(context, context.getString(R.string.stars_theme)));
        assertEquals(Theme.SQUARE, Theme.getTheme(context, context.getString(R.string.square_theme)));
        assertEquals(Theme.DARK_HEART, Theme.getTheme(context, context.getString(R.string.dark_heart_theme)));
        // Any text that is no theme name, here the cancel label, gives null rather than a default
        // theme.
        assertNull(Theme.getTheme(context, context.getString(R.string.cancel)));

        // The stored name "heart" maps to LIGHT_HEART, not DARK_HEART.
        assertEquals(Theme.LIGHT_HEART, Theme.findThemeByName("heart"));
        assertEquals(Theme.DEFAULT, Theme.findThemeByName("default"));
        assertEquals(R.layout.activity_main_star, Theme.findThemeByName("stars").getLayoutId());
        // Unlike getTheme, an unknown or null stored name gives DEFAULT instead of null.
        assertEquals(Theme.DEFAULT, Theme.findThemeByName("unknown"));
        assertEquals(Theme.DEFAULT, Theme.findThemeByName(null));
    }

    @Test
    public void selectingAThemeReplacesNameColoursAndBackgroundOnly() {
        UserData data = new UserData();
        data.setFontName("Playball-Regular");
        data.setTransparent(true);
        data.setNameTextColor("#123456");
        // Selecting a theme overwrites the theme name, both text colours and the background. The
        // font and the transparency set beforehand must stay as they were.
        data.setSelectedTheme(Theme.SQUARE);
        assertEquals("square", data.getTheme());
        assertEquals("#FFFFFF", data.getNameTextColor());
        assertEquals("#FFFFFF", data.getContentTextColor());
        assertEquals("skgodefault", data.getBackgroundImage());
        assertEquals("Playball-Regular", data.getFontName());
        assertEquals(true, data.isTransparent());
    }

    @Test
    public void imagesAreRestoredFromTheirOrdinal() {
        // from takes an ordinal: 0 gives P1 and 2 gives BG. -1 and values().length lie just
        // outside the range 0..length-1, and both give null rather than throwing.
        assertEquals(Images.P1, Images.from(0));
        assertEquals(Images.BG, Images.from(2));
        assertNull(Images.from(-1));
        assertNull(Images.from(Images.values().length));
    }
}
