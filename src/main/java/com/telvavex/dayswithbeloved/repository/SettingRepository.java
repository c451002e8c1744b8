/*
 * Stores and restores the app's settings in one private SharedPreferences file, moving them
 * between that file, a UserData object and a set of text views. persistUserData writes each
 * UserData field under its key constant, skipping some fields when they hold an unset marker so
 * the earlier stored value survives; getUserData reads them back with defaults, turning JSON
 * strings back into birthdays and the special-day list. Date-bearing JSON is always written with
 * the formatted Gson instance, and read with that instance first and the default one as a
 * fallback. Callers obtain the shared instance through getInstance before using any other method.
 */
package com.telvavex.dayswithbeloved.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.model.ViewsWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SettingRepository {

    /**
     * Keys under which each UserData field is stored; persistUserData and getUserData must use the
     * same key for a field, or a saved value will never be read back and its default will appear
     * instead.
     */
    public static final String startDateDayKey = "startDateDay";
    public static final String startDateMonthKey = "startDateMonth";
    public static final String startDateYearKey = "startDateYear";
    public static final String monthKey = "month";
    public static final String yearKey = "year";
    public static final String daysKey = "days";
    public static final String notifyEachMonthKey = "notifyEachMonth";
    public static final String notifyKey = "notify";
    public static final String alarmSetKey = "alarmSet";
    public static final String isBackgroundTemplateKey = "isBackgroundTemplate";
    public static final String partnerOneNameKey = "partnerOneName";
    public static final String partnerTwoNameKey = "partnerTwoName";
    public static final String partnerOneImageKey = "partnerOneImage";
    public static final String partnerTwoImageKey = "partnerTwoImage";
    public static final String backgroundImageKey = "backgroundImage";
    public static final String widgetTopTitleKey = "widgetTopTitle";
    public static final String widgetBottomTitleKey = "widgetBottomTitle";
    public static final String themeNameKey = "themeName";
    public static final String nameTextColorKey = "nameTextColor";
    public static final String contentTextColorKey = "contentTextColor";
    public static final String fontNameKey = "fontName";
    public static final String transparentKey = "transparent";
    public static final String lastNotificationDateKey = "lastNotificationDateKey";
    public static final String yourBirthDayKey = "yourBirthDayKey";
    public static final String herBirthdayKey = "herBirthdayKey";
    public static final String premiumKey = "premiumKey";
    public static final String yourBirthDayShownNotificationKey = "yourBirthDayShownNotificationKey";
    public static final String herBirthdayShownNotificationKey = "herBirthdayShownNotificationKey";
    public static final String specialDaysKey = "specialDaysKey";
    /**
     * Name of the SharedPreferences file opened in getInstance; changing it makes every
     * getUserData call fall back to its defaults until new values are saved.
     */
    public static final String PREFERENCES = "sevgilimlekacgunoldu";
    /**
     * Single shared instance; its resources and preferences come from the Context given to the
     * first getInstance call.
     */
    private static SettingRepository repository;
    private Resources resources;
    private SharedPreferences sharedpreferences;
    /**
     * Default-configured Gson, used only as the fallback reader when gsonNew cannot parse a stored
     * string.
     */
    private final Gson gson = new Gson();
    /**
     * Writes every Date, including any inside the special-day list, in this fixed text pattern;
     * reads try this instance first.
     */
    private final Gson gsonNew = new GsonBuilder()
            .setDateFormat("MMM dd, yyyy HH:mm:ss")
            .create();

    /**
     * Captures the generic element type so Gson rebuilds SpecialDay objects; passing
     * ArrayList.class would lose the element type to erasure.
     */
    private final Type listType = new TypeToken<ArrayList<SpecialDay>>() {}.getType();

    /**
     * Lazily creates the instance on the first call and binds it to that context's resources and
     * preferences; later calls return the same instance and ignore their context argument.
     */
    public static SettingRepository getInstance(Context context) {
        if (repository == null) {
            repository = new SettingRepository();
            repository.resources = context.getResources();
            repository.sharedpreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }

        return repository;
    }

    /**
     * Copies the four editable texts into userData before saving, so the views' current text
     * replaces whatever those fields held; returns the same object persistUserData returns.
     */
    public UserData persistUserDataFromViews(UserData userData, ViewsWrapper viewsWrapper) {
        userData.setPartnerOneName(viewsWrapper.getPartnerOneNameTV().getText().toString());
        userData.setPartnerTwoName(viewsWrapper.getPartnerTwoNameTV().getText().toString());
        userData.setWidgetTopTitle(viewsWrapper.getTopTitleTV().getText().toString());
        userData.setWidgetBottomTitle(viewsWrapper.getBottomTitleTV().getText().toString());
        return persistUserData(userData);
    }

    /**
     * Queues every field in one editor and commits them together with a single apply at the end;
     * returns the object it was given.
     */
    public UserData persistUserData(UserData userData) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        //do not persist empty date
        if (userData.getStartDateYear() != -1) {
            editor.putInt(startDateDayKey, userData.getStartDateDay());
            editor.putInt(startDateMonthKey, userData.getStartDateMonth());
            editor.putInt(startDateYearKey, userData.getStartDateYear());
        }

        // -1 is the unset marker getUserData uses as its default; skipping the write keeps any
        // earlier stored month or year.
        if (userData.getMonth() != -1) {
            editor.putInt(monthKey, userData.getMonth());
        }
        if (userData.getYear() != -1) {
            editor.putInt(yearKey, userData.getYear());
        }
        // The day count is computed from the start date at save time and stored under daysKey,
        // which getUserData loads into days; with no start date, getPassedDays returns 0, so 0 is
        // stored.
        int passedDays = userData.getPassedDays();


        if (passedDays != -1) {
            editor.putInt(daysKey, passedDays);
        }
        editor.putBoolean(notifyEachMonthKey, userData.isNotifyEachMonth());
        editor.putBoolean(notifyKey, userData.isNotify());
        editor.putBoolean(alarmSetKey, userData.isAlarmSet());

        editor.putBoolean(isBackgroundTemplateKey, userData.isBackgroundTemplate());

        editor.putString(partnerOneNameKey, userData.getPartnerOneName());
        editor.putString(partnerTwoNameKey, userData.getPartnerTwoName());
        // An empty font name leaves the earlier stored font, or the DidactGothic load default if
        // none was stored; fontName must not be null here, since equals is called on it.
        if (!userData.getFontName().equals("")) {
            editor.putString(fontNameKey, userData.getFontName());
        }
        editor.putString(widgetTopTitleKey, userData.getWidgetTopTitle());
        editor.putString(widgetBottomTitleKey, userData.getWidgetBottomTitle());
        editor.putString(themeNameKey, userData.getTheme());

        editor.putBoolean(transparentKey, userData.isTransparent());

        //only change if not empty
        if (!"".equals(userData.getPartnerOneImage())) {
            editor.putString(partnerOneImageKey, userData.getPartnerOneImage());
        }

        if (!"".equals(userData.getPartnerTwoImage())) {
            editor.putString(partnerTwoImageKey, userData.getPartnerTwoImage());
        }

        // Unlike the partner images, the background is always written, so an empty string replaces
        // a stored background, and a null removes the key, which then reads back as the empty
        // default.
        editor.putString(backgroundImageKey, userData.getBackgroundImage());

        // A null date leaves the stored one in place rather than removing it.
        if (userData.getLastNotificationDate() != null) {
            editor.putString(lastNotificationDateKey, userData.getLastNotificationDate());
        }

        //persist text colors
        editor.putString(nameTextColorKey, userData.getNameTextColor());
        editor.putString(contentTextColorKey, userData.getContentTextColor());

        //persist birthdays
        editor.putString(yourBirthDayKey, userData.getYourBirthDay() == null ? null : gsonNew.toJson(userData.getYourBirthDay()));
        editor.putString(herBirthdayKey, userData.getHerBirthDay() == null ? null : gsonNew.toJson(userData.getHerBirthDay()));

        //persist special days
        editor.putString(specialDaysKey, userData.getSpecialDayList() != null ? gsonNew.toJson(userData.getSpecialDayList()) : null);

        //persist shown notifications
        editor.putBoolean(yourBirthDayShownNotificationKey, userData.isYourBirthdayNotificationShown());
        editor.putBoolean(herBirthdayShownNotificationKey, userData.isHerBirthdayNotificationShown());

        editor.putBoolean(premiumKey, userData.getPremium());

        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a getUserData call right after already sees the new values.
        editor.apply();
        return userData;
    }

    /**
     * Builds a fresh UserData on every call, using -1 for unset numbers, true for notify,
     * notifyEachMonth and premium, black for both text colors, and string resources for names and
     * titles.
     */
    public UserData getUserData() {
        UserData userData = new UserData();
        userData.setAlarmSet(sharedpreferences.getBoolean(alarmSetKey, false));
        userData.setStartDateDay(sharedpreferences.getInt(startDateDayKey, -1));
        userData.setMonth(sharedpreferences.getInt(monthKey, -1));
        userData.setYear(sharedpreferences.getInt(yearKey, -1));
        userData.setDays(sharedpreferences.getInt(daysKey, -1));
        userData.setStartDateMonth(sharedpreferences.getInt(startDateMonthKey, -1));
        userData.setStartDateYear(sharedpreferences.getInt(startDateYearKey, -1));
        userData.setNotifyEachMonth(sharedpreferences.getBoolean(notifyEachMonthKey, true));
        userData.setNotify(sharedpreferences.getBoolean(notifyKey, true));
        userData.setPartnerOneImage(sharedpreferences.getString(partnerOneImageKey, ""));
        userData.setPartnerTwoImage(sharedpreferences.getString(partnerTwoImageKey, ""));
        userData.setFontName(sharedpreferences.getString(fontNameKey, "DidactGothic"));
        userData.setBackgroundImage(sharedpreferences.getString(backgroundImageKey, ""));
        userData.setBackgroundTemplate(sharedpreferences.getBoolean(isBackgroundTemplateKey, false));
        userData.setPartnerOneName(sharedpreferences.getString(partnerOneNameKey, resources.getString(R.string.partner_one_default_name)));
        userData.setTransparent(sharedpreferences.getBoolean(transparentKey, false));
        userData.setTheme(sharedpreferences.getString(themeNameKey, "default"));
        userData.setPartnerTwoName(sharedpreferences.getString(partnerTwoNameKey, resources.getString(R.string.partner_two_default_name)));
        userData.setWidgetTopTitle(sharedpreferences.getString(widgetTopTitleKey, resources.getString(R.string.widget_top_default_title)));
        userData.setWidgetBottomTitle(sharedpreferences.getString(widgetBottomTitleKey, resources.getString(R.string.widget_bottom_default_title)));
        userData.setNameTextColor(sharedpreferences.getString(nameTextColorKey, "#000000"));
        userData.setContentTextColor(sharedpreferences.getString(contentTextColorKey, "#000000"));

        // No default: the value stays null until a date has been saved, matching persistUserData,
        // which skips null.
        userData.setLastNotificationDate(sharedpreferences.getString(lastNotificationDateKey, null));

        //load birthdays
        String yourBirthDayString = sharedpreferences.getString(yourBirthDayKey, null);
        String herBirthDayString = sharedpreferences.getString(herBirthdayKey, null);
        //load special days
        String specialDayListString = sharedpreferences.getString(specialDaysKey, null);
        userData.setYourBirthdayNotificationShown(sharedpreferences.getBoolean(yourBirthDayShownNotificationKey, false));
        userData.setHerBirthdayNotificationShown(sharedpreferences.getBoolean(herBirthdayShownNotificationKey, false));

        // A stored birthday that neither Gson instance can parse becomes null instead of throwing.
        if(yourBirthDayString != null) {
            userData.setYourBirthDay(tryWithBothGsonParsers(yourBirthDayString));
        }
        if(herBirthDayString != null) {
            userData.setHerBirthDay(tryWithBothGsonParsers(herBirthDayString));
        }

        if(specialDayListString != null) {
            userData.setSpecialDayList(tryListWithBothGsonParsers(specialDayListString));
        } else {
            userData.setSpecialDayList(new ArrayList<SpecialDay>());
        }

        userData.setPremium(sharedpreferences.getBoolean(premiumKey, true));
        return userData;
    }

    /**
     * Parses a JSON date string with gsonNew's pattern, then with default Gson settings; returns
     * null if both throw.
     */
    private Date tryWithBothGsonParsers(String dateString) {
        try {
            return gsonNew.fromJson(dateString, Date.class);
        } catch (Exception e) {
            // Try with old parser
            try {
                return gson.fromJson(dateString, Date.class);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Same two-step parse for the special-day list, but when both fail it returns an empty list,
     * so a missing or unreadable stored list never reaches the caller as an exception.
     */
    private List<SpecialDay> tryListWithBothGsonParsers(String listString) {
        try {
            return gsonNew.fromJson(listString, listType);
        } catch (Exception e) {
            // Try with old parser
            try {
                return gson.fromJson(listString, listType);
            } catch (Exception ex) {
                return new ArrayList<SpecialDay>();
            }
        }
    }

    /**
     * The name color goes to both partner name views, the content color to the two titles and the
     * date view. Color.parseColor throws IllegalArgumentException for a string it cannot read, so
     * both colors must be valid, as the #000000 defaults are.
     */
    public void populateViewsFromSettings(UserData userData, ViewsWrapper viewsWrapper) {
        viewsWrapper.getPartnerOneNameTV().setTextColor(Color.parseColor(userData.getNameTextColor()));
        viewsWrapper.getPartnerTwoNameTV().setTextColor(Color.parseColor(userData.getNameTextColor()));
        viewsWrapper.getTopTitleTV().setTextColor(Color.parseColor(userData.getContentTextColor()));
        viewsWrapper.getBottomTitleTV().setTextColor(Color.parseColor(userData.getContentTextColor()));
        viewsWrapper.getDateTimeTV().setTextColor(Color.parseColor(userData.getContentTextColor()));
    }
}
