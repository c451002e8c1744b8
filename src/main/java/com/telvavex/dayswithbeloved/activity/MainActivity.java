/*
 * Runs the main screen of a day counter for two partners. It inflates the layout of the saved
 * theme, wraps the editable views in a ViewsWrapper, and lets the user change the theme, the start
 * date, four texts and three pictures: two partners and a background. Every edit ends in
 * saveSharedPreferences, which writes the view state back through the setting repository, notifies
 * receivers and reschedules the daily update alarm. onResume reads the stored data back into the
 * views. A picture change runs as a chain of activity results (camera or gallery, then the crop
 * activity, then a copy into the slot's file), and the slot in use is kept in clickedImage across
 * recreation.
 */
package com.telvavex.dayswithbeloved.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.enums.Theme;
import com.telvavex.dayswithbeloved.model.ViewsWrapper;
import com.telvavex.dayswithbeloved.service.PurchaseService;
import com.telvavex.dayswithbeloved.service.ScheduleService;
import com.telvavex.dayswithbeloved.util.FileUtils;
import com.telvavex.dayswithbeloved.util.Utility;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.IllegalFormatConversionException;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity {

    protected static final int SELECT_FILE = 1;
    /**
     * The camera request codes 2, 4 and 5 each stand for one image slot (P1, P2, BG), so
     * onActivityResult can tell which slot file the camera wrote to without reading any field.
     */
    protected static final int REQUEST_CAMERA1 = 2;
    protected static final int CROP_FROM_CAMERA = 3;
    protected static final int REQUEST_CAMERA2 = 4;
    protected static final int REQUEST_CAMERA3 = 5;

    /**
     * These stay at -1 until openDateDialog fills them with the date handed to the picker, and
     * later with the date the user picked. The month is zero-based, as Calendar.MONTH and
     * DatePickerDialog use it.
     */
    protected int mYear = -1;
    protected int mMonth = -1;
    protected int mDay = -1;

    /**
     * Before a capture this holds the slot file's URI, which the camera writes to. After a gallery
     * pick it holds the picked content URI. doCrop always crops whatever it holds at call time.
     */
    protected Uri mImageCaptureUri;
    /**
     * The slot chosen in changeImage. It is read again when the crop result arrives, so it is
     * saved in onSaveInstanceState and restored if the activity was recreated while another app
     * was in front.
     */
    protected Images clickedImage;

    /**
     * Built in getViews after the layout is inflated. The repository reads and writes every
     * user-visible value through it.
     */
    private ViewsWrapper viewsWrapper;

    /**
     * Handled or not, every item still goes on to the superclass handler, and that handler's
     * result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // If the settings menu was selected, we launch the settings activity
            case R.id.action_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;

            // If the share menu was selected, we share the app
            case R.id.action_share:
                shareIt();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the layout mapped to the theme name. It must run before getViews, because
     * findViewById can only find views in a layout that is already set.
     */
    public void setTheme(String theme) {
        Theme selectedTheme = Theme.findThemeByName(theme);
        setContentView(selectedTheme.getLayoutId());
    }

    /**
     * The order matters here. The theme layout is inflated first, then its views are looked up,
     * then they are filled from userData, and only then are the drawer and premium state
     * configured on top of them.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        this.setTheme(userData.getTheme());
        this.getViews();
        this.setViews();
        // Seeding from System.nanoTime gives each launch a different sequence.
        this.random = new Random(System.nanoTime());

        configureDrawer();
        setWithPremiumStatus(userData.getPremium());

        // Registers this activity as a listener on the PurchaseService singleton.
        PurchaseService.getInstance(getApplicationContext()).addListener(this);

        displayInterstitial();
    }

    protected void updateViewFonts(Typeface fontToUse) {

            this.viewsWrapper.changeFonts(fontToUse);

    }

    /**
     * Offers five theme labels plus cancel. Theme.getTheme maps the chosen label back to a theme;
     * when it maps to none, the dialog is only dismissed.
     */
    public void changeTheme(View v) {
        // The ad is hidden while a dialog is open. Every exit path (an item chosen or the dialog
        // cancelled) shows it again.
        setAddVisibility(false);

        displayInterstitial();

        final CharSequence[] items = {
                resources.getString(R.string.default_theme),
                resources.getString(R.string.round_theme),
                resources.getString(R.string.stars_theme),
                resources.getString(R.string.square_theme),
                resources.getString(R.string.dark_heart_theme),
                resources.getString(R.string.cancel)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.select_theme));
        builder.setItems(items, (dialog, item) -> {
            Theme theme = Theme.getTheme(this.getApplicationContext(), items[item]);
            if (theme != null) {
                userData.setSelectedTheme(theme);
                saveSharedPreferences();
                // The theme is saved before recreate(), so it is in storage when the new
                // instance's onCreate inflates the layout from userData.
                MainActivity.this.recreate();
            } else {
                dialog.dismiss();
            }

            setAddVisibility(true);
        });
        builder.setOnCancelListener(dialog -> setAddVisibility(true));
        builder.show();
    }

    private void setViews() {
        this.viewsWrapper.setViews(this, this.userData);

        ImageView settingsIV = findViewById(R.id.settings_imageview);
        settingsIV.setOnClickListener(view -> {
            Intent settings = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(settings);
        });
    }

    /**
     * The views are passed in the order the ViewsWrapper constructor expects. Any of them is null
     * if the current theme's layout lacks that id.
     */
    private void getViews() {
        this.viewsWrapper = new ViewsWrapper(
                findViewById(R.id.partner_one_name),
                findViewById(R.id.partner_two_name),
                findViewById(R.id.widget_top_title),
                findViewById(R.id.widget_bottom_title),
                findViewById(R.id.date_time),
                findViewById(R.id.partner_one_image),
                findViewById(R.id.partner_two_image));

        mAdView = findViewById(R.id.adView);
    }

    /**
     * Seeds the picker from the stored start date when each part is in range, and otherwise from
     * today. For example, a stored year of 1850 falls outside 1900–2100, so the current year is
     * used while the stored month and day may still be kept.
     */
    public void openDateDialog(View v) {
        setAddVisibility(false);

        final Calendar c = Calendar.getInstance();
        if (userData.getStartDateYear() >= 1900 && userData.getStartDateYear() <= 2100) {
            mYear = userData.getStartDateYear();
        } else {
            mYear = c.get(Calendar.YEAR);
        }
        if (userData.getStartDateMonth() >=0 && userData.getStartDateMonth() <= 12) {
            mMonth = userData.getStartDateMonth();
        } else {
            mMonth = c.get(Calendar.MONTH);
        }
        if (userData.getStartDateDay() >= 0 && userData.getStartDateDay() <= 31) {
            mDay = userData.getStartDateDay();
        } else {
            mDay = c.get(Calendar.DATE);
        }

        // On Samsung devices running API 21 or 22, the picker gets a context whose
        // Resources.getString retries a failing format. If a template contains "%d" but the
        // argument is a String, the IllegalFormatConversionException reports conversion 'd'. Every
        // "%d" is then replaced by "%s" and the template is formatted again with the same
        // arguments and the configured locale.
        Context contextThemeWrapper = this;
        if (isBrokenSamsungDevice()) {
            contextThemeWrapper = new ContextWrapper(this) {

                private Resources wrappedResources;

                @Override
                public Resources getResources() {
                    Resources r = super.getResources();
                    // The wrapped Resources is built once per wrapper and reused on later calls.
                    if (wrappedResources == null) {
                        wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                            @NonNull
                            @Override
                            public String getString(int id, Object... formatArgs) throws NotFoundException
                            {
                                try {
                                    return super.getString(id, formatArgs);
                                } catch (IllegalFormatConversionException ifce) {
                                    Log.e("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", ifce);
                                    String template = super.getString(id);
                                    template = template.replaceAll("%" + ifce.getConversion(), "%s");
                                    return String.format(getConfiguration().locale, template, formatArgs);
                                }
                            }
                        };
                    }

                    return wrappedResources;
                }
            };
        }
        // On a pick, the handler resets the last notification date, stores the new date in both
        // userData and the mirror fields, and shows the recomputed day count before saving.
        DatePickerDialog dpd = new DatePickerDialog(contextThemeWrapper,  (datePicker, year, month, day) -> {
            userData.setLastNotificationDate("");
            userData.setStartDateYear(year);
            userData.setStartDateMonth(month);
            userData.setStartDateDay(day);
            MainActivity.this.mYear = year;
            MainActivity.this.mMonth = month;
            MainActivity.this.mDay = day;

            // Days picked in the dialog are never -1, so after a pick this always refreshes the
            // counter text.
            if (userData.getStartDateDay() != -1) {
                int daysPassed = userData.getPassedDays();
                viewsWrapper.getDateTimeTV().setText("" + daysPassed);
            }

            // Saving reads the views back, so it runs after the counter text is set.
            saveSharedPreferences();

            displayInterstitial();
        }, mYear, mMonth, mDay);
        dpd.setTitle(resources.getString(R.string.select_start_date));
        dpd.setOnDismissListener(dialog -> {
            setAddVisibility(true);
        });
        dpd.show();
    }

    private static boolean isBrokenSamsungDevice() {
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    /**
     * Both bounds are inclusive, so SDK 21 and SDK 22 both match.
     */
    private static boolean isBetweenAndroidVersions(int min, int max) {
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

    /**
     * Click entry point for views that name this method in the layout. It forwards the view's id.
     */
    public void changeImage(View v) {
        changeImage(v.getId());
    }

    /**
     * Maps the id to a slot. The partner one image view gives P1 and the partner two image view
     * gives P2. Any other id gives BG, including the drawer's change_background menu id.
     */
    public void changeImage(int viewId) {
        setAddVisibility(false);
        if(viewId == this.viewsWrapper.getPartnerOneIV().getId() ) {
            clickedImage = Images.P1;
        } else if(viewId == this.viewsWrapper.getPartnerTwoIV().getId() ) {
            clickedImage = Images.P2;
        } else { // bkgd picture
            clickedImage = Images.BG;
        }

        Utility.checkPermission(this);

        final CharSequence[] items = {resources.getString(R.string.take_photo), resources.getString(R.string.choose_from_gallery), resources.getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.add_photo));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(resources.getString(R.string.take_photo))) {

                // Normal camera picture
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Save picture to the app's image file for the clicked view
                mImageCaptureUri = FileUtils.getImageUri(getApplicationContext(), clickedImage);
                // With EXTRA_OUTPUT set, the camera app writes the full picture into the slot file
                // instead of returning a thumbnail in the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

                // The camera app writes into a URI owned by this app, so read and write access is
                // granted to every activity that can handle the intent. If none exists, only a
                // toast is shown and no activity starts.
                List<ResolveInfo> resInfoList =
                        getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resInfoList != null && resInfoList.size() > 0) {
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, mImageCaptureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    // The request code records the slot, so the result does not depend on
                    // clickedImage.
                    if(clickedImage == Images.P1) {
                        startActivityForResult(cameraIntent, REQUEST_CAMERA1);
                    } else if(clickedImage == Images.P2) {
                        startActivityForResult(cameraIntent, REQUEST_CAMERA2);
                    } else if(clickedImage == Images.BG) {
                        startActivityForResult(cameraIntent, REQUEST_CAMERA3);
                    }
                }
                else {
                    Toast.makeText(this, "NO CAMERA FOUND", Toast.LENGTH_SHORT).show();
                }

            } else if (items[item].equals(resources.getString(R.string.choose_from_gallery))) {

                // Same image file as used when shot from the camera app
                mImageCaptureUri = FileUtils.getImageUri(getApplicationContext(), clickedImage);

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                //We pass the file uri where we want to store the image to this intent
                List<ResolveInfo> resInfoList =
                        getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants the same access to each gallery app, and the intent flags carry it as
                // well.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, mImageCaptureUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                if(resInfoList.size() > 1){ // User may need to choose multiple times to see the default app
                    startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                }
                else { // Only 1 gallery app
                    startActivityForResult(intent, SELECT_FILE);
                }

            } else if (items[item].equals(resources.getString(R.string.cancel))) {
                dialog.dismiss();
            }

            setAddVisibility(true);
        });

        builder.setOnCancelListener(dialog -> {
            setAddVisibility(true);
        });
        builder.show();
    }

    /**
     * A non-OK result is ignored without any message. With an OK result, a camera code or
     * SELECT_FILE with data starts a crop, and a crop result is stored. Anything else (including
     * SELECT_FILE without data) shows the error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three slot URIs are rebuilt on every call from the application context, so they do
        // not depend on fields lost in a recreation.
        Uri p1ImageUri = FileUtils.getImageUri(getApplicationContext(), Images.P1);
        Uri p2ImageUri = FileUtils.getImageUri(getApplicationContext(), Images.P2);
        Uri bkgdImageUri = FileUtils.getImageUri(getApplicationContext(), Images.BG);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA1 || requestCode == REQUEST_CAMERA2 || requestCode == REQUEST_CAMERA3) {
                // The picture is already in the slot file, so the request code alone picks the URI
                // to crop and the target slot.
                if (requestCode == REQUEST_CAMERA1) {
                    mImageCaptureUri = p1ImageUri;
                    doCrop(Images.P1);
                } else if (requestCode == REQUEST_CAMERA2) {
                    mImageCaptureUri = p2ImageUri;
                    doCrop(Images.P2);
                } else {
                    mImageCaptureUri = bkgdImageUri;
                    doCrop(Images.BG);
                }
            } else if (requestCode == SELECT_FILE && null != data) {
                // A gallery result gives the picked content URI. The slot comes from
                // clickedImage, which onRestoreInstanceState restores if the activity was
                // recreated.
                mImageCaptureUri = data.getData();
                doCrop(clickedImage);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Update UI to reflect image being shown
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // The cropped picture is copied into the slot file only if that file already
                // exists. Otherwise nothing is stored, but the interstitial is still shown.
                Uri resultUri = result.getUri();
                File file = new File(resultUri.getPath());

                File p1ImageFile = FileUtils.getPhotoFile(this.getApplicationContext(), Images.P1);
                File p2ImageFile = FileUtils.getPhotoFile(this.getApplicationContext(), Images.P2);
                File bkgdImageFile = FileUtils.getPhotoFile(this.getApplicationContext(), Images.BG);
                if (clickedImage == Images.P1 && p1ImageFile.exists()) {
                    FileUtils.copyFile(file, p1ImageFile);
                    // The marker string only flags the slot as set. The picture itself lives in
                    // the slot file.
                    userData.setPartnerOneImage("set1"); // just flag w/e
                    // ImageView skips a call with the same URI it already shows, so clearing it
                    // first forces the new file contents to load.
                    this.viewsWrapper.getPartnerOneIV().setImageURI(null);
                    this.viewsWrapper.getPartnerOneIV().setImageURI(p1ImageUri);
                    saveSharedPreferences();
                } else if (clickedImage == Images.P2 && p2ImageFile.exists()) {
                    FileUtils.copyFile(file, p2ImageFile);
                    userData.setPartnerTwoImage("set2"); // just flag w/e
                    this.viewsWrapper.getPartnerTwoIV().setImageURI(null);
                    this.viewsWrapper.getPartnerTwoIV().setImageURI(p2ImageUri);
                    saveSharedPreferences();
                } else if (clickedImage == Images.BG && bkgdImageFile.exists()) {
                    FileUtils.copyFile(file, bkgdImageFile);
                    userData.setBackgroundImage("bg"); // just flag w/e
                    // Any failure while opening or decoding the file leaves the old background in
                    // place and skips the save.
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(bkgdImageUri);
                        Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();

                        // create background image
                        BitmapDrawable bkgd = new BitmapDrawable(getResources(), bmp);
                        // Clearing first means the drawable is always replaced, even when the new
                        // one would compare equal.
                        findViewById(R.id.scroll_wrapper).setBackground(null); // clear drawable
                        findViewById(R.id.scroll_wrapper).setBackground(bkgd); // set new drawable
                        saveSharedPreferences();
                    } catch (Exception e) {
                        // ignore, no biggie
                    }
                }
                displayInterstitial();
            } else {
                Toast.makeText(this, "ERROR OCCURED PLEASE TRY AGAIN", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        saveSharedPreferences();
    }

    /**
     * Saves the selected image slot if set, else saves -1
     */
    @Override
    protected void onSaveInstanceState(Bundle icicle) {

        icicle.putInt(
                "com.telvavex.dayswithbeloved.clickedId", clickedImage != null ? clickedImage.ordinal() : -1);

        super.onSaveInstanceState(icicle);
    }

    /**
     * Restores the selected image slot if any saved. Checks for existence of key to make sure
     * not to overwrite the current value when nothing was saved
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState &&
                savedInstanceState.containsKey("com.telvavex.dayswithbeloved.clickedId")) {
            int index = savedInstanceState.getInt("com.telvavex.dayswithbeloved.clickedId");
            // Images.from turns the saved ordinal back into a slot.
            clickedImage = Images.from(index);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Starts cropping the captured image. Background images get the aspect ratio of the user's
     * screen and half its size, other images are square with 512x512.
     */
    private void doCrop(Images clickedImage) {
        // Setup intent for cropping imageUri and adding extras for the crop dimensions
        int asX = 1;
        int asY = 1;
        int sX = 512;
        int sY = 512;
        // For a 1080×1920 screen, the crop uses aspect ratio 1080:1920 and a requested size of
        // 540×960. Integer division rounds odd sizes down, so a width of 1081 also gives 540.
        if (clickedImage == Images.BG) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int finalHeight = displayMetrics.heightPixels;
            int finalWidth = displayMetrics.widthPixels;

            asX = finalWidth;
            asY = finalHeight;
            sX = finalWidth / 2;
            sY = finalHeight / 2;
        }
        // The result comes back to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. The slot to store it in is then read from
        // clickedImage.
        CropImage.activity(mImageCaptureUri)
                .setAspectRatio(asX, asY)
                .setFixAspectRatio(true)
                .setRequestedSize(sX, sY)
                .start(this);
    }

    /**
     * Edits one of four text views in a small dialog. The title is chosen by the view's id; any
     * other id leaves it empty. The view must be a TextView for the cast to work.
     */
    public void openTextDialog(final View v) {
        setAddVisibility(false);

        String title ="";

        switch(v.getId()) {
            case R.id.widget_top_title: {
                title = resources.getString(R.string.set_top_title_dialog_title);
                break;
            }
            case R.id.widget_bottom_title: {
                title = resources.getString(R.string.set_bottom_title_dialog_title);
                break;
            }
            case R.id.partner_one_name: {
                title = resources.getString(R.string.set_partner_one_title);
                break;
            }
            case R.id.partner_two_name: {
                title = resources.getString(R.string.set_partner_two_title);
                break;
            }
        }

        final TextView selectedTV = (TextView) v;

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.select_text);
        final EditText et = dialog.findViewById(R.id.edit_custom_text);
        et.setText(selectedTV.getText());
        Button ok = dialog.findViewById(R.id.button_select_text_ok);
        // The id is read from the captured view again. The new text goes into the matching view
        // first, and only then is the data saved, because saving reads the values back from the
        // views.
        ok.setOnClickListener(v1 -> {
            int selected = v.getId();
            String text = et.getText().toString();

            switch(selected) {
                case R.id.widget_top_title: {
                    viewsWrapper.getTopTitleTV().setText(text);
                    break;
                }
                case R.id.widget_bottom_title: {
                    viewsWrapper.getBottomTitleTV().setText(text);
                    break;
                }
                case R.id.partner_one_name: {
                    viewsWrapper.getPartnerOneNameTV().setText(text);
                    break;
                }
                case R.id.partner_two_name: {
                    viewsWrapper.getPartnerTwoNameTV().setText(text);
                    break;
                }
            }
            saveSharedPreferences();
            setAddVisibility(true);
            dialog.dismiss();
        });

        dialog.setTitle(title);
        dialog.setOnCancelListener(dialog1 -> setAddVisibility(true));
        dialog.show();
    }

    /**
     * Persists the user data from the views, notifies the receivers and schedules the daily update
     */
    @Override
    protected void saveSharedPreferences() {
        // The repository returns the user data rebuilt from the views, and it replaces the field.
        // The alarm is rescheduled on every save, including the saves from onResume, onPause and
        // onStop.
        this.userData = this.settingRepository.persistUserDataFromViews(this.userData, this.viewsWrapper);
        this.notifyReceivers();
        ScheduleService.createAlarmToUpdateDaily(this, this.userData);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The data is reloaded from storage first, so changes made in SettingsActivity show in the
        // views before they are saved again.
        this.userData = this.settingRepository.getUserData();
        this.settingRepository.populateViewsFromSettings(this.userData, this.viewsWrapper);
        mAdView.resume();
        saveSharedPreferences();
    }

    @Override
    protected void onStop() {
        super.onStop();

        saveSharedPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mAdView.pause();
        saveSharedPreferences();
    }

    /**
     * Navigation Drawer Listener
     *
     * Sets the option selected based on what the user clicked
     * Closes the drawer regardless
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any id not listed is ignored, and true is returned for every item. change_background
        // passes the menu id, which matches neither partner image view, so changeImage picks the
        // background slot.
        int id = item.getItemId();
        // Closes the nav drawer regardless of selection made.
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        if (id == R.id.change_background) {
            changeImage(id);
        } else if (id == R.id.change_theme) {
            changeTheme(item.getActionView());
        } else if (id == R.id.change_font) {
            changeFont(item.getActionView());
        } else if (id == R.id.button_screen_shot) {
            getScreenShot(item.getActionView());
        } else if (id == R.id.privacy_policy_button) {
            // A null view is passed because the handler is called here from the drawer rather than
            // from a view click.
            goToPrivacyPolicy(null);
        } else if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.action_share) {
            shareIt();
        } else if (id == R.id.play_spades) {
            goToPlayStore();
        } else if (id == R.id.remove_adds) {
            openRemoveAdsDialog();
        }
        return true;
    }
}
