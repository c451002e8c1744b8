/*
 * Checks that SettingRepository writes UserData to shared preferences and that the data comes back
 * after the singletons are dropped, as after an app restart. Each test starts from
 * TestSupport.resetSingletons, and every read-back goes through TestSupport.reloadedUserData. The
 * second test writes raw preference strings directly, which covers an older date format,
 * unreadable values and broken JSON.
 */
package com.telvavex.dayswithbeloved.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.list.SpecialDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingRepositoryTest {

    private Application app;

    @Before
    public void setUp() {
        // The reset runs first in each test, so getInstance below builds its repository in this
        // test rather than reusing one from an earlier test.
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void birthdaysAndSpecialDaysSurviveARestart() {
        SettingRepository repository = SettingRepository.getInstance(app);
        UserData data = repository.getUserData();
        // GregorianCalendar months are zero-based: 4 is May and 10 is November.
        data.setYourBirthDay(new GregorianCalendar(1990, 4, 3).getTime());
        data.setHerBirthDay(new GregorianCalendar(1992, 10, 30).getTime());
        // The third constructor argument comes back as isDescModifiable. The notification flag set
        // on the next line must also survive the reload.
        SpecialDay trip = new SpecialDay("Trip", new GregorianCalendar(2024, 6, 20).getTime(), true);
        trip.setTodayNotificationShown(true);
        data.getSpecialDayList().add(trip);
        // The edits are written out here. The assertions only see them through the reload below.
        repository.persistUserData(data);

        UserData loaded = TestSupport.reloadedUserData();
        assertEquals(new GregorianCalendar(1990, 4, 3).getTime(), loaded.getYourBirthDay());
        assertEquals(new GregorianCalendar(1992, 10, 30).getTime(), loaded.getHerBirthDay());
        List<SpecialDay> days = loaded.getSpecialDayList();
        assertEquals(1, days.size());
        assertEquals("Trip", days.get(0).getDescription());
        assertEquals(new GregorianCalendar(2024, 6, 20).getTime(), days.get(0).getDate());
        assertTrue(days.get(0).isDescModifiable());
        assertTrue(days.get(0).isTodayNotificationShown());
    }

    @Test
    public void readsTheOlderDefaultGsonFormatAndDropsUnreadableText() {
        // The birthday values are JSON strings in Gson's default Date text, such as "Mar 5, 2024
        // 12:00:00 AM". commit writes synchronously, so the reload below already sees these
        // values.
        app.getSharedPreferences(SettingRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SettingRepository.yourBirthDayKey, "\"Mar 5, 2024 12:00:00 AM\"")
                .putString(SettingRepository.herBirthdayKey, "not a date")
                .putString(SettingRepository.specialDaysKey, "[{\"date\":\"Jul 20, 2024 12:00:00 AM\",\"description\":\"Old\",\"descModifiable\":true}]")
                .commit();
        UserData loaded = TestSupport.reloadedUserData();
        Calendar birthday = Calendar.getInstance();
        // The stored text carries no time zone, so the test compares year, month and day in the
        // default zone rather than an exact instant.
        birthday.setTime(loaded.getYourBirthDay());
        assertEquals(2024, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, birthday.get(Calendar.MONTH));
        assertEquals(5, birthday.get(Calendar.DAY_OF_MONTH));
        // The unreadable herBirthday value yields null without an exception, and the other keys
        // still load.
        assertNull(loaded.getHerBirthDay());
        assertEquals("Old", loaded.getSpecialDayList().get(0).getDescription());

        // Malformed JSON for the special-day list yields an empty list, neither null nor an
        // exception.
        app.getSharedPreferences(SettingRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SettingRepository.specialDaysKey, "{broken").commit();
        assertTrue(TestSupport.reloadedUserData().getSpecialDayList().isEmpty());
    }
}
