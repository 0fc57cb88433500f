/*
 * Hosts the now-playing screen: it shows the fragment chosen by a stored id, applies a full-screen
 * theme, and recreates itself when the now-playing theme has changed.
 */
package com.mileria.skplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import b.j.a.p;

import com.mileria.skplayer.utils.NavigationUtils;
import com.mileria.skplayer.utils.PreferencesUtility;

import d.a.a.p.e_2;

import mileria.skplayer.R;

public class NowPlayingActivity extends BaseActivity implements d.a.a.p.a_2, e_2, d.a.a.p.c_2 {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_nowplaying);
        // Falls back to id sk3 when the fragment_id file has no stored choice.
        b.j.a.d_2 fragment = NavigationUtils.getFragmentForNowPlayingId(getSharedPreferences("fragment_id", Context.MODE_PRIVATE).getString("nowplaying_fragment_id", "sk3"));
        p transaction = w().b();
        transaction.m(R.id.container, fragment);
        transaction.g();
    }


    @Override
    public int r() {
        // Same dark, then black, then light order as InAppBillingActivity.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? R.style.AppTheme_FullScreen_Dark :
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("black_theme", false) ? R.style.AppTheme_FullScreen_Black : R.style.AppTheme_FullScreen_Light;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (PreferencesUtility.getInstance(this).didNowPlayingThemeChange()) {
            // The flag is cleared before recreate, so the new instance's onResume does not
            // recreate again.
            PreferencesUtility.getInstance(this).setNowPlayingThemeChanged(false);
            recreate();
        }
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public int m() {
        return 0;
    }
}
