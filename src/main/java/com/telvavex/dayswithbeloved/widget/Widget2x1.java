/*
 * Provider for the 2x1 home-screen widget, which shows only the photos, the heart and the
 * passed-day count, with no partner names. Each update loads settings through the base class,
 * draws the count as a font bitmap at size 18 and wires taps to the home activity. It then lets
 * the base fill photos and background starting from sample size 4. Every broadcast received also
 * redraws all instances of this provider.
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

public class Widget2x1 extends Widgets {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Must run first: the base onUpdate loads userData, which every line below reads.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());

        // The count is rendered into a bitmap with the stored font and colour, not set as text.
        // For example, 120 passed days becomes "120. " followed by the single_day string.
        remoteViews.setImageViewBitmap(getPassedDaysTextId(),FontBitmap.getFontBitmap(context,
                userData.getPassedDays()+
                        ". "+ context.getResources().getString(R.string.single_day), Color.parseColor(userData.getContentTextColor())
                ,18,userData.getFontName()));
        // Done before updateWidgetViews, so the click handlers are already in the views that get
        // cloned for retries.
        createActivityIntent(context,appWidgetIds,remoteViews);
        // Starting sample 4 means photos are decoded at 4, then 8, then 16 if earlier attempts
        // throw; the background always uses twice the photo value.
        updateWidgetViews(context,appWidgetManager,appWidgetIds,remoteViews,4);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base re-arms the refresh alarm and dispatches standard actions; the call below then
        // redraws every instance of this class whatever the action, including the alarm's own
        // broadcast.
        super.onReceive(context, intent);

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, Widget2x1.class);
        onUpdate(context,mgr,mgr.getAppWidgetIds(cn));

    }

    @Override
    protected int getAllWrapperId() {
        return R.id.widget2x1all;
    }

    @Override
    protected int getPartnerOneImageId() {
        return R.id.widget1;
    }

    @Override
    protected int getPartnerOneTextId() {
        // Zero because this layout has no name views; this class's onUpdate never draws names, and
        // the base never reads this id.
        return 0;
    }

    @Override
    protected int getMiddleHeartId() {
        return R.id.widget12;
    }

    @Override
    protected int getPartnerTwoImageId() {
        return R.id.widget11;
    }

    @Override
    protected int getPartnerTwoTextId() {
        return 0;
    }

    @Override
    protected int getPassedDaysTextId() {
        return R.id.textView2x1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widgetmain2x1;
    }

    @Override
    protected int getBackgroundImageId() {
        return R.id.backgroundImage;
    }
}
