package com.mirovio.xdt.activitys;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

/**
 * Drawer toggle of the home screen, tied to its toolbar. MainActivity syncs it, adds it as the
 * drawer listener and turns its indicator off, so the round head image stays the navigation icon.
 */
class DrawerToggleListener extends ActionBarDrawerToggle {
    final MainActivity activity;

    DrawerToggleListener(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar,
                         int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }
}
