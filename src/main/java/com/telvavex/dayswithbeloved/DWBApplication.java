/*
 * Registers, at each process start, a low-importance channel with id DWB_CHANNEL_ID named after
 * the app, which builders posting with that id, such as ScheduleService's sticky notice, need to
 * exist first.
 */
package com.telvavex.dayswithbeloved;

import android.app.Application;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Creates the notification channel that every notice of the app posts to.
 */
public class DWBApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Creating a channel whose id already exists does not make a second one, so repeating this
        // on every start is harmless.
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder("DWB_CHANNEL_ID", NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.app_name))
                        .build());
    }
}
