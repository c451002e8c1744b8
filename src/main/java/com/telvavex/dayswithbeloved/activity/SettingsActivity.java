/*
 * Shows the app's preference screen and writes each change into the stored user data at once: text
 * colour, two notification switches and transparency. The fragment loads the user data when its
 * preferences are created and sets the switches from it. On each change it updates that same
 * UserData object and persists it through the SettingRepository singleton. Colour preferences open
 * their own picker dialog.
 */
package com.telvavex.dayswithbeloved.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.rarepebble.colorpicker.ColorPreference;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;

public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity);
        // Places the preference fragment into the settings_wrapper container of this layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_wrapper, new PrefFragment()).commit();
    }

    public static class PrefFragment extends PreferenceFragmentCompat {
        private UserData userData;
        private SettingRepository settingRepository;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            // The repository and the user data are loaded before the listeners below capture them.
            // Each listener changes one field of this shared object and persists all of it.
            settingRepository = SettingRepository.getInstance(getActivity());
            userData = settingRepository.getUserData();
            addPreferencesFromResource(R.xml.prefs);

            Preference pref = findPreference("changefontcolor");
            Preference notify = findPreference("notify");
            Preference monthly = findPreference("notifyEachMonth");
            Preference trans = findPreference("transparent");

            // The stored colour is a hex string that Color.parseColor turns into the int the
            // colour preference works with.
            pref.setDefaultValue(Color.parseColor(userData.getNameTextColor()));
            // The switches are already inflated and attached, so a default value would no longer
            // apply: they are set to the user data.
            ((SwitchPreferenceCompat) notify).setChecked(userData.isNotify());
            ((SwitchPreferenceCompat) monthly).setChecked(userData.isNotifyEachMonth());
            ((SwitchPreferenceCompat) trans).setChecked(userData.isTransparent());

            pref.setOnPreferenceChangeListener((preference, objVal) -> {
                // Grab the value from the preference and apply it to the user data

                int chosenColor = (int) objVal;
                // The mask drops the alpha channel. For example, 0xFFFF0000 becomes 0xFF0000 and
                // is stored as "#FF0000", for both the name colour and the content colour.
                String hexColor = String.format("#%06X", (0xFFFFFF & chosenColor));
                userData.setNameTextColor(hexColor);
                userData.setContentTextColor(hexColor);
                settingRepository.persistUserData(userData);

                // Returning true lets the new value be persisted
                return true;
            });

            notify.setOnPreferenceChangeListener((preference, objVal) -> {
                userData.setNotify((boolean) objVal);
                settingRepository.persistUserData(userData);
                // Each switch listener casts the new value to boolean and returns true, so the
                // preference also keeps its own state.
                return true;
            });

            monthly.setOnPreferenceChangeListener((preference, objVal) -> {
                userData.setNotifyEachMonth((boolean) objVal);
                settingRepository.persistUserData(userData);
                return true;
            });

            trans.setOnPreferenceChangeListener((preference, objVal) -> {
                userData.setTransparent((boolean) objVal);
                settingRepository.persistUserData(userData);
                return true;
            });
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            if (preference instanceof ColorPreference) {
                ((ColorPreference) preference).showDialog(this, 0);
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }
}
