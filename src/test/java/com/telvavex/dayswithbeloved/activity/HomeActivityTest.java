/*
 * Robolectric tests that drive HomeActivity against state kept in SettingRepository. Each test
 * resets singletons, writes UserData through the repository, and starts the activity with setup().
 * It then checks the header views, the special-day RecyclerView rows and the dialogs opened from
 * those rows. The test and the activity share one repository, so data persisted before start() is
 * what gets rendered, and a read after a dialog click shows what the activity stored. Rows are
 * fetched by adapter position after a forced layout: your birthday first, then your partner's
 * birthday, then the custom special days in list order.
 */
package com.telvavex.dayswithbeloved.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The Robolectric application for the current test, reassigned in setUp and passed to the
     * repository and FileUtils lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before the application and repository are touched, so every repository() call in a
        // test happens after the reset.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Calls getInstance on every use instead of caching a field, so it always returns the instance
     * that getInstance hands out after the reset.
     */
    private SettingRepository repository() {
        return SettingRepository.getInstance(app);
    }

    private HomeActivity start() {
        // setup() takes the activity through create, start, resume and visible, so views are
        // inflated and bound to the stored data before the test inspects them.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Measures the RecyclerView and lays it out to 1000x5000 so that its layout manager binds
     * child views. Without this, findViewByPosition finds no views; with it, the returned view is
     * null only if the position is beyond the rows laid out.
     */
    private View row(HomeActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recylerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * Casts the found view to TextView, so it fails with an exception if the id is missing or
     * names another kind of view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheStoredCoupleAndOpensTheOtherScreens() throws Exception {
        UserData data = repository().getUserData();
        data.setPartnerOneName("One");
        data.setPartnerTwoName("Two");
        data.setWidgetTopTitle("Together");
        data.setWidgetBottomTitle("days in love");
        data.setStartDateYear(2020);
        // Month 0 stands for January here, the same zero-based convention that MainActivityTest
        // shows when it stores a picker month unchanged.
        data.setStartDateMonth(0);
        data.setStartDateDay(1);
        // Sets the "set1" flag, which the gallery test shows is what the activity stores once a
        // partner one photo is saved; together with the JPEG below, it lets the stored photo
        // replace the placeholder.
        data.setPartnerOneImage("set1");
        data.setFontName("Playball-Regular");
        repository().persistUserData(data);
        // Writes a real 40x40 JPEG to the P1 photo file so the activity has an image to decode.
        TestSupport.writeJpeg(FileUtils.getPhotoFile(app, Images.P1), 40, 40);

        HomeActivity activity = start();

        // Names are joined with " & ".
        assertEquals("One & Two", text(activity.getWindow().getDecorView(), R.id.coupleNames));
        assertEquals("Together", text(activity.getWindow().getDecorView(), R.id.togetherText));
        assertEquals("days in love", text(activity.getWindow().getDecorView(), R.id.daysText));
        // The counter shows the passed-day count followed by a period.
        assertEquals(data.getPassedDays() + ".", text(activity.getWindow().getDecorView(), R.id.daysCounter));
        ImageView p1 = activity.findViewById(R.id.partner_one_image);
        ImageView p2 = activity.findViewById(R.id.partner_two_image);
        // Partner one has both the flag and a file, so its drawable is not the emptygirl
        // placeholder; partner two has neither and keeps emptyboy.
        assertNotEquals(R.drawable.emptygirl, shadowOf(p1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.emptyboy, shadowOf(p2.getDrawable()).getCreatedFromResId());
        assertNotNull(((TextView) activity.findViewById(R.id.coupleNames)).getTypeface());

        // The banner opens MainActivity for a result, which is why the started intent is read from
        // the for-result queue.
        activity.findViewById(R.id.upperBanner).performClick();
        Intent main = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Persisted while the home screen still shows the old name; only the delivered result
        // below makes the header reread it.
        data.setPartnerOneName("Changed");
        repository().persistUserData(data);
        // RESULT_OK for the MainActivity request triggers the refresh, so the header changes to
        // "Changed & Two".
        shadowOf(activity).receiveResult(main, HomeActivity.RESULT_OK, null);
        assertEquals("Changed & Two", text(activity.getWindow().getDecorView(), R.id.coupleNames));

        // The settings icon uses a plain start, not a start for result, so the next started
        // activity is read instead.
        activity.findViewById(R.id.settings_imageview).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAStartDateTheCounterKeepsItsText() {
        HomeActivity activity = start();
        // With no start date stored, the counter is left at its "---" text, and partner one shows
        // the emptygirl placeholder.
        assertEquals("---", text(activity.getWindow().getDecorView(), R.id.daysCounter));
        assertEquals(R.drawable.emptygirl,
                shadowOf(((ImageView) activity.findViewById(R.id.partner_one_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listShowsBirthdaysThenSpecialDaysWithDaysLeft() {
        // Dates are built relative to today so the test does not depend on the clock. "passed" is
        // 3 days ago and 20 years back, so this year's birthday is already over and the next one
        // falls next year.
        Calendar today = Calendar.getInstance();
        Calendar passed = (Calendar) today.clone();
        passed.add(Calendar.DAY_OF_MONTH, -3);
        passed.add(Calendar.YEAR, -20);
        Calendar coming = (Calendar) today.clone();
        coming.add(Calendar.DAY_OF_MONTH, 10);
        UserData data = repository().getUserData();
        data.setYourBirthDay(passed.getTime());
        // A custom day exactly 10 days ahead.
        data.getSpecialDayList().add(new SpecialDay("Trip", coming.getTime(), true));
        repository().persistUserData(data);

        HomeActivity activity = start();

        View yours = row(activity, 0);
        assertEquals(app.getString(R.string.birthday_of_you), text(yours, R.id.specialDayDescription));
        Calendar next = (Calendar) passed.clone();
        next.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1);
        // Both sides are cut to local midnight before subtracting. Dividing by 86,400,000 ms per
        // day and rounding absorbs a one-hour daylight-saving shift. For example, with today
        // 2024-06-15, passed is 2004-06-12, next is 2025-06-12, and the count is 362.
        int daysToNextYear = (int) Math.round((startOfDay(next) - startOfDay(today)) / 86400000.0);
        assertEquals(String.valueOf(daysToNextYear), text(yours, R.id.specialDayLeft));
        View partner = row(activity, 1);
        // An unset partner birthday shows "?" for days left and "---" for the date.
        assertEquals("?", text(partner, R.id.specialDayLeft));
        assertEquals("---", text(partner, R.id.specialDayDate));
        View trip = row(activity, 2);
        assertEquals("Trip", text(trip, R.id.specialDayDescription));
        assertEquals("10", text(trip, R.id.specialDayLeft));
        // Custom days get the star icon and birthdays do not.
        assertEquals(R.drawable.ic_star, icon(trip));
        assertNotEquals(R.drawable.ic_star, icon(yours));
    }

    /**
     * Rebuilds the same calendar date at midnight in the default time zone, dropping the time of
     * day.
     */
    private static long startOfDay(Calendar calendar) {
        return new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
    }

    @Test
    public void addingASpecialDayChecksTheDateThenTheDescription() {
        HomeActivity activity = start();
        activity.findViewById(R.id.add_special_day).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView error = dialog.findViewById(R.id.errorText);
        ((TextView) dialog.findViewById(R.id.specialDateDescEdit)).setText("Our song");

        // A description with no date shows error_select_date and stores nothing.
        dialog.findViewById(R.id.button_select_text_ok).performClick();
        assertEquals(app.getString(R.string.error_select_date), error.getText().toString());

        dialog.findViewById(R.id.btPickDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: 2 is March, so the label reads "5.3.2024"
        // (day.month.year, no zero padding).
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks queued by the positive-button click before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.3.2024", text(dialog.getWindow().getDecorView(), R.id.specialDateSet));

        ((TextView) dialog.findViewById(R.id.specialDateDescEdit)).setText("");
        // Once a date is set, an empty description gives error_put_description, and the list stays
        // empty.
        dialog.findViewById(R.id.button_select_text_ok).performClick();
        assertEquals(app.getString(R.string.error_put_description), error.getText().toString());
        assertTrue(repository().getUserData().getSpecialDayList().isEmpty());

        ((TextView) dialog.findViewById(R.id.specialDateDescEdit)).setText("Our song");
        // With both a date and a description set, OK stores exactly one entry.
        dialog.findViewById(R.id.button_select_text_ok).performClick();

        List<SpecialDay> stored = repository().getUserData().getSpecialDayList();
        assertEquals(1, stored.size());
        assertEquals("Our song", stored.get(0).getDescription());
        // The stored date is local midnight of the picked day.
        assertEquals(new GregorianCalendar(2024, 2, 5).getTime(), stored.get(0).getDate());
        // The new day is shown at position 2, after the two birthday rows.
        assertEquals("Our song", text(row(activity, 2), R.id.specialDayDescription));
    }

    @Test
    public void editingABirthdayChangesOnlyItsDate() {
        HomeActivity activity = start();
        // Row 1 is the partner's birthday. Its dialog hides the description field and the remove
        // button, so only the date can change.
        row(activity, 1).findViewById(R.id.specialDayWrapper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.specialDateDescEdit).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.button_remove_special_day).getVisibility());
        assertEquals(app.getString(R.string.birthday_of_your_partner), text(dialog.getWindow().getDecorView(), R.id.specialDateDesc));
        ((TextView) dialog.findViewById(R.id.specialDateSet)).setText("24.12.1990");
        dialog.findViewById(R.id.button_select_text_ok).performClick();

        UserData stored = repository().getUserData();
        assertEquals(new GregorianCalendar(1990, 11, 24).getTime(), stored.getHerBirthDay());
        // Your birthday stays unset, so editing one birthday leaves the other alone.
        assertEquals(null, stored.getYourBirthDay());
    }

    @Test
    public void editingAndRemovingACustomDayIsStored() {
        UserData data = repository().getUserData();
        // These two custom days appear at rows 2 and 3 and sit at list indexes 0 and 1.
        data.getSpecialDayList().add(new SpecialDay("First", new GregorianCalendar(2023, 0, 2).getTime(), true));
        data.getSpecialDayList().add(new SpecialDay("Second", new GregorianCalendar(2023, 5, 6).getTime(), true));
        repository().persistUserData(data);
        HomeActivity activity = start();

        // Row 3 is "Second", which is list index 1.
        View second = row(activity, 3).findViewById(R.id.specialDayWrapper);
        // Focused as with a keyboard: the focused row anchors the next layout, so row holders change places.
        second.requestFocus();
        second.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is prefilled with the entry's date in the same d.M.yyyy form.
        assertEquals("6.6.2023", text(dialog.getWindow().getDecorView(), R.id.specialDateSet));
        ((TextView) dialog.findViewById(R.id.specialDateDescEdit)).setText("Second, moved");
        ((TextView) dialog.findViewById(R.id.specialDateSet)).setText("7.7.2023");
        dialog.findViewById(R.id.button_select_text_ok).performClick();
        List<SpecialDay> stored = repository().getUserData().getSpecialDayList();
        // The edit replaces the entry at index 1 in place instead of appending a new one.
        assertEquals("Second, moved", stored.get(1).getDescription());
        assertEquals(new GregorianCalendar(2023, 6, 7).getTime(), stored.get(1).getDate());

        // Row 2 is "First"; removing it leaves "Second, moved" alone at index 0.
        row(activity, 2).findViewById(R.id.specialDayWrapper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_remove_special_day).performClick();
        stored = repository().getUserData().getSpecialDayList();
        assertEquals(1, stored.size());
        assertEquals("Second, moved", stored.get(0).getDescription());
        // The adapter then holds the two birthday rows plus one custom day.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recylerview)).getAdapter().getItemCount());
        // Icons are checked after the removal to confirm that rows rebind by position: cakes for
        // the two birthdays, a star for the custom day.
        assertEquals(R.drawable.ic_birthday_cake, icon(row(activity, 0)));
        assertEquals(R.drawable.ic_birthday_cake, icon(row(activity, 1)));
        assertEquals(R.drawable.ic_star, icon(row(activity, 2)));
    }

    /**
     * Returns the drawable resource id that Robolectric recorded for the row's icon.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.special_day_icon)).getDrawable()).getCreatedFromResId();
    }
}
