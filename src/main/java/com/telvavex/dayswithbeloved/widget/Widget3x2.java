/*
 * Provider for the 3x2 home-screen widget, showing both partner photos, their names, a heart and
 * the passed-day count. Each update loads settings through the base class and draws the count at
 * size 30 and the names at size 15 as font bitmaps. It then wires taps to the home activity and
 * lets the base fill photos and background starting from sample size 2. Every broadcast received
 * also redraws all instances of this provider.
 */
package com.telvavex.dayswithbeloved.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.telvavex.dayswithbeloved.FontBitmap;
import com.telvavex.dayswithbeloved.R;

public class Widget3x2 extends Widgets {


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Loads userData in the base; everything below reads it, so this call must stay first.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        RemoteViews remoteViews =
                new RemoteViews(context.getPackageName(), getLayoutId());

        // Read once and reused for all three text bitmaps, so the names share one font and one
        // name colour.
        String contentTextColor = userData.getContentTextColor();
        String nameTextColor = userData.getNameTextColor();
        String font = userData.getFontName();
        // The count is drawn as an image in the stored font, e.g. 7 days becomes "7. " plus the
        // single_day string.
        remoteViews.setImageViewBitmap(getPassedDaysTextId(),FontBitmap.getFontBitmap(context,
                userData.getPassedDays()+
                ". "+ context.getResources().getString(R.string.single_day), Color.parseColor(contentTextColor)
                ,30,font));
        // Partner names use the name colour, not the content colour used for the count.
        remoteViews.setImageViewBitmap(getPartnerOneTextId(),FontBitmap.getFontBitmap(context,
                userData.getPartnerOneName(), Color.parseColor(nameTextColor)
                ,15,font));
        remoteViews.setImageViewBitmap(getPartnerTwoTextId(),FontBitmap.getFontBitmap(context,
                userData.getPartnerTwoName(), Color.parseColor(nameTextColor)
                ,15,font));

        // Set before updateWidgetViews clones the views, so every retry keeps the tap handlers.
        createActivityIntent(context,appWidgetIds,remoteViews);

        // Sample 2 gives photo decodes at 2, 4 and 8 across the three attempts, and background
        // decodes at 4, 8 and 16.
        updateWidgetViews(context,appWidgetManager,appWidgetIds,remoteViews,2);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After the base re-arms the alarm and dispatches, all instances of this class are
        // redrawn, even for the alarm's actionless broadcast.
        super.onReceive(context, intent);

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, Widget3x2.class);
        onUpdate(context,mgr,mgr.getAppWidgetIds(cn));

    }

    @Override
    protected int getAllWrapperId() {
        return R.id.widget3x2all;
    }

    @Override
    protected int getPartnerOneImageId() {
        return R.id.widget21;
    }

    @Override
    protected int getPartnerOneTextId() {
        return R.id.textView13x2;
    }

    @Override
    protected int getMiddleHeartId() {
        return R.id.widget22;
    }

    @Override
    protected int getPartnerTwoImageId() {
        return R.id.widget23;
    }

    @Override
    protected int getPartnerTwoTextId() {
        return R.id.textView23x2;
    }

    @Override
    protected int getPassedDaysTextId() {
        return R.id.textView3x2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widgetmain3x2;
    }

    @Override
    protected int getBackgroundImageId() {
        return R.id.backgroundImage1;
    }
}
