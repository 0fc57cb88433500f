package com.mileria.skplayer;

import android.app.Application;

import com.mileria.skplayer.utils.PreferencesUtility;

public class SKPlayerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the stored ad-free state before any screen handles a menu item.
        PreferencesUtility.getInstance(this);
    }
}
