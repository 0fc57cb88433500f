package com.mileria.skplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.DeviceLibrary;
import com.mileria.skplayer.utils.PreferencesUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mileria.skplayer.R;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(NowPlayingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSongPlayingFollowsNextAndRecreatesOnThemeChange() throws Exception {
        DeviceLibrary.install();
        long a = DeviceLibrary.addSong("Alpha", "Ann", "First", "/music/alpha.mp3", 1000);
        long b = DeviceLibrary.addSong("Bravo", "Ben", "Second", "/music/bravo.mp3", 1000);
        ActivityController<NowPlayingActivity> controller = Robolectric.buildActivity(NowPlayingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MusicPlayer.playAll(new long[]{a, b}, 0);
        shadowOf(Looper.getMainLooper()).idle();
        NowPlayingActivity activity = controller.get();
        assertEquals("Alpha", text(activity, R.id.song_title));
        assertEquals("Ann", text(activity, R.id.song_artist));

        activity.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bravo", text(activity, R.id.song_title));
        assertEquals("Second", text(activity, R.id.song_album));

        PreferencesUtility.getInstance(app).setNowPlayingThemeChanged(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(activity, controller.get());
        assertFalse(PreferencesUtility.getInstance(app).didNowPlayingThemeChange());
    }

    @Test
    public void takesTheThemeThatRPicks() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("black_theme", true).commit();

        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();

        assertEquals(R.style.AppTheme_FullScreen_Black, (int) shadowOf(activity).callGetThemeResId());
    }
}
