/*
 * Builds the app's three home-screen widgets through Robolectric's AppWidgetManager shadow and
 * checks the bitmaps, visibilities and click intents they render from the stored UserData. setUp
 * sets a start date 12 days back, two partner names and a 64x64 JPEG for P1, so every widget's day
 * text reads "12. day". Each test adjusts the data, and addWidget persists it before the widget is
 * created. The last test covers the alarm that re-arms the widget refresh.
 */
package com.telvavex.dayswithbeloved.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.telvavex.dayswithbeloved.FontBitmap;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Application app;
    private UserData data;

    @Before
    public void setUp() throws IOException {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        data = SettingRepository.getInstance(app).getUserData();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -12);
        data.setStartDateYear(start.get(Calendar.YEAR));
        data.setStartDateMonth(start.get(Calendar.MONTH));
        data.setStartDateDay(start.get(Calendar.DAY_OF_MONTH));
        data.setPartnerOneName("Anna");
        data.setPartnerTwoName("Benjamin");
        data.setPartnerOneImage("set1");
        // The photo that the widgets draw is this file, written at the path FileUtils gives for
        // P1.
        TestSupport.writeJpeg(FileUtils.getPhotoFile(app, Images.P1), 64, 64);
    }

    private void store() {
        SettingRepository.getInstance(app).persistUserData(data);
    }

    private View addWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        store();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget makes the provider update a new widget id, and getViewFor returns the view
        // built from the RemoteViews it applied.
        return shadowOf(manager).getViewFor(shadowOf(manager).createWidget(provider, layout));
    }

    private static Bitmap bitmap(View root, int id) {
        // Text and photos reach the widget as bitmaps set on ImageViews, so the checks read those
        // bitmaps back.
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
    }

    /** At mdpi a font size in dp is its size in pixels; the legacy Paint measures a character as 1. */
    private static void assertFontBitmap(Bitmap bitmap, String text, int size) {
        // Example: "12. day" at size 18 gives a width of 7 + 2 * (18 / 9) = 11 and a height of
        // (int) (18 / 0.75) = 24.
        assertEquals(text.length() + 2 * (size / 9), bitmap.getWidth());
        assertEquals((int) (size / 0.75), bitmap.getHeight());
    }

    private static boolean masked(Bitmap photo) {
        // A masked photo is a new bitmap: the decoded photo drawn first, then the mask over it.
        String description = shadowOf(photo).getDescription();
        // A bitmap decoded straight from a file is described as "Bitmap for ...". A newly created
        // bitmap starts with "Bitmap (", and it names p1.jpg only because the photo was drawn into
        // it.
        return description.startsWith("Bitmap (") && description.contains("p1.jpg");
    }

    @Test
    public void widget2x1DrawsTheDayCountPhotoAndBackgroundAndOpensTheApp() {
        data.setBackgroundImage("skgodefault");
        data.setTheme("square");
        View widget = addWidget(Widget2x1.class, R.layout.widgetmain2x1);

        assertFontBitmap(bitmap(widget, R.id.textView2x1), "12. day", 18);
        // With the square theme, the 2x1 photo is the decoded file itself, and widget11 gets no
        // image.
        assertTrue(shadowOf(bitmap(widget, R.id.widget1)).getDescription().contains("p1.jpg"));
        assertNull(((ImageView) widget.findViewById(R.id.widget11)).getDrawable());
        ImageView background = widget.findViewById(R.id.backgroundImage);
        // "skgodefault" selects the bundled bg2 drawable instead of a stored photo.
        assertEquals(R.drawable.bg2, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, background.getVisibility());

        // Both the whole widget and the photo open HomeActivity. getNextStartedActivity consumes
        // each intent, so the second check sees only the second click.
        widget.findViewById(R.id.widget2x1all).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.widget1).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widget3x2DrawsTheNamesAndTheStoredBackground() throws IOException {
        data.setBackgroundImage("bg");
        // "bg" makes the widget decode the stored BG photo, which the description check below
        // matches through bg.jpg.
        TestSupport.writeJpeg(FileUtils.getPhotoFile(app, Images.BG), 64, 64);
        View widget = addWidget(Widget3x2.class, R.layout.widgetmain3x2);

        assertFontBitmap(bitmap(widget, R.id.textView3x2), "12. day", 30);
        // In the 3x2 widget the names are drawn at 15 and the day count at 30. The 3x3 widget uses
        // 16 and 36.
        assertFontBitmap(bitmap(widget, R.id.textView13x2), "Anna", 15);
        assertFontBitmap(bitmap(widget, R.id.textView23x2), "Benjamin", 15);
        assertTrue(masked(bitmap(widget, R.id.widget21)));
        String background = shadowOf(bitmap(widget, R.id.backgroundImage1)).getDescription();
        assertTrue(background.startsWith("Bitmap for ") && background.contains("bg.jpg"));
    }

    @Test
    public void widget3x3DrawsTheNamesAndHidesTheBackgroundWhenTransparent() {
        data.setBackgroundImage("skgodefault");
        data.setTransparent(true);
        View widget = addWidget(Widget3x3.class, R.layout.widgetmain3x3);

        assertFontBitmap(bitmap(widget, R.id.textView3x3), "12. day", 36);
        assertFontBitmap(bitmap(widget, R.id.textView13x3), "Anna", 16);
        // Transparency hides the background image and changes the root's background colour away
        // from white.
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.backgroundImage2).getVisibility());
        assertNotEquals(Color.WHITE, ((ColorDrawable) widget.getBackground()).getColor());
    }

    @Test
    public void photosAreMaskedForEveryThemeButSquare() {
        String[] themes = {"default", "round", "heart", "stars", "square"};
        for (String theme : themes) {
            data.setTheme(theme);
            data.setTransparent(false);
            View widget = addWidget(Widget3x2.class, R.layout.widgetmain3x2);
            // Only the square theme leaves the photo unmasked. The theme name is the message, so a
            // failure names the theme.
            assertEquals(theme, !"square".equals(theme), masked(bitmap(widget, R.id.widget21)));
        }
    }

    @Test
    public void everyBroadcastReArmsTheRefreshAndDisablingCancelsIt() {
        store();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Widget3x3 provider = new Widget3x3();
        // The next refresh is expected 5 minutes after onReceive, so the trigger time must fall
        // between before + 300000 and now + 300000 ms.
        long before = System.currentTimeMillis();
        provider.onReceive(app, new Intent(app, Widget3x3.class));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime >= before + 5 * 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 5 * 60000);
        assertEquals(Widget3x3.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        provider.onDisabled(app);
        // Cancelling removes the alarm whose PendingIntent equals the one scheduled, so none with
        // that operation remains.
        assertFalse(alarms.getScheduledAlarms().stream().anyMatch(a -> a.operation.equals(alarm.operation)));

        // The last widget's removal is broadcast to a new provider instance.
        provider.onReceive(app, new Intent(app, Widget3x3.class));
        // The DISABLED action passed through onReceive must cancel the alarm re-armed just before,
        // leaving no alarm scheduled.
        new Widget3x3().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
