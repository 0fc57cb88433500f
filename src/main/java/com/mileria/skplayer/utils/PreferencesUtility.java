/*
 * Keeps one instance per application context over the default shared preferences, and stores the
 * now-playing theme-changed flag. Making an instance reads the ad-free flag into a static field.
 * isAdFree and setAdFree only touch that static field and never write preferences.
 */
package com.mileria.skplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import mileria.skplayer.R;

public final class PreferencesUtility {
    private static final String NOW_PLAYING_THEME_CHANGED = "now_playing_theme_changed";
    private static PreferencesUtility sInstance;
    private static boolean adFree;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferencesUtility(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        adFree = preferences.getBoolean(context.getString(R.string.remove_ads_key), false);
    }

    /** The instance of the application; making it takes the ad-free state from the preferences. */
    public static PreferencesUtility getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context gets a new instance, which rereads the ad-free flag.
        if (sInstance == null || sInstance.context != application) {
            sInstance = new PreferencesUtility(application);
        }
        return sInstance;
    }

    public static boolean isAdFree() {
        return adFree;
    }

    public static void setAdFree(boolean value) {
        adFree = value;
    }

    public boolean didNowPlayingThemeChange() {
        return preferences.getBoolean(NOW_PLAYING_THEME_CHANGED, false);
    }

    public void setNowPlayingThemeChanged(boolean value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        preferences.edit().putBoolean(NOW_PLAYING_THEME_CHANGED, value).apply();
    }
}
