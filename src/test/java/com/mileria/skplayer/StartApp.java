package com.mileria.skplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mileria.skplayer.activities.NowPlayingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import mileria.skplayer.R;

/**
 * The app's start, with Robolectric as its host (kept out of the test run; run it with -Dtest=StartApp):
 * three songs in the library, NowPlayingActivity launched, Shuffle tapped in its options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DeviceLibrary.install();
        DeviceLibrary.addSong("Morning Light", "The Lanterns", "First Hours", "/sdcard/Music/morning_light.mp3", 184000);
        DeviceLibrary.addSong("River Song", "Ada Vale", "Northbound", "/sdcard/Music/river_song.mp3", 201000);
        DeviceLibrary.addSong("Night Drive", "Kilo Echo", "Neon Roads", "/sdcard/Music/night_drive.mp3", 236000);

        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_shuffle, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));

        System.out.println("Now playing: " + text(activity, R.id.song_title));
        System.out.println("Artist: " + text(activity, R.id.song_artist));
        System.out.println("Album: " + text(activity, R.id.song_album));
        System.out.println("Playing: " + MusicPlayer.service.isPlaying() + ", queue length: " + MusicPlayer.service.getQueueLength());
    }

    private static CharSequence text(NowPlayingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
