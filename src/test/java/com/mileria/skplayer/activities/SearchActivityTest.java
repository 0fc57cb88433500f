package com.mileria.skplayer.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.DeviceLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mileria.skplayer.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typingListsMatchingTitlesAndTappingPlaysFromThatOne() throws Exception {
        DeviceLibrary.install();
        DeviceLibrary.addSong("Morning Light", "Ann", "First", "/music/morning.mp3", 1000);
        long river = DeviceLibrary.addSong("River Song", "Ben", "Second", "/music/river.mp3", 1000);
        long night = DeviceLibrary.addSong("Night Drive", "Cy", "Third", "/music/night.mp3", 1000);
        DeviceLibrary.addSong("O'Brien's Trip", "Dee", "Fourth", "/music/trip.mp3", 1000);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.search_results);

        ((EditText) activity.findViewById(R.id.search_text)).setText("ri");

        assertEquals(3, list.getCount());
        assertEquals("Night Drive", list.getItemAtPosition(0));
        assertEquals("O'Brien's Trip", list.getItemAtPosition(1));
        ((EditText) activity.findViewById(R.id.search_text)).setText("'Brien");
        assertEquals(1, list.getCount());

        ((EditText) activity.findViewById(R.id.search_text)).setText("iv");
        list.performItemClick(null, 1, 0);

        assertEquals("River Song", MusicPlayer.service.getTitle());
        assertTrue(MusicPlayer.service.isPlaying());
        assertArrayEquals(new long[]{night, river}, MusicPlayer.service.getQueue());
        assertEquals(NowPlayingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
