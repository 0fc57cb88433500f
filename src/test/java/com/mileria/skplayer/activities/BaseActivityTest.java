package com.mileria.skplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.widget.Toolbar;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.DeviceLibrary;
import com.mileria.skplayer.utils.PreferencesUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mileria.skplayer.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DeviceLibrary.install();
        DeviceLibrary.addSong("Alpha", "Ann", "First", "/music/alpha.mp3", 1000);
    }

    private NowPlayingActivity launch() {
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(NowPlayingActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void bindsAndHandsBroadcastsToListeners() {
        ActivityController<NowPlayingActivity> controller = Robolectric.buildActivity(NowPlayingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MusicPlayer.service);
        DeviceLibrary.Recorder recorder = new DeviceLibrary.Recorder();
        controller.get().addListener(recorder);

        app.sendBroadcast(new Intent("com.mileria.skplayer.metachanged"));
        app.sendBroadcast(new Intent("com.mileria.skplayer.playlistchanged"));
        app.sendBroadcast(new Intent("com.mileria.skplayer.trackerror").putExtra("trackname", "Broken Song"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[meta, playlist]", recorder.calls.toString());
        assertEquals("Error playing Broken Song", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(controller.get()));
    }

    @Test
    public void broadcastsReachAStoppedScreenNeverAndARestartedOneOnce() {
        ActivityController<NowPlayingActivity> controller = Robolectric.buildActivity(NowPlayingActivity.class).setup();
        DeviceLibrary.Recorder recorder = new DeviceLibrary.Recorder();
        controller.get().addListener(recorder);

        controller.pause().stop();
        app.sendBroadcast(new Intent("com.mileria.skplayer.playlistchanged"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", recorder.calls.toString());

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        recorder.calls.clear();
        app.sendBroadcast(new Intent("com.mileria.skplayer.playlistchanged"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[playlist]", recorder.calls.toString());
    }

    @Test
    public void searchWaitsForTheLoadedAdToClose() {
        NowPlayingActivity activity = launch();

        tap(activity, R.id.action_search);
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpensStraightAwayWhenAdFree() {
        NowPlayingActivity activity = launch();
        PreferencesUtility.setAdFree(true);

        tap(activity, R.id.action_settings);

        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void equalizerShowsOnlyWithAPanelAndOpensItForTheSession() throws Exception {
        Toolbar toolbar = launch().findViewById(R.id.toolbar);
        assertNull(toolbar.getMenu().findItem(R.id.action_equalizer));

        ResolveInfo panel = new ResolveInfo();
        panel.activityInfo = new ActivityInfo();
        panel.activityInfo.packageName = "com.example.equalizer";
        panel.activityInfo.name = "com.example.equalizer.Panel";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL), panel);
        NowPlayingActivity activity = launch();
        tap(activity, R.id.action_equalizer);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, started.getAction());
        assertEquals(MusicPlayer.service.getAudioSessionId(), started.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1));
        assertEquals(AudioEffect.CONTENT_TYPE_MUSIC, started.getIntExtra(AudioEffect.EXTRA_CONTENT_TYPE, -1));
    }

    @Test
    public void homeGoesBack() {
        NowPlayingActivity activity = launch();

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
