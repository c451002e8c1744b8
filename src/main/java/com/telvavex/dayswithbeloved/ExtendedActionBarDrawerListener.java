/*
 * Hides a banner ad while the navigation drawer is moving or open, and shows it again once the
 * drawer settles closed, otherwise keeping the normal action bar toggle behaviour.
 */
package com.telvavex.dayswithbeloved;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.telvavex.dayswithbeloved.activity.MainActivity;

public class ExtendedActionBarDrawerListener extends ActionBarDrawerToggle {

    AdView adView;
    DrawerLayout drawerLayout;
    /**
     * The AdView may be null, and both uses check it before changing visibility.
     */
    public ExtendedActionBarDrawerListener(Activity mActivity, DrawerLayout mDrawerLayout, Toolbar toolbar,
                                           int openDrawerContentDescRes, int closeDrawerContentDescRes, AdView view){
        super(mActivity, mDrawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        drawerLayout = mDrawerLayout;
        adView = view;
    }

    @Override
    public void onDrawerStateChanged (int newState){
        if(adView != null)
            adView.setVisibility(View.INVISIBLE);
        // The ad comes back only when the drawer is idle, the start drawer is closed and
        // MainActivity.showAdd allows ads; dragging or settling leaves it hidden.
        if(newState == DrawerLayout.STATE_IDLE && !drawerLayout.isDrawerOpen(GravityCompat.START) && MainActivity.showAdd) {
            if(adView != null)
                adView.setVisibility(View.VISIBLE);
        }
        super.onDrawerStateChanged(newState);

    }

}
