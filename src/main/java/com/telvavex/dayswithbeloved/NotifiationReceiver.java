/*
 * On each alarm broadcast, loads the stored user data and posts notifications for a monthly or
 * yearly anniversary of the start date, birthdays and special days that fall today. It then
 * refreshes the sticky notification, persists the data and schedules the next daily alarm. The
 * shown-flags and last notification date kept in the user data stop the same notice from being
 * posted twice in one day, which is why persisting must follow the checks.
 */
package com.telvavex.dayswithbeloved;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.list.SpecialDay;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.service.ScheduleService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotifiationReceiver extends BroadcastReceiver {

    private static final String TAG = "NotifiationReceiver";

    public SettingRepository repository;
    private UserData userData;
    private Resources resources;

    /**
     * Builds a low-priority notice with no sound set that opens HomeActivity when tapped; icId is
     * the notification id, so a later notice with the same id replaces the earlier one.
     */
    private void createOneTimeNotification(Context context, String title,String description,int drawableResource,int icId) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"DWB_CHANNEL_ID");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);

        mBuilder.setContentTitle(title);
        mBuilder.setTicker(title);
        mBuilder.setContentText(description);
        mBuilder.setSmallIcon(drawableResource);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setSound(null);
        mBuilder.setOnlyAlertOnce(true);
        // Every notice shares this tap intent, so it is not one-shot.
        int flags = 0;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get no flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), flags);
        mBuilder.setContentIntent(contentIntent);

        Notification notification = mBuilder.build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(icId, notification);
    }


    /**
     * Posts only when today's day of month equals the start day and today is not the start date
     * itself; the month count then picks an anniversary or a monthly congratulation.
     */
    private void checkMonthlyYearlyOccurence(Context context) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        if(cal.get(Calendar.DAY_OF_MONTH)==userData.getStartDateDay() && cal.get(Calendar.MONTH)==userData.getStartDateMonth() && cal.get(Calendar.YEAR)==userData.getStartDateYear()){
            //today is first day

        }else{
            int months=0;
            if(cal.get(Calendar.DAY_OF_MONTH)==userData.getStartDateDay()){
                //it is monthly occurence
                //date of month is same as start date we calculate month difference
                int yearDiff=cal.get(Calendar.YEAR)-userData.getStartDateYear();

                // Counts the rest of the start year, the months of the current year and twelve per
                // full year between; e.g. start March 2020 (month 2), today March 2022: 10 + 2 +
                // 12 = 24 months.
                if(yearDiff>=1){

                    //ongoing and previous years we will add 12 to months
                    months +=  (12 - userData.getStartDateMonth()) + cal.get(Calendar.MONTH) + (12 * (yearDiff-1));
                }
                if(yearDiff==0){ //do same year
                    months = cal.get(Calendar.MONTH) - userData.getStartDateMonth();
                }

                String date =cal.get(Calendar.YEAR)+"/"+cal.get(Calendar.MONTH)+"/"+cal.get(Calendar.DAY_OF_MONTH);
                // The string uses the zero-based Calendar month and only has to match the one
                // stored by the previous notice, so a second alarm on the same day posts nothing.
                if(date.equals(userData.getLastNotificationDate())){
                    return;
                }
                String title="";
                String description="";
                // A multiple of twelve is reported in years, so 24 months gives the anniversary
                // title with "2." before the year text.
                if(months%12==0){
                    int year = months/12;
                    title=resources.getString(R.string.happy_anniversary);
                    description=""+year+". " + resources.getString(R.string.single_year);

                }else{
                    title= resources.getString(R.string.cong);
                    description=""+months+". " + resources.getString(R.string.month);
                }

                // Set on userData only; it reaches storage when onReceive persists the data.
                userData.setLastNotificationDate(date);

                createOneTimeNotification(context,title,description,R.drawable.littlemiddleheart2, 8);

            }
        }


    }

    @Override
    public void onReceive(Context context,Intent intent) {
        Log.d(TAG,"SKGO ALARM RECEIVED");


        repository=SettingRepository.getInstance(context);
        userData=repository.getUserData();

        Log.d(TAG,userData.toString());

        resources =context.getResources();

        checkMonthlyYearlyOccurence(context);

        ScheduleService.createStickyNotification(context,userData);

        checkSpecialDays(context);

        // Persisting after both checks saves the updated flags and last date, and the returned
        // object is the one the next alarm is scheduled from.
        userData=repository.persistUserData(userData);

        // Reset the next activation date
        ScheduleService.createAlarmToUpdateDaily(context, userData);
    }



    private boolean showNotificationOrNot(Date date, boolean isAlreadyShown){
        if(date==null){
            return false;
        }
        if(isToday(date)){
            return !isAlreadyShown;
        }
        return false;
    }

    private boolean isToday(Date date){
        if(date==null){
            return false;
        }
        Calendar today= Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // The year is compared with <= so a date from any past year matches on its day and month
        // every year, while a future date does not.
        return cal.get(Calendar.DAY_OF_MONTH)==today.get(Calendar.DAY_OF_MONTH) && cal.get(Calendar.MONTH)==today.get(Calendar.MONTH) && cal.get(Calendar.YEAR)<=today.get(Calendar.YEAR);
    }

    private void checkSpecialDays(Context context){
        // A shown-flag is cleared on any other day, so the notice can fire again when the date
        // next comes round.
        if(isToday(userData.getYourBirthDay())){
            if(!userData.isYourBirthdayNotificationShown()) {
                createOneTimeNotification(context, resources.getString(R.string.happy_birthday), resources.getString(R.string.cong),
                        R.drawable.ic_birthday_cake, 1000);
                userData.setYourBirthdayNotificationShown(true);
            }
        }else{
            userData.setYourBirthdayNotificationShown(false);
        }
        if(isToday(userData.getHerBirthDay())){
            if(!userData.isHerBirthdayNotificationShown()) {
                createOneTimeNotification(context, resources.getString(R.string.happy_birthday), resources.getString(R.string.happy_birthday_to_her),
                        R.drawable.ic_birthday_cake, 1001);
                userData.setHerBirthdayNotificationShown(true);
            }
        }else{
            userData.setHerBirthdayNotificationShown(false);
        }
        List<SpecialDay> specialDays=userData.getSpecialDayList();
        if(specialDays!=null) {
            for (int i = 0; i < specialDays.size(); i++) {
                SpecialDay day = specialDays.get(i);
                if(isToday(day.getDate())){
                    if(!day.isTodayNotificationShown()) {
                        createOneTimeNotification(context, resources.getString(R.string.cong), day.getDescription(),
                                R.drawable.ic_star, 2000 + i);
                        day.setTodayNotificationShown(true);
                    }
                }else{
                    day.setTodayNotificationShown(false);
                }
            }
        }


    }

}
