/*
 * Holds one snapshot of the settings in memory, filled field by field by
 * SettingRepository.getUserData and written back by persistUserData. Integer date fields use -1 as
 * an unset marker, which getPassedDays checks before computing a day count from the start date.
 * setSelectedTheme overwrites the theme name, both text colors and the background image together.
 * The File, Calendar and tempFileName fields are not touched by SettingRepository's save or load,
 * so they exist only on this object.
 */
package com.telvavex.dayswithbeloved.repository;

import com.telvavex.dayswithbeloved.enums.Theme;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.util.TimeUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class UserData {

    /**
     * Null when never set, or when the stored text could not be parsed by either Gson instance.
     */
    private Date yourBirthDay;
    private Date herBirthDay;
    /**
     * Saved and loaded as they are; false on load when never stored.
     */
    private boolean yourBirthdayNotificationShown;
    private boolean herBirthdayNotificationShown;

    /**
     * Never null after getUserData, which puts an empty list when none is stored; persistUserData
     * removes the stored list when this is null.
     */
    private List<SpecialDay> specialDayList;

    /**
     * Passed straight to GregorianCalendar, so the month follows Calendar's zero-based numbering;
     * a year of -1 marks the whole start date as unset.
     */
    private int startDateDay;
    private int startDateMonth;
    private int startDateYear;

    /**
     * Loaded as -1 when absent and saved only when not -1. days is loaded from the value
     * persistUserData stores from getPassedDays, so it is the count as of the last save, not a
     * live value.
     */
    private int month;
    private int year;
    private int days;

    /**
     * notifyEachMonth and notify load as true when never stored; alarmSet loads as false.
     */
    private boolean notifyEachMonth;
    private boolean notify;
    private boolean alarmSet;

    private String partnerOneName;
    private String partnerTwoName;

    /**
     * An empty string means no image; persistUserData then keeps the previously stored value
     * instead of clearing it.
     */
    private String partnerOneImage;
    private String partnerTwoImage;

    /**
     * Always saved, so an empty string clears the stored background; also replaced by
     * setSelectedTheme.
     */
    private String backgroundImage;

    private String widgetTopTitle;
    private String widgetBottomTitle;

    /**
     * Theme name; "default" when never saved, or Theme.getName() after setSelectedTheme.
     */
    private String theme;

    /**
     * Color strings that must be readable by Color.parseColor, because
     * SettingRepository.populateViewsFromSettings applies them to views.
     */
    private String nameTextColor;
    private String contentTextColor;

    /**
     * Must be non-null when saving; an empty string means the stored font is kept.
     */
    private String fontName;

    private boolean transparent;

    /**
     * Loads as false when absent; setSelectedTheme does not change it.
     */
    private boolean isBackgroundTemplate;

    /**
     * Not saved or loaded by SettingRepository; they start null on each load.
     */
    private File partnerOneImageFile;
    private File partnerTwoImageFile;
    private File backgroundImageFile;

    private Calendar calendar;
    /**
     * Starts empty rather than null; like calendar, it is never saved by SettingRepository.
     */
    private String tempFileName = "";

    /**
     * Kept as text; a null value is not saved, so the stored one stays.
     */
    private String lastNotificationDate;

    /**
     * Defaults to true here, and also when the stored flag is missing.
     */
    private boolean premium = true;

    public UserData() {
    }

    public Boolean getPremium() {
        return premium;
    }

    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * primitive field.
     */
    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public boolean isYourBirthdayNotificationShown() {
        return yourBirthdayNotificationShown;
    }

    public void setYourBirthdayNotificationShown(boolean yourBirthdayNotificationShown) {
        this.yourBirthdayNotificationShown = yourBirthdayNotificationShown;
    }

    public boolean isHerBirthdayNotificationShown() {
        return herBirthdayNotificationShown;
    }

    public void setHerBirthdayNotificationShown(boolean herBirthdayNotificationShown) {
        this.herBirthdayNotificationShown = herBirthdayNotificationShown;
    }

    public Date getYourBirthDay() {
        return yourBirthDay;
    }

    public void setYourBirthDay(Date yourBirthDay) {
        this.yourBirthDay = yourBirthDay;
    }

    public Date getHerBirthDay() {
        return herBirthDay;
    }

    public void setHerBirthDay(Date herBirthDay) {
        this.herBirthDay = herBirthDay;
    }

    public List<SpecialDay> getSpecialDayList() {
        return specialDayList;
    }

    public void setSpecialDayList(List<SpecialDay> specialDayList) {
        this.specialDayList = specialDayList;
    }

    public int getStartDateDay() {
        return startDateDay;
    }

    public void setStartDateDay(int startDateDay) {
        this.startDateDay = startDateDay;
    }

    public int getStartDateMonth() {
        return startDateMonth;
    }

    public void setStartDateMonth(int startDateMonth) {
        this.startDateMonth = startDateMonth;
    }

    public int getStartDateYear() {
        return startDateYear;
    }

    public void setStartDateYear(int startDateYear) {
        this.startDateYear = startDateYear;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isNotifyEachMonth() {
        return notifyEachMonth;
    }

    public void setNotifyEachMonth(boolean notifyEachMonth) {
        this.notifyEachMonth = notifyEachMonth;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public String getPartnerOneName() {
        return partnerOneName;
    }

    public void setPartnerOneName(String partnerOneName) {
        this.partnerOneName = partnerOneName;
    }

    public String getPartnerTwoName() {
        return partnerTwoName;
    }

    public void setPartnerTwoName(String partnerTwoName) {
        this.partnerTwoName = partnerTwoName;
    }

    public String getPartnerOneImage() {
        return partnerOneImage;
    }

    public void setPartnerOneImage(String partnerOneImage) {
        this.partnerOneImage = partnerOneImage;
    }

    public String getPartnerTwoImage() {
        return partnerTwoImage;
    }

    public void setPartnerTwoImage(String partnerTwoImage) {
        this.partnerTwoImage = partnerTwoImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getWidgetTopTitle() {
        return widgetTopTitle;
    }

    public void setWidgetTopTitle(String widgetTopTitle) {
        this.widgetTopTitle = widgetTopTitle;
    }

    public String getWidgetBottomTitle() {
        return widgetBottomTitle;
    }

    public void setWidgetBottomTitle(String widgetBottomTitle) {
        this.widgetBottomTitle = widgetBottomTitle;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getNameTextColor() {
        return nameTextColor;
    }

    public void setNameTextColor(String nameTextColor) {
        this.nameTextColor = nameTextColor;
    }

    public String getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(String contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public boolean isBackgroundTemplate() {
        return isBackgroundTemplate;
    }

    public void setBackgroundTemplate(boolean backgroundTemplate) {
        isBackgroundTemplate = backgroundTemplate;
    }

    public File getPartnerOneImageFile() {
        return partnerOneImageFile;
    }

    public void setPartnerOneImageFile(File partnerOneImageFile) {
        this.partnerOneImageFile = partnerOneImageFile;
    }

    public File getPartnerTwoImageFile() {
        return partnerTwoImageFile;
    }

    public void setPartnerTwoImageFile(File partnerTwoImageFile) {
        this.partnerTwoImageFile = partnerTwoImageFile;
    }

    public File getBackgroundImageFile() {
        return backgroundImageFile;
    }

    public void setBackgroundImageFile(File backgroundImageFile) {
        this.backgroundImageFile = backgroundImageFile;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public void setTempFileName(String tempFileName) {
        this.tempFileName = tempFileName;
    }

    public String getLastNotificationDate() {
        return lastNotificationDate;
    }

    public void setLastNotificationDate(String lastNotificationDate) {
        this.lastNotificationDate = lastNotificationDate;
    }

    /**
     * Days from the start date to today via TimeUtils.daysBetween. A year of -1 returns 0 whatever
     * the month and day hold; for example, year -1, month 5 and day 3 give 0.
     */
    public int getPassedDays() {
        //set to 0 when start date not set
        if (getStartDateYear() == -1) {
            return 0;
        }

        // Start is midnight of the stored day; month 0 with day 1 is the first of January of
        // startDateYear.
        GregorianCalendar startDate = new GregorianCalendar(getStartDateYear(),
                getStartDateMonth(), getStartDateDay(), 0, 0, 0);

        // End starts from the current moment; the set calls below zero HOUR (the 12-hour field),
        // MINUTE, SECOND and MILLISECOND before both calendars go to TimeUtils.daysBetween.
        Calendar endDate = new GregorianCalendar();
        endDate.set(Calendar.HOUR, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);

        return TimeUtils.daysBetween(startDate, endDate);
    }

    /**
     * Copies the theme's name, both text colors and its background image; font, transparency and
     * isBackgroundTemplate keep their values.
     */
    public void setSelectedTheme(Theme theme) {
        this.theme = theme.getName();

        this.nameTextColor = theme.getNameTextColor();
        this.contentTextColor = theme.getContentTextColor();
        this.backgroundImage = theme.getBackgroundImage();
    }

    /**
     * Lists every field, including the unsaved file, calendar and temp-name fields.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "yourBirthDay=" + yourBirthDay +
                ", herBirthDay=" + herBirthDay +
                ", yourBirthdayNotificationShown=" + yourBirthdayNotificationShown +
                ", herBirthdayNotificationShown=" + herBirthdayNotificationShown +
                ", specialDayList=" + specialDayList +
                ", startDateDay=" + startDateDay +
                ", startDateMonth=" + startDateMonth +
                ", startDateYear=" + startDateYear +
                ", month=" + month +
                ", year=" + year +
                ", days=" + days +
                ", notifyEachMonth=" + notifyEachMonth +
                ", notify=" + notify +
                ", alarmSet=" + alarmSet +
                ", partnerOneName='" + partnerOneName + '\'' +
                ", partnerTwoName='" + partnerTwoName + '\'' +
                ", partnerOneImage='" + partnerOneImage + '\'' +
                ", partnerTwoImage='" + partnerTwoImage + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", widgetTopTitle='" + widgetTopTitle + '\'' +
                ", widgetBottomTitle='" + widgetBottomTitle + '\'' +
                ", theme='" + theme + '\'' +
                ", nameTextColor='" + nameTextColor + '\'' +
                ", contentTextColor='" + contentTextColor + '\'' +
                ", fontName='" + fontName + '\'' +
                ", transparent=" + transparent +
                ", isBackgroundTemplate=" + isBackgroundTemplate +
                ", partnerOneImageFile=" + partnerOneImageFile +
                ", partnerTwoImageFile=" + partnerTwoImageFile +
                ", backgroundImageFile=" + backgroundImageFile +
                ", calendar=" + calendar +
                ", tempFileName='" + tempFileName + '\'' +
                ", lastNotificationDate='" + lastNotificationDate + '\'' +
                ", premium=" + premium +
                '}';
    }
}
