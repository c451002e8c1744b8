/*
 * Drives NotifiationReceiver end to end on Robolectric. Each test resets the app singletons, edits
 * the repository's UserData with dates counted back from one captured today, and calls run. run
 * persists the edits, calls onReceive directly and reads the data back through a fresh repository.
 * The assertions cover the month or anniversary notice (id 8), birthdays (1000 and 1001), special
 * days (2000 onward), the ongoing notice (1), the next alarm, and the shown flags and last
 * notification date left in storage.
 */
package com.telvavex.dayswithbeloved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class NotifiationReceiverTest {

    private Application app;
    private NotificationManager notifications;
    private UserData data;
    /**
     * Captured once per test instance, so the setup dates and the expected values all come from
     * the same moment.
     */
    private final Calendar today = Calendar.getInstance();

    @Before
    public void setUp() {
        // Must come before getInstance, or the repository left by an earlier test would be reused.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The repository's own UserData object: tests change it in place and run persists it.
        data = SettingRepository.getInstance(app).getUserData();
    }

    private void startMonthsAgo(int months) {
        // With today the 15th and months 3, the start is the 15th three months earlier. The month
        // is stored as Calendar's zero-based value.
        Calendar start = (Calendar) today.clone();
        start.add(Calendar.MONTH, -months);
        data.setStartDateYear(start.get(Calendar.YEAR));
        data.setStartDateMonth(start.get(Calendar.MONTH));
        data.setStartDateDay(start.get(Calendar.DAY_OF_MONTH));
    }

    /** The smallest count of months back whose month has today's day (today may be the 31st). */
    private int monthsBackWithTodaysDay() {
        // Calendar.add clamps to the target month's last day. On the 31st, one month back may land
        // on the 30th or on February's last day, so the loop goes on until it finds a month with a
        // 31st. That takes at most two steps for any day.
        for (int months = 1; ; months++) {
            Calendar start = (Calendar) today.clone();
            start.add(Calendar.MONTH, -months);
            if (start.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                return months;
            }
        }
    }

    private GregorianCalendar todayIn(int year) {
        // Midnight on today's month and day in the given year, used for birthdays and special-day
        // dates.
        return new GregorianCalendar(year, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private UserData run() {
        // Persisting first makes the receiver read the edits.
        SettingRepository.getInstance(app).persistUserData(data);
        new NotifiationReceiver().onReceive(app, new Intent(app, NotifiationReceiver.class));
        // Reading back through reset singletons shows what was stored, not the in-memory object.
        return TestSupport.reloadedUserData();
    }

    private Notification posted(int id) {
        return shadowOf(notifications).getNotification(id);
    }

    private static String text(Notification notification) {
        // Joined as "title / text" so each notice can be checked with one string comparison.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void dayWithAMonthNoticeABirthdayAndASpecialDay() {
        // Starting exactly whole months ago makes today a month mark, which is what posts notice
        // 8.
        int months = monthsBackWithTodaysDay();
        startMonthsAgo(months);
        data.setYourBirthDay(todayIn(1990).getTime());
        data.getSpecialDayList().add(new SpecialDay("First kiss", todayIn(2020).getTime(), true));

        UserData stored = run();

        assertNotNull(notifications.getNotificationChannel("DWB_CHANNEL_ID"));
        // With months 1 the text reads "Congratulations / 1. month together".
        assertEquals("Congratulations / " + months + ". month together", text(posted(8)));
        assertEquals("DWB_CHANNEL_ID", posted(8).getChannelId());
        assertEquals("Happy birthday / Congratulations", text(posted(1000)));
        // Only the user's birthday is set here, so the partner's notice id stays empty.
        assertNull(posted(1001));
        // The first special day in the list posts under 2000.
        assertEquals("Congratulations / First kiss", text(posted(2000)));
        assertTrue((posted(1).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.layout.custom_notification, posted(1).contentView.getLayoutId());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(posted(1).contentIntent).getSavedIntent().getComponent().getClassName());
        // Stored as year/month/day with Calendar's zero-based month, not the month as usually
        // written.
        assertEquals(today.get(Calendar.YEAR) + "/" + today.get(Calendar.MONTH) + "/" + today.get(Calendar.DAY_OF_MONTH),
                stored.getLastNotificationDate());
        assertTrue(stored.isYourBirthdayNotificationShown());
        assertTrue(stored.getSpecialDayList().get(0).isTodayNotificationShown());

        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        // todayIn gives today's midnight; one day later is the midnight that
        // createAlarmToUpdateDaily aims at.
        Calendar tomorrow = todayIn(today.get(Calendar.YEAR));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.getTimeInMillis(), next.triggerAtTime);
        assertEquals(NotifiationReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSecondRunOnTheSameDayPostsNothingNew() {
        startMonthsAgo(monthsBackWithTodaysDay());
        data.setHerBirthDay(todayIn(1991).getTime());
        data.getSpecialDayList().add(new SpecialDay("Trip", todayIn(2021).getTime(), true));
        // data now holds what the first run stored, including its shown flags and date, so the
        // second run starts from that state.
        data = run();
        // Clears the first run's notices, so anything found after the second run must be new.
        notifications.cancelAll();

        run();
        assertNull(posted(8));
        assertNull(posted(1001));
        assertNull(posted(2000));
    }

    @Test
    public void shownFlagsClearOnAnotherDay() {
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's birthday with flags already set; today's run must clear them, including the
        // partner's flag whose birthday is unset.
        data.setYourBirthDay(yesterday.getTime());
        data.setYourBirthdayNotificationShown(true);
        data.setHerBirthdayNotificationShown(true);
        SpecialDay trip = new SpecialDay("Trip", yesterday.getTime(), true);
        trip.setTodayNotificationShown(true);
        data.getSpecialDayList().add(trip);

        UserData stored = run();
        assertFalse(stored.isYourBirthdayNotificationShown());
        assertFalse(stored.isHerBirthdayNotificationShown());
        assertFalse(stored.getSpecialDayList().get(0).isTodayNotificationShown());
    }

    @Test
    public void wholeYearsGiveTheAnniversary() {
        // Twelve months back gives "1. year"; twenty-four gives "2. year".
        startMonthsAgo(12);
        run();
        assertEquals("Happy anniversary / 1. year together", text(posted(8)));

        notifications.cancelAll();
        // Without clearing the last date, a second run on the same day would post nothing.
        data.setLastNotificationDate("");
        startMonthsAgo(24);
        run();
        assertEquals("Happy anniversary / 2. year together", text(posted(8)));
    }

    @Test
    public void theStartDayAndFutureYearsPostNothing() {
        // A start of today is month 0, and a birthday dated next year has not come yet, so neither
        // posts.
        startMonthsAgo(0);
        data.setYourBirthDay(todayIn(today.get(Calendar.YEAR) + 1).getTime());
        run();
        assertNull(posted(8));
        assertNull(posted(1000));
    }

    @Test
    public void turningNotifyOffCancelsTheStickyNotification() {
        // A fresh UserData posts the ongoing notice, so notify starts on.
        run();
        assertNotNull(posted(1));
        data.setNotify(false);
        run();
        assertNull(posted(1));
    }
}
