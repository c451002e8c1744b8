/*
 * Schedules the next-midnight broadcast to NotifiationReceiver and builds the ongoing notice that
 * shows both names, both photos and the day count. createAlarmToUpdateDaily sets a one-shot alarm,
 * so something must call it again each day. createStickyNotification either cancels or reposts
 * under one fixed id, so each call replaces the previous notice. setPhoto chooses between a
 * downsampled stored photo and a placeholder drawable for each partner's image slot.
 */
package com.telvavex.dayswithbeloved.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvavex.dayswithbeloved.NotifiationReceiver;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;

import java.io.File;
import java.util.Calendar;

/**
 * The daily alarm that reaches NotifiationReceiver, and the sticky notification with the couple's
 * names, photos and day count.
 */
public class ScheduleService {

    /** Differs from the one-time notices' ids (8, 1000, 1001, 2000 + i). */
    private static final int STICKY_NOTIFICATION_ID = 1;

    /**
     * One alarm at the start of the next day. The PendingIntent is the same on every call, so a new
     * alarm replaces the last one.
     */
    public static void createAlarmToUpdateDaily(Context context, UserData userData) {
        // A call made at 14:30 sets the alarm for 00:00:00.000 the next day; on a month's last day
        // the add rolls into the first of the next month.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // The request code, target and flags are the same on every call, so the same PendingIntent
        // comes back and AlarmManager replaces the earlier alarm instead of adding one.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotifiationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // set fires once, and since API 19 the system may deliver it somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
    }

    /**
     * Posts the ongoing notification when the user wants it, and cancels it when not.
     */
    public static void createStickyNotification(Context context, UserData userData) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Turning the setting off cancels a notice that is already showing, not just future ones.
        if (!userData.isNotify()) {
            notificationManager.cancel(STICKY_NOTIFICATION_ID);
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        views.setTextViewText(R.id.p1_name, userData.getPartnerOneName());
        views.setTextViewText(R.id.p2_name, userData.getPartnerTwoName());
        // With 120 passed days the line reads "120. " followed by the single_day string.
        views.setTextViewText(R.id.notification_days, userData.getPassedDays() + ". "
                + context.getString(R.string.single_day));
        setPhoto(context, views, R.id.imagep1, userData.getPartnerOneImage(), Images.P1, R.drawable.emptygirl);
        setPhoto(context, views, R.id.imagep2, userData.getPartnerTwoImage(), Images.P2, R.drawable.emptyboy);
        views.setImageViewResource(R.id.imageheart, R.drawable.littlemiddleheart2);

        // Tapping the notice opens HomeActivity; the intent carries no extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, "DWB_CHANNEL_ID")
                .setSmallIcon(R.drawable.littlemiddleheart2)
                .setCustomContentView(views)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        notificationManager.notify(STICKY_NOTIFICATION_ID, notification);
    }

    /**
     * The stored photo when one is flagged and its file holds data, else the placeholder.
     */
    private static void setPhoto(Context context, RemoteViews views, int viewId, String flag, Images image, int placeholder) {
        File file = FileUtils.getPhotoFile(context, image);
        // An empty flag means no photo was chosen. A missing file has length 0, so it also falls
        // back to the placeholder. inSampleSize 4 decodes a 4000x3000 photo at 1000x750, which
        // keeps the bitmap carried in the RemoteViews small.
        if (!"".equals(flag) && file.length() > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            views.setImageViewBitmap(viewId, BitmapFactory.decodeFile(file.getPath(), options));
        } else {
            views.setImageViewResource(viewId, placeholder);
        }
    }
}
