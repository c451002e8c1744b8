/*
 * Runs the home screen: a header with the couple's names, a day counter and two partner photos in
 * the chosen font, above a vertical list of special days. The list always begins with the two
 * birthdays, followed by the user's own special days. Add, edit and remove dialogs change both
 * `userData` and the adapter's data set, then persist and refresh. Adapter positions 0 and 1 map
 * to the birthdays, and any position n of 2 or more maps to entry n-2 of
 * `userData.getSpecialDayList()`. The ad and buy-now banner are hidden while a dialog is open and
 * for premium users.
 */
package com.telvavex.dayswithbeloved.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.meg7.widget.CircleImageView;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.list.SpecialDayItemClickListener;
import com.telvavex.dayswithbeloved.list.SpecialDaysAdapter;
import com.telvavex.dayswithbeloved.service.PurchaseService;
import com.telvavex.dayswithbeloved.service.ScheduleService;
import com.telvavex.dayswithbeloved.util.FileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeActivity extends BaseActivity implements SpecialDayItemClickListener {

    /**
     * Request code for opening MainActivity from the header banner; onActivityResult reloads the
     * user data only when this code comes back.
     */
    public static final int REQUEST_CODE_FOR_HOME_ACTIVITY = 1222;
    private SpecialDaysAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Parses the day.month.year text the dialogs show, such as "7.11.2020", which the date picker
     * writes without zero padding.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Order matters: editSpecialDate and removeSpecialDay assume the birthdays sit at positions 0
     * and 1 and that stored special days start at position 2.
     */
    private List<SpecialDay> getSpecialDays() {
        SpecialDay yourBirthday = new SpecialDay(resources.getString(R.string.birthday_of_you), userData.getYourBirthDay(), false);
        SpecialDay herBirthday = new SpecialDay(resources.getString(R.string.birthday_of_your_partner), userData.getHerBirthDay(), false);

        List<SpecialDay> result = new ArrayList<>();
        result.add(yourBirthday);
        result.add(herBirthday);
        // A null or empty stored list adds nothing, so the result then holds just the two
        // birthdays.
        if (null != userData.getSpecialDayList() && !userData.getSpecialDayList().isEmpty())
            result.addAll(userData.getSpecialDayList());

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.mAdView = findViewById(R.id.adView);
        this.configureDrawer();
        this.recyclerView = findViewById(R.id.recylerview);
        // The adapter keeps its own data set, so later additions and removals update both this
        // data set and the list in `userData`.
        this.adapter = new SpecialDaysAdapter(getSpecialDays(), this);
        this.recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.fillTheFirstRow();
        // Schedules a daily alarm from the current `userData`, on every creation of this activity.
        ScheduleService.createAlarmToUpdateDaily(this, userData);
        this.notifyReceivers();
        final PurchaseService purchaseService = PurchaseService.getInstance(getApplicationContext());
        // This activity is handed to the purchase service as a listener; the buy-now button starts
        // a purchase flow bound to this activity.
        purchaseService.addListener(this);
        ((Button) findViewById(R.id.buy_now_but)).setOnClickListener(v -> purchaseService.processPurchase(this));
        setWithPremiumStatus(userData.getPremium());
    }

    @Override
    public void setAddVisibility(boolean show) {
        // The requested state is stored even when premium status hides everything, so it is kept
        // for later checks.
        showAdd = show;
        LinearLayout lin = this.findViewById(R.id.buy_now_wrapper);
        AdView mAdView = this.findViewById(R.id.adView);
        Log.d("PurchaseService", "setAddVisibility overriden show: " + show +", ispremium: " + isPremium());
        // Ads and the buy-now wrapper appear only when showing is requested and the user is not
        // premium; otherwise the ad view is paused as well as hidden.
        if (show && !isPremium()) {
            lin.setVisibility(View.VISIBLE);
            if (null != mAdView) {
                mAdView.resume();
                mAdView.setVisibility(View.VISIBLE);
            }
        } else {
            lin.setVisibility(View.GONE);
            if (null != mAdView) {
                mAdView.pause();
                mAdView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void updateViewFonts(Typeface typeface) {
        // The passed typeface is ignored because fillTheFirstRow builds its own from the font name
        // stored in `userData`.
        fillTheFirstRow();
    }


    private void fillTheFirstRow() {
        TextView coupleNames = findViewById(R.id.coupleNames);
        TextView togetherText = findViewById(R.id.togetherText);
        TextView daysCounter = findViewById(R.id.daysCounter);
        TextView daysText = findViewById(R.id.daysText);

        CircleImageView p1Image = findViewById(R.id.partner_one_image);
        CircleImageView p2Image = findViewById(R.id.partner_two_image);

        LinearLayout upperBaneer = findViewById(R.id.upperBanner);
        // Tapping the header opens MainActivity for a result, which later triggers a reload in
        // onActivityResult.
        upperBaneer.setOnClickListener(v -> {
            Intent goToMainActivity = new Intent(this, MainActivity.class);
            startActivityForResult(goToMainActivity, REQUEST_CODE_FOR_HOME_ACTIVITY);
        });

        // Builds the asset path from the stored font name, e.g. a name "x" becomes "fonts/x.ttf".
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + userData.getFontName() + ".ttf");

        coupleNames.setText(userData.getPartnerOneName() + " & " + userData.getPartnerTwoName());

        togetherText.setText(userData.getWidgetTopTitle());
        daysText.setText(userData.getWidgetBottomTitle());

        // -1 marks a missing start date; in that case the counter keeps its layout text.
        if (-1 != userData.getStartDateDay()) {
            daysCounter.setText(userData.getPassedDays() + ".");
        }

        coupleNames.setTypeface(tf);
        togetherText.setTypeface(tf);
        daysCounter.setTypeface(tf);
        daysText.setTypeface(tf);

        Uri imageUri01 = FileUtils.getImageUri(this, Images.P1);
        Uri imageUri02 = FileUtils.getImageUri(this, Images.P2);

        // An empty stored image string means no photo, so the placeholder is shown; a failure
        // while loading the URI also falls back to it.
        if (!userData.getPartnerOneImage().equals("")) {
            try {
                // ImageView skips reloading when given the same URI again, so clearing it first
                // forces the file to be read anew.
                p1Image.setImageURI(null);
                p1Image.setImageURI(imageUri01);
            }
            catch (Exception ex) {
                p1Image.setImageResource(R.drawable.emptygirl);
            }
        }
        else {
            p1Image.setImageResource(R.drawable.emptygirl);
        }

        if (!userData.getPartnerTwoImage().equals("")) {
            try {
                p2Image.setImageURI(null);
                p2Image.setImageURI(imageUri02);
            }
            catch (Exception e) {
                p2Image.setImageResource(R.drawable.emptyboy);
            }
        }
        else {
            p2Image.setImageResource(R.drawable.emptyboy);
        }
        // The settings listener is reattached on every call, replacing the earlier one.
        findViewById(R.id.settings_imageview).setOnClickListener(view -> {
            Intent i = new Intent(this, SettingsActivity.class);
            startActivity(i);
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        ((DrawerLayout) this.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        if (id == R.id.change_font) {
            changeFont(menuItem.getActionView());
        } else if (id == R.id.button_screen_shot) {
            getScreenShot(menuItem.getActionView());
        } else if (id == R.id.privacy_policy_button) {
            goToPrivacyPolicy(null);
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.action_share) {
            shareIt();
        } else if (id == R.id.play_spades) {
            goToPlayStore();
        } else if (id == R.id.remove_adds) {
            openRemoveAdsDialog();
        }
        // Returns true for any item, whether or not one of the branches matched.
        return true;
    }

    /**
     * Seeds the picker from the text view: "" or "----" gives today, and otherwise the text is
     * split on dots as day.month.year. For "7.11.2020" the values are year 2020, month 10 and day
     * 7, since Calendar months start at 0. The chosen date is written back with 1 added to the
     * month.
     */
    private DatePickerDialog createPickerDialog(final TextView date) {
        String stringDate = date.getText().toString();
        final Calendar calendar = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        if ("".equals(stringDate) || "----".equals(stringDate)) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String[] stringDateArr = stringDate.split("\\.");
            year = Integer.parseInt(stringDateArr[2]);
            month = Integer.parseInt(stringDateArr[1]) - 1;
            day = Integer.parseInt(stringDateArr[0]);
        }
        return new DatePickerDialog(HomeActivity.this,
                (view, takenYear, takenMonth, takenDay) -> {
                    final String dateText = takenDay + "." + (takenMonth + 1) + "." + takenYear;
                    date.setText(dateText);
                }, year, month, day);
    }

    /**
     * Hides the ads while the dialog is open; every exit (ok, cancel button, back or outside
     * cancel, picker dismissal) shows them again.
     */
    public void openAddSpecialDayDialog(View view) {
        this.setAddVisibility(false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_new_special_day);
        final EditText desc = dialog.findViewById(R.id.specialDateDescEdit);
        final Button setDate = dialog.findViewById(R.id.btPickDate);
        final TextView date = dialog.findViewById(R.id.specialDateSet);
        final TextView error = dialog.findViewById(R.id.errorText);
        final DatePickerDialog datePickerDialog = createPickerDialog(date);
        datePickerDialog.setOnDismissListener(dialog1 -> setAddVisibility(true));
        setDate.setOnClickListener(v -> datePickerDialog.show());
        final Button ok = dialog.findViewById(R.id.button_select_text_ok);

        final Button cancel = dialog.findViewById(R.id.button_cancel_add_special_day);

        ok.setOnClickListener(view2 -> {
            final String descString = desc.getText().toString();
            final String dateString = date.getText().toString();
            // The date is checked before the description, so only the first problem is shown, and
            // the dialog stays open to let the user correct it.
            if ("".equals(dateString)) {
                error.setText(resources.getString(R.string.error_select_date));
                return;
            }
            if ("".equals(descString)) {
                error.setText(resources.getString(R.string.error_put_description));
                return;
            }
            // Ok and cancel both show an interstitial after closing; a cancel by back or outside
            // tap does not.
            addNewSpecialDate(descString, dateString);
            setAddVisibility(true);
            dialog.dismiss();
            displayInterstitial();
        });
        dialog.setOnCancelListener(dialog1 -> setAddVisibility(true));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(view3 -> {
            setAddVisibility(true);
            dialog.dismiss();
            displayInterstitial();
        });
        dialog.show();
    }

    /**
     * Maps the adapter position to storage: 0 sets your birthday, 1 sets your partner's, and any
     * other index updates stored entry index-2 (position 3 updates entry 1). For birthdays only
     * the date is copied. This persists directly instead of through saveSharedPreferences, so
     * notifyReceivers is not called here.
     */
    private void editSpecialDate(SpecialDay specialDay, int index) {
        if (index == 0) {
            this.userData.setYourBirthDay(specialDay.getDate());
        } else if (index == 1) {
            this.userData.setHerBirthDay(specialDay.getDate());
        } else {
            final SpecialDay curSpecialDay = this.userData.getSpecialDayList().get(index - 2);
            curSpecialDay.setDescription(specialDay.getDescription());
            curSpecialDay.setDate(specialDay.getDate());
        }
        this.settingRepository.persistUserData(this.userData);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The same SpecialDay object is appended to both lists, so its adapter position is its stored
     * index plus 2, keeping the mapping. If parsing fails, nothing is added or saved and only the
     * stack trace is printed.
     */
    private void addNewSpecialDate(String description, String date) {
        try {
            final SpecialDay sp = new SpecialDay(description,
                    formatter.parse(date), true);
            this.userData.getSpecialDayList().add(sp);
            this.adapter.getLocalDataSet().add(sp);
            this.adapter.notifyDataSetChanged();
            this.saveSharedPreferences();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index is the adapter position: position 4 removes stored entry 2 and adapter entry 4. The
     * remove button is only visible for entries that allow changing the description, and the
     * birthdays do not.
     */
    private void removeSpecialDay(SpecialDay specialDay, int index) {
        this.userData.getSpecialDayList().remove(index - 2);
        this.adapter.getLocalDataSet().remove(index);
        this.saveSharedPreferences();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void saveSharedPreferences() {
        // Keeps the instance the repository returns, then notifies receivers of the new data.
        this.userData = this.settingRepository.persistUserData(this.userData);
        notifyReceivers();
    }

    /**
     * Opens the edit dialog for the tapped entry; ads are hidden until the dialog or the picker
     * closes.
     */
    @Override
    public void onClick(SpecialDay specialDay, int index) {
        this.setAddVisibility(false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.edit_special_day);
        // Entries that do not allow changing the description show it as plain text and hide both
        // the edit field and the remove button.
        final boolean isDeleteReadOnly = !specialDay.isDescModifiable();
        final Button ok = dialog.findViewById(R.id.button_select_text_ok);
        final TextView remove = dialog.findViewById(R.id.button_remove_special_day);
        final Button cancel = dialog.findViewById(R.id.button_cancel_add_special_day);
        final EditText desc = dialog.findViewById(R.id.specialDateDescEdit);
        final Button date = dialog.findViewById(R.id.btPickDate);
        final TextView setDate = dialog.findViewById(R.id.specialDateSet);
        final TextView error = dialog.findViewById(R.id.errorText);
        final TextView descView = dialog.findViewById(R.id.specialDateDesc);
        if (isDeleteReadOnly) {
            desc.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            descView.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            descView.setVisibility(View.GONE);
        }
        descView.setText(specialDay.getDescription());
        // The hidden edit field is still filled, so the empty-description check on ok passes for
        // read-only entries unless their stored description is empty.
        desc.setText(specialDay.getDescription());
        // A missing date shows "----", which createPickerDialog treats as today.
        if (null == specialDay.getDate()) {
            setDate.setText("----");
        } else {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(specialDay.getDate());
            setDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + "."
                    + (calendar.get(Calendar.MONTH) + 1) + "."
                    + calendar.get(Calendar.YEAR));
        }
        final DatePickerDialog datePickerDialog = createPickerDialog(setDate);
        datePickerDialog.setOnDismissListener(dialog1 -> setAddVisibility(true));
        date.setOnClickListener(v -> datePickerDialog.show());
        ok.setOnClickListener(view -> {
            final String descString = desc.getText().toString();
            final String dateString = setDate.getText().toString();
            if ("".equals(dateString)) {
                error.setText(resources.getString(R.string.error_select_date));
                return;
            }
            if ("".equals(descString)) {
                error.setText(resources.getString(R.string.error_put_description));
                return;
            }
            // On a parse error the date is left as it was, but the entry is still saved and the
            // dialog closed.
            try {
                specialDay.setDate(formatter.parse(dateString));
                if (!isDeleteReadOnly)
                    specialDay.setDescription(descString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.editSpecialDate(specialDay, index);
            setAddVisibility(true);
            dialog.dismiss();
            displayInterstitial();
        });
        dialog.setOnCancelListener(dialog1 -> setAddVisibility(true));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(view -> {
            setAddVisibility(true);
            dialog.dismiss();
            displayInterstitial();
        });
        remove.setOnClickListener(view -> {
            this.removeSpecialDay(specialDay, index);
            this.setAddVisibility(true);
            dialog.dismiss();
            displayInterstitial();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_FOR_HOME_ACTIVITY == requestCode) {
            // MainActivity may have changed the stored data, so it is reloaded and the header is
            // redrawn; the special-day list itself is not rebuilt here.
            userData = settingRepository.getUserData();
            fillTheFirstRow();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Receivers are notified again on every resume, in addition to the call made in onCreate.
        this.notifyReceivers();
    }
}
