/*
 * Shows the preference screen from the preferences resource in a fragment over the activity's
 * content. Whenever the dark or black theme switch changes, it flags the now-playing theme as
 * changed.
 */
package com.mileria.skplayer.activities;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.mileria.skplayer.utils.PreferencesUtility;

import mileria.skplayer.R;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            addPreferencesFromResource(R.xml.preferences);
            // Only these two keys get the listener; other preferences save without flagging a
            // theme change.
            findPreference("dark_theme").setOnPreferenceChangeListener(this);
            findPreference("black_theme").setOnPreferenceChangeListener(this);
        }

        /** A theme change makes the now-playing screen recreate itself. */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            PreferencesUtility.getInstance(getActivity()).setNowPlayingThemeChanged(true);
            // Returning true lets the new value be stored.
            return true;
        }
    }
}
