/*
 * Abstract base for the home-screen widget providers. Subclasses supply view and layout ids
 * through the abstract getters. onUpdate loads the shared user settings into userData, which all
 * later drawing reads, so subclasses call it before drawing. updateWidgetViews fills the partner
 * photos, masked to the theme shape, and the background into the RemoteViews, retrying with
 * coarser sampling if an attempt throws. A one-shot alarm five minutes ahead, re-armed on each
 * received broadcast, keeps the widgets refreshing until the last one is removed.
 */
package com.telvavex.dayswithbeloved.widget;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.AlarmManagerCompat;

import com.svgandroid.SVGParser;
import com.telvavex.dayswithbeloved.R;
import com.telvavex.dayswithbeloved.activity.HomeActivity;
import com.telvavex.dayswithbeloved.enums.Images;
import com.telvavex.dayswithbeloved.repository.SettingRepository;
import com.telvavex.dayswithbeloved.repository.UserData;
import com.telvavex.dayswithbeloved.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public abstract class Widgets extends AppWidgetProvider {
    /**
     * setRemoteViewImage sends decoded bitmaps only on API levels above this one; older releases
     * get a file URI instead.
     */
    public static final int MIN_VERSION_FOR_BITMP = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    /**
     * DST_IN keeps the destination (the photo) only where the source (the mask) is opaque and
     * scales it by the mask's alpha. One instance is reused for every masking pass.
     */
    private static final Xfermode sXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    protected SettingRepository repository;
    /**
     * Filled by getPreferences from onUpdate; null on an instance that has not run onUpdate, and
     * read by every drawing method below.
     */
    protected UserData userData;

    /**
     * The root view: it takes the tap intent, and setWidgetViews switches its background colour
     * between white and transparent.
     */
    protected abstract int getAllWrapperId();

    protected abstract int getPartnerOneImageId();

    /**
     * Name view ids are used only by subclass onUpdate methods; nothing in this class reads them.
     */
    protected abstract int getPartnerOneTextId();

    protected abstract int getMiddleHeartId();

    protected abstract int getPartnerTwoImageId();

    protected abstract int getPartnerTwoTextId();

    protected abstract int getPassedDaysTextId();

    protected abstract int getLayoutId();

    protected abstract int getBackgroundImageId();

    /**
     * The alarm's intent, kept so onDisabled can cancel it; it is set only on an instance that ran
     * setAlarm.
     */
    private PendingIntent pendingIntent;

    /**
     * Schedules one exact RTC_WAKEUP broadcast to the concrete provider class 5 * 60000 = 300000
     * ms, five minutes, from now. Request code 0 and the same component intent give the same
     * PendingIntent each time, so re-arming replaces the pending alarm.
     */
    private void setAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // FLAG_IMMUTABLE is added from API 23 (M); earlier releases get ONE_SHOT alone.
        int pendingFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, getClass()), pendingFlag);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 60000, pendingIntent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        setAlarm(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (pendingIntent == null) {
            // A new provider instance gets this broadcast, so the alarm's intent is looked up again.
            int pendingFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, getClass()), pendingFlag | PendingIntent.FLAG_NO_CREATE);
        }
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Up to three attempts, each with a coarser decode. For example, inSampleSize 2 tries photos
     * at 2, then 4, then 8; if all three throw, the widgets keep their previous content.
     * setWidgetViews changes the views it is given, hence the clone taken before the first
     * attempt.
     */
    protected void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews remoteViews, int inSampleSize) {
        // A retry starts again from a copy of the given views, without the failed attempt's bitmaps.
        RemoteViews given = remoteViews.clone();
        try {
            // Any exception from filling the views or from updateAppWidget moves on to the next
            // attempt.
            setWidgetViews(context, remoteViews, getPartnerOneImageId(), getPartnerTwoImageId(), getBackgroundImageId(), getAllWrapperId(), inSampleSize);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } catch (Exception e) {
            try {
                remoteViews = given.clone();
                setWidgetViews(context, remoteViews, getPartnerOneImageId(), getPartnerTwoImageId(), getBackgroundImageId(), getAllWrapperId(), 2 * inSampleSize);
                appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            } catch (Exception e1) {
                try {
                    remoteViews = given.clone();
                    setWidgetViews(context, remoteViews, getPartnerOneImageId(), getPartnerTwoImageId(), getBackgroundImageId(), getAllWrapperId(), 4 * inSampleSize);
                    appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                } catch (Exception e2) {

                }
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class routes update, enable and disable actions to onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent);
        // Each alarm fires only once, so re-arming on every broadcast but the last widget's removal
        // keeps the chain alive while widgets remain.
        if (!AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            setAlarm(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Must run before any subclass drawing, since userData is null until here.
        getPreferences(context);

    }

    /**
     * A tap on the root, either photo or the heart opens HomeActivity with the widget ids as an
     * extra. Request code 0 is shared by every widget size.
     */
    protected PendingIntent createActivityIntent(Context context, int[] appWidgetIds, RemoteViews remoteViews) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The whole id array is stored under the single-id key.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds);
        // Needed because the activity is started from outside any activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int pendingFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingFlag);
        remoteViews.setOnClickPendingIntent(getAllWrapperId(), pendingIntent);
        remoteViews.setOnClickPendingIntent(getPartnerOneImageId(), pendingIntent);
        remoteViews.setOnClickPendingIntent(getMiddleHeartId(), pendingIntent);
        remoteViews.setOnClickPendingIntent(getPartnerTwoImageId(), pendingIntent);

        return pendingIntent;
    }

    protected void getPreferences(Context context) {
        repository = SettingRepository.getInstance(context);
        userData = repository.getUserData();
    }

    /**
     * Maps the stored theme name to a background drawable. "heart" falls through to the "default"
     * case, so both give bg1, and any unknown name also gives bg1. For example, "stars" gives bg4.
     */
    protected int getThemeResource(String theme) {

        switch (theme) {
            case "round":
                return R.drawable.bg3;
            case "square":
                return R.drawable.bg2;
            case "heart":

            case "default":
                return R.drawable.bg1;
            case "stars":
                return R.drawable.bg4;
        }
        return R.drawable.bg1;
    }

    /**
     * Builds a black shape of the given size on a transparent ARGB_8888 canvas. "round" and
     * "default" draw an oval filling the bounds; "heart" and "stars" draw a raw SVG scaled to
     * width x height; any other theme leaves the mask fully transparent. Streams close through
     * try-with-resources, and an IOException propagates to the caller.
     */
    public Bitmap getMaskBitmap(int width, int height, Context context) throws IOException {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        String theme = userData.getTheme();

        if ("round".equals(theme) || "default".equals(theme)) {
            canvas.drawOval(new RectF(0, 0, width, height), paint);
        } else if ("heart".equals(theme)) {
            try (InputStream heart = context.getResources().openRawResource(R.raw.heart)) {
                canvas.drawPicture(SVGParser.getSVGFromInputStream(heart, width, height).getPicture());
            }
        } else if ("stars".equals(theme)) {
            try (InputStream star = context.getResources().openRawResource(R.raw.star)) {
                canvas.drawPicture(SVGParser.getSVGFromInputStream(star, width, height).getPicture());
            }
        }

        return output;
    }

    @SuppressLint("WrongConstant")
    void setWidgetViews(Context context, RemoteViews remoteViews, int p1, int p2, int bg, int whole, int sampleSize) {
        // Each image view first gets an empty URI, so a view with no usable image below ends up
        // with an empty source.
        remoteViews.setImageViewUri(p1, Uri.parse(""));
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Asks for the full pixels, not only the dimensions.
        bmOptions.inJustDecodeBounds = false;
        // getPhotoFile creates missing files empty, so a length above zero is the test for a
        // stored copy.
        File f1 = FileUtils.getPhotoFile(context, Images.P1);
        File f2 = FileUtils.getPhotoFile(context, Images.P2);
        File f3 = FileUtils.getPhotoFile(context, Images.BG);

        // Needs both a stored image path in the settings and a non-empty local file.
        if (!userData.getPartnerOneImage().equals("") && f1.length() > 0) {
            // bmOptions is shared by all three decodes, so inSampleSize is reset before each one.
            bmOptions.inSampleSize = sampleSize;
            setRemoteViewImage(remoteViews, p1, bmOptions, f1, context, true);
        }
        remoteViews.setImageViewUri(p2, Uri.parse(""));
        if (!userData.getPartnerTwoImage().equals("") && f2.length() > 0) {
            bmOptions.inSampleSize = sampleSize;
            setRemoteViewImage(remoteViews, p2, bmOptions, f2, context, true);
        }

        remoteViews.setViewVisibility(bg, View.VISIBLE);
        remoteViews.setInt(whole, "setBackgroundColor", Color.WHITE);
        remoteViews.setImageViewUri(bg, Uri.parse(""));
        // "skgodefault" selects the theme drawable instead of a user file; for example, theme
        // "round" shows bg3.
        if (userData.getBackgroundImage().equals("skgodefault")) {
            remoteViews.setImageViewResource(bg, getThemeResource(userData.getTheme()));
        } else if (!userData.getBackgroundImage().equals("") && f3.length() > 0) {
            // Doubling halves each dimension again. With sampleSize 2, inSampleSize 4 decodes a
            // quarter of the width and height, a sixteenth of the pixels.
            bmOptions.inSampleSize = sampleSize * 2;
            // The background is never masked, so it keeps its rectangular shape.
            setRemoteViewImage(remoteViews, bg, bmOptions, f3, context, false);

        }

        if (userData.isTransparent()) {
            remoteViews.setViewVisibility(bg, View.INVISIBLE);
            remoteViews.setInt(whole, "setBackgroundColor", Color.TRANSPARENT);
        }
    }

    /**
     * Prefers the given file. Otherwise it falls back to the file at the path of the stored
     * background image URI, for whichever view is being set. Exceptions here are printed and not
     * rethrown, so they never reach the retries in updateWidgetViews.
     */
    private void setRemoteViewImage(RemoteViews remoteViews, int viewId, BitmapFactory.Options bmOptions, File file, Context context, boolean needMasking) {
        try {
            if (file.exists() && file.isFile() && file.length() > 0) {
                // Above the threshold the image is decoded and masked here; below it the host
                // reads the file through a file URI, with no masking or sampling.
                if (Build.VERSION.SDK_INT > MIN_VERSION_FOR_BITMP) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bmOptions);
                    bitmap = getBitmapWithMask(bitmap, context, needMasking);
                    remoteViews.setImageViewBitmap(viewId, bitmap);
                } else {
                    remoteViews.setImageViewUri(viewId, Uri.fromFile(file));
                }
            } else {
                File backgroundFile = new File(Uri.parse(userData.getBackgroundImage()).getPath());
                if (backgroundFile.exists() && backgroundFile.isFile() && backgroundFile.length() > 0) {
                    if (Build.VERSION.SDK_INT > MIN_VERSION_FOR_BITMP) {
                        Bitmap bitmap = BitmapFactory.decodeFile(backgroundFile.getPath(), bmOptions);
                        bitmap = getBitmapWithMask(bitmap, context, needMasking);
                        remoteViews.setImageViewBitmap(viewId, bitmap);
                    } else {
                        remoteViews.setImageViewUri(viewId, Uri.fromFile(backgroundFile));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Masks only when needMasking is set and the theme is one of the four shaped ones. "square"
     * and any other theme return the photo unchanged. On an exception the original, unmasked
     * bitmap is returned.
     */
    private Bitmap getBitmapWithMask(Bitmap bitmap, Context context, boolean needMasking) {
        String theme = userData.getTheme();
        if (needMasking && ("round".equals(theme)
                || "default".equals(theme)
                || "heart".equals(theme)
                || "stars".equals(theme))) {
            try {

                // The mask takes the decoded photo's size, so the shape is stretched to the
                // photo's aspect ratio.
                Bitmap mask = getMaskBitmap(bitmap.getWidth(), bitmap.getHeight(), context);


                Bitmap result = Bitmap.createBitmap(mask.getWidth(),
                        mask.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint.setXfermode(sXfermode);
                // The photo is drawn first as the destination; the mask drawn over it with DST_IN
                // then clears every pixel outside the shape.
                canvas.drawBitmap(bitmap, 0, 0, null);
                canvas.drawBitmap(mask, 0, 0, paint);
                paint.setXfermode(null);


                return result;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }



}
