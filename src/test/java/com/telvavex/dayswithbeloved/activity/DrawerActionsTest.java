/*
 * Tests the drawer and options-menu actions of HomeActivity and MainActivity, calling
 * BaseActivity.onNavigationItemSelected directly with items from the drawer's menu. Work done
 * after a dialog click or a share is posted to the main looper, so the tests run it before
 * asserting. Covered are the wallpaper flow with its confirmation and hidden controls, sharing a
 * screenshot through the FileProvider, external links resolved by the package manager, opening
 * settings, and the centring arithmetic of FileUtils.overlayIntoCentre.
 */
package com.telvavex.dayswithbeloved.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerActionsTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    private static void select(BaseActivity activity, int id) {
        // findItem looks the item up in the drawer's menu and passes it on without opening the
        // drawer.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, such as dialog handlers and
        // the wallpaper work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wallpaperIsSetFromTheScreenAfterConfirming() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        select(activity, R.id.button_screen_shot);
        // The controls are hidden as soon as the action starts, before any confirmation.
        assertEquals(View.GONE, activity.findViewById(R.id.menu_ic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buy_now_wrapper).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.set_wp_sure), shadowOf(dialog).getMessage().toString());
        // The positive button posts the wallpaper work; without the idle that follows, it would
        // not run before the assertions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The WallpaperManager shadow records the bitmap; it can start only because the test
        // sources supply WallpaperDescription.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_ic).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_imageview).getVisibility());
    }

    @Test
    public void cancellingTheWallpaperRestoresTheControlsAndSetsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(activity, R.id.button_screen_shot);
        assertEquals(View.GONE, activity.findViewById(R.id.extrainfo).getVisibility());
        // Cancelling the dialog and pressing the negative button each restore the controls.
        // Neither sets a wallpaper.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extrainfo).getVisibility());

        select(activity, R.id.button_screen_shot);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_ic).getVisibility());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareWritesTheScreenAndOffersItThroughTheFileProvider() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(View.GONE, activity.findViewById(R.id.menu_ic).getVisibility());
        // Moves the main looper's clock on by one second, so tasks posted with a delay up to then
        // also run, which plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The stream is the FileProvider Uri for the screenshot image. TestSupport clears
        // FileProvider's cache so this Uri matches the current test's files dir.
        assertEquals(FileUtils.getImageUri(app, Images.SS), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the Uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(app.getFilesDir(), "screenshot.jpg").length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_ic).getVisibility());
    }

    @Test
    public void privacyPolicyAndStoreOpenTheirAddresses() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        select(activity, R.id.privacy_policy_button);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme is checked, not the address.
        assertEquals("http", privacy.getData().getScheme());

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Registering a handler for the web link lets the store action
        // resolve. With only the web link resolvable, the web address is opened; once the market
        // link also resolves, the market link is opened instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.telvavex.superspades.android"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        select(activity, R.id.play_spades);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telvavex.superspades.android"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, browser);
        select(activity, R.id.play_spades);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void settingsOpenFromTheDrawerAndTheOptionsMenu() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settings open from both screens' drawers, and from MainActivity's options menu as well.
        select(home, R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        select(main, R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overlayIsCentredOnTheBase() {
        // The overlay goes at ((200-50)/2, (100-50)/2) = (75, 25), and the result keeps the base's
        // 200x100 size.
        Bitmap base = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap overlay = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Bitmap result = FileUtils.overlayIntoCentre(base, overlay);
        assertEquals(200, result.getWidth());
        assertEquals(100, result.getHeight());
        // The legacy bitmap shadow records where each bitmap was drawn.
        assertTrue(shadowOf(result).getDescription().contains("Bitmap (50 x 50) at (75,25)"));
    }
}
