/*
 * Robolectric tests for the preference fragment shown by SettingsActivity. The three switches load
 * their state from stored UserData and write each toggle back. The font-colour preference stores
 * the chosen colour, without alpha, as both the name and content colour, and MainActivity then
 * shows that colour.
 */
package com.telvavex.dayswithbeloved.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a new activity on every call, so a reopened screen reads the stored values again
     * instead of reusing the fragment's state.
     */
    private static PreferenceFragmentCompat openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings_wrapper);
    }

    @Test
    public void switchesStartFromTheStoredValuesAndStoreEachChange() {
        SettingRepository repository = SettingRepository.getInstance(app);
        UserData data = repository.getUserData();
        // Turns the monthly switch off first, so that one click shows it turning on.
        data.setNotifyEachMonth(false);
        repository.persistUserData(data);
        PreferenceFragmentCompat settings = openSettings();
        TwoStatePreference notify = settings.findPreference("notify");
        TwoStatePreference monthly = settings.findPreference("notifyEachMonth");
        TwoStatePreference transparent = settings.findPreference("transparent");
        UserData stored = TestSupport.reloadedUserData();
        // Initial switch states are compared with reloaded data, not literals, so the test does
        // not depend on other defaults.
        assertEquals(stored.isNotify(), notify.isChecked());
        assertEquals(stored.isNotifyEachMonth(), monthly.isChecked());
        assertEquals(stored.isTransparent(), transparent.isChecked());

        // Each click toggles a switch and persists it; the results show that notify started on and
        // transparent started off.
        notify.performClick();
        monthly.performClick();
        transparent.performClick();
        stored = TestSupport.reloadedUserData();
        assertFalse(stored.isNotify());
        assertTrue(stored.isNotifyEachMonth());
        assertTrue(stored.isTransparent());

        PreferenceFragmentCompat reopened = openSettings();
        assertFalse(((TwoStatePreference) reopened.findPreference("notify")).isChecked());
        assertTrue(((TwoStatePreference) reopened.findPreference("transparent")).isChecked());
    }

    @Test
    public void pickedColourIsStoredForNamesAndContentAndShownOnTheMainScreen() {
        Preference colour = openSettings().findPreference("changefontcolor");
        colour.performClick();
        // Item 3 of the colour dialog is red, stored as "#FF0000" for both names and content.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);

        UserData stored = TestSupport.reloadedUserData();
        assertEquals("#FF0000", stored.getNameTextColor());
        assertEquals("#FF0000", stored.getContentTextColor());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.partner_one_name)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.date_time)).getCurrentTextColor());
    }

    @Test
    public void storedColourDropsTheAlpha() {
        Preference colour = openSettings().findPreference("changefontcolor");
        // 0x800000FF is blue with half alpha. The listener accepts it (returns true) and stores
        // only the red, green and blue parts as six hex digits, "#0000FF".
        assertTrue(colour.callChangeListener(0x800000FF));
        assertEquals("#0000FF", TestSupport.reloadedUserData().getContentTextColor());
    }
}
