/*
 * Runs the nested Screen class through JUnitCore, so that RobolectricTestRunner builds the Android
 * sandbox a plain main method lacks. Failures go to stderr and become the exit code. Screen.show
 * may first store example data, then builds the launcher activity and walks its view tree depth
 * first. The example must be stored before the activity is built, because the activity reads user
 * data from the repository while it is created.
 */
package com.telvavex.dayswithbeloved;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

/**
 * The README's start command (not a test case): under Robolectric, resolves the manifest's
 * MAIN/LAUNCHER activity, takes it through create, start and resume, and prints each visible
 * view's id and text in order, then the drawer's items. With the argument "example" it first
 * stores an example couple, as the main screen would.
 */
public class LaunchHome {

    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox: a system property reaches it there.
        System.setProperty("launch.example", String.valueOf(args.length > 0 && "example".equals(args[0])));
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // 0 when show passed and 1 for any failure. System.exit also ends the process if
        // non-daemon threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // Boolean.getBoolean is true only when the property holds "true", which main sets only
            // for the argument "example".
            if (Boolean.getBoolean("launch.example")) {
                storeExample(context);
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // The first match is used; a manifest without a launcher activity makes get(0) throw.
            ActivityInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // visible() attaches the decor view to a window, so views report their laid-out
            // visibility when walked.
            Activity activity = Robolectric.buildActivity(type, launcher).create().start().resume().visible().get();
            System.out.println("Started " + info.name);
            print(activity.getWindow().getDecorView(), activity);
            // findViewById returns null for a layout without the drawer; the null check covers
            // that case.
            NavigationView drawer = activity.findViewById(R.id.nav_view);
            if (drawer != null) {
                Menu menu = drawer.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Items hidden by the activity are left out, so only the entries a user would
                    // see are printed.
                    if (menu.getItem(i).isVisible()) {
                        System.out.println("drawer item: " + menu.getItem(i).getTitle());
                    }
                }
            }
        }

        private static void storeExample(Context context) {
            SettingRepository repository = SettingRepository.getInstance(context);
            // Fields are changed on the repository's UserData and then persisted. Months here are
            // zero-based as in Calendar, so setStartDateMonth(1) means February, and the
            // GregorianCalendar month arguments 4 and 6 are May and July.
            UserData userData = repository.getUserData();
            userData.setPartnerOneName("Anna");
            userData.setPartnerTwoName("Ben");
            userData.setStartDateYear(2024);
            userData.setStartDateMonth(1);
            userData.setStartDateDay(14);
            userData.setYourBirthDay(new GregorianCalendar(1995, 4, 3).getTime());
            userData.getSpecialDayList().add(new SpecialDay("First trip", new GregorianCalendar(2024, 6, 20).getTime(), true));
            repository.persistUserData(userData);
        }

        private static void print(View view, Activity activity) {
            // An invisible or gone view hides its whole subtree. The NavigationView is skipped
            // because its menu is printed separately after the walk.
            if (view.getVisibility() != View.VISIBLE || view instanceof NavigationView) {
                return;
            }
            // A TextView with an id prints "entry_name: text"; one without an id prints "(text):
            // text".
            if (view instanceof TextView && view.getId() != View.NO_ID) {
                System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": "
                        + ((TextView) view).getText());
            } else if (view instanceof TextView) {
                System.out.println("(text): " + ((TextView) view).getText());
            } else if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                System.out.println(activity.getResources().getResourceEntryName(view.getId()));
            }
            // Children are visited in index order, so the output follows the layout's drawing
            // order.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), activity);
                }
            }
        }
    }
}
