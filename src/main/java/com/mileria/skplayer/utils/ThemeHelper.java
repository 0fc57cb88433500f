package com.mileria.skplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ThemeHelper {

    /** The key of the chosen theme: dark, black or light, as the screens' r() methods choose it. */
    public static String getThemeKey(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("dark_theme", false) ? "dark" : preferences.getBoolean("black_theme", false) ? "black" : "light";
    }
}
