/*
 * Robolectric tests of MainActivity, the screen that edits what the home screen and the widget
 * show. The tests cover text dialogs for names and titles under each theme, the start-date picker,
 * and photos from the gallery or camera through the cropper. They also cover theme and font
 * choices from the navigation drawer, and saving on stop or back. Each test starts from reset
 * singletons, arranges UserData through SettingRepository, then drives the activity with clicks,
 * dialog items and delivered activity results. It checks both the views and
 * TestSupport.reloadedUserData(), i.e. what was persisted. Started activities are not run; their
 * intents are taken from the ShadowActivity queue and answered with receiveResult, except that
 * CropImageActivity is really built when actual cropped output is needed.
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
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.meg7.widget.SvgImageView;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.TestSupport;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;
import com.telvavex.dayswithbeloved.widget.Widget2x1;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application for the current test, reassigned in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    private SettingRepository repository() {
        return SettingRepository.getInstance(app);
    }

    /**
     * Persists only the theme name, so the next MainActivity built chooses that theme's layout.
     */
    private void storeTheme(String name) {
        UserData data = repository().getUserData();
        data.setTheme(name);
        repository().persistUserData(data);
    }

    /**
     * Finds a drawer menu item so tests can call onNavigationItemSelected directly without opening
     * the drawer.
     */
    private static MenuItem drawerItem(Activity activity, int id) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    /**
     * Runs queued main-looper tasks; date-picker callbacks run only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textDialogOpensFromEveryThemeAndStoresTheNewText() {
        // Every theme must let each of these four views open the text dialog prefilled with the
        // view's current text. The theme name is the assertion message, so a failure names the
        // layout.
        int[] editable = {R.id.partner_one_name, R.id.partner_two_name, R.id.widget_top_title, R.id.widget_bottom_title};
        for (String theme : new String[]{"stars", "square", "heart", "default"}) {
            storeTheme(theme);
            // A fresh activity is built for each theme because the layout is chosen when the
            // activity is set up.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int id : editable) {
                TextView view = activity.findViewById(id);
                view.performClick();
                EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit_custom_text);
                assertEquals(theme, view.getText().toString(), edit.getText().toString());
            }
        }
        // Clears broadcasts sent during the theme loop, so the widget check below can only pass on
        // broadcasts sent from here on.
        shadowOf(app).clearBroadcastIntents();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.partner_two_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_custom_text)).setText("Robin");
        // OK writes the text to the view, persists it, and sends a broadcast whose component is
        // Widget2x1.
        dialog.findViewById(R.id.button_select_text_ok).performClick();

        assertEquals("Robin", ((TextView) activity.findViewById(R.id.partner_two_name)).getText().toString());
        assertEquals("Robin", TestSupport.reloadedUserData().getPartnerTwoName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(
                i -> i.getComponent() != null && i.getComponent().getClassName().equals(Widget2x1.class.getName())));
    }

    @Test
    public void pickedStartDateIsStoredAndCounted() {
        UserData data = repository().getUserData();
        // A non-empty last-notification value, so the test can show that picking a start date
        // resets it to "".
        data.setLastNotificationDate("2024/0/1");
        repository().persistUserData(data);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.date_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // With no start date stored, the picker opens on today's year and month.
        assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());

        // The zero-based picker month 4 is stored as 4, not converted.
        picker.updateDate(2023, 4, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        UserData stored = TestSupport.reloadedUserData();
        assertEquals(2023, stored.getStartDateYear());
        assertEquals(4, stored.getStartDateMonth());
        assertEquals(10, stored.getStartDateDay());
        assertEquals("", stored.getLastNotificationDate());
        // The counter here shows the bare passed-day count, with no trailing period.
        assertEquals(String.valueOf(stored.getPassedDays()),
                ((TextView) activity.findViewById(R.id.date_time)).getText().toString());
    }

    @Test
    public void galleryPhotoIsCroppedCopiedStoredAndShown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.partner_one_image).performClick();
        // Item 1 of the photo dialog is the gallery, which fires ACTION_PICK with SELECT_FILE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MainActivity.SELECT_FILE, pick.requestCode);

        File picked = new File(app.getCacheDir(), "picked.jpg");
        TestSupport.writeJpeg(picked, 300, 200);
        // Delivering the picked file's Uri makes the activity start the cropper with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);

        // The cropper is really run on the activity's intent, so it crops the 300x200 image and
        // returns a file Uri.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        assertEquals("file", cropped.getData().getScheme());
        // Feeding the crop result back copies the cropped file to the P1 photo file, with equal
        // lengths, stores "set1" and shows the image.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, cropped);

        File p1 = FileUtils.getPhotoFile(app, Images.P1);
        assertEquals(new File(cropped.getData().getPath()).length(), p1.length());
        assertTrue(p1.length() > 0);
        assertEquals("set1", TestSupport.reloadedUserData().getPartnerOneImage());
        assertNotNull(((ImageView) activity.findViewById(R.id.partner_one_image)).getDrawable());
    }

    @Test
    public void cameraNeedsACameraAppAndEachSlotCropsItsOwnFile() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.partner_two_image).performClick();
        // Item 0 is the camera; with no activity resolving ACTION_IMAGE_CAPTURE, only the "NO
        // CAMERA FOUND" toast appears.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("NO CAMERA FOUND", ShadowToast.getTextOfLatestToast());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a camera activity so the capture intent resolves from here on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowActivity shadow = shadowOf(activity);
        // Each row pairs a view with its expected camera request code; the images array lists, in
        // the same order, the photo slot whose file each capture must target.
        int[][] slots = {{R.id.partner_one_image, MainActivity.REQUEST_CAMERA1},
                {R.id.partner_two_image, MainActivity.REQUEST_CAMERA2}, {R.id.change_background, MainActivity.REQUEST_CAMERA3}};
        Images[] images = {Images.P1, Images.P2, Images.BG};
        for (int i = 0; i < slots.length; i++) {
            // The background slot has no view on the screen and is reached through the drawer's
            // change_background item.
            if (slots[i][0] == R.id.change_background) {
                activity.onNavigationItemSelected(drawerItem(activity, R.id.change_background));
            } else {
                activity.findViewById(slots[i][0]).performClick();
            }
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            ShadowActivity.IntentForResult shot = shadow.getNextStartedActivityForResult();
            assertEquals(slots[i][1], shot.requestCode);
            Uri slotUri = FileUtils.getImageUri(app, images[i]);
            // Each capture writes to its own slot's Uri from FileUtils.getImageUri, so the three
            // slots never share a file.
            assertEquals(slotUri, shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

            // Cleared before the result, so the assertion after it shows the result handler sets
            // the Uri again rather than keeping an earlier value.
            activity.mImageCaptureUri = null;
            shadow.receiveResult(shot.intent, Activity.RESULT_OK, null);
            assertEquals(slotUri, activity.mImageCaptureUri);
            // A camera result then starts the cropper on that file.
            assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, shadow.getNextStartedActivityForResult().requestCode);
        }
    }

    @Test
    public void cropGivesTheBackgroundTheScreenRatioAtHalfItsSize() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File photo = FileUtils.getPhotoFile(app, Images.BG);
        // A 900x300 photo, wider than the screen ratio, in the background slot.
        TestSupport.writeJpeg(photo, 900, 300);
        activity.clickedImage = Images.BG;
        // Skips the dialog and camera by setting the clicked slot and delivering the
        // REQUEST_CAMERA3 result directly.
        activity.onActivityResult(MainActivity.REQUEST_CAMERA3, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Bitmap out = BitmapFactory.decodeFile(shadowOf(cropper).getResultIntent().getData().getPath());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // Whatever the source size, the crop output is half the screen in each direction; a
        // 480x800 screen, for example, would give 240x400.
        assertEquals(width / 2, out.getWidth());
        assertEquals(height / 2, out.getHeight());
    }

    @Test
    public void chosenThemeIsStoredAndItsLayoutApplies() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onNavigationItemSelected(drawerItem(activity, R.id.change_theme));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 5 is "default", and item 2 below is "stars", which also stores its own name colour,
        // content colour and background.
        shadowOf(dialog).clickOnItem(5);
        assertEquals("default", TestSupport.reloadedUserData().getTheme());

        activity.onNavigationItemSelected(drawerItem(activity, R.id.change_theme));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        UserData stored = TestSupport.reloadedUserData();
        assertEquals("stars", stored.getTheme());
        assertEquals("#660101", stored.getNameTextColor());
        assertEquals("#030444", stored.getContentTextColor());
        assertEquals("skgodefault", stored.getBackgroundImage());

        // The theme layout applies when the activity is set up, so a new activity is built; the
        // stars layout uses an SvgImageView and the stored name colour.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(recreated.findViewById(R.id.partner_one_image) instanceof SvgImageView);
        assertEquals(Color.parseColor("#660101"),
                ((TextView) recreated.findViewById(R.id.partner_one_name)).getCurrentTextColor());
    }

    @Test
    public void fontChoiceIsStoredOnBothScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(drawerItem(activity, R.id.change_font));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The font list has 20 entries; item 4 is Courgette-Regular, and item 19, the last, is
        // SpecialElite.
        assertEquals(20, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(4);
        assertEquals("Courgette-Regular", TestSupport.reloadedUserData().getFontName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity offers the same drawer font dialog and writes to the same stored field.
        home.onNavigationItemSelected(drawerItem(home, R.id.change_font));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(19);
        assertEquals("SpecialElite", TestSupport.reloadedUserData().getFontName());
    }

    @Test
    public void backSavesAndResumeAppliesColoursChangedElsewhere() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.widget_top_title)).setText("Since");
        controller.pause().stop();
        assertEquals("Since", TestSupport.reloadedUserData().getWidgetTopTitle());

        UserData data = repository().getUserData();
        data.setContentTextColor("#FF0000");
        repository().persistUserData(data);
        // Resuming rereads colours that another writer changed while the activity was stopped.
        controller.restart().start().resume();
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.date_time)).getCurrentTextColor());

        ((TextView) activity.findViewById(R.id.partner_one_name)).setText("Kim");
        // Back also saves the current view texts.
        activity.onBackPressed();
        assertEquals("Kim", TestSupport.reloadedUserData().getPartnerOneName());
    }
}
