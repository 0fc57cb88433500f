package com.mileria.skplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.mileria.skplayer.activities.NowPlayingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import mileria.skplayer.R;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private long a;
    private long b;
    private long c;
    private ISKService service;

    @Before
    public void setUp() {
        DeviceLibrary.install();
        a = DeviceLibrary.addSong("Alpha", "Ann", "First", "/music/alpha.mp3", 1000);
        b = DeviceLibrary.addSong("Bravo", "Ben", "Second", "/music/bravo.mp3", 2000);
        c = DeviceLibrary.addSong("Charlie", "Cy", "Third", "/music/charlie.mp3", 3000);
        service = ISKService.Stub.asInterface(Robolectric.setupService(MusicService.class).onBind(null));
    }

    @Test
    public void proxyParcelsEveryCallToTheService() throws Exception {
        Binder stub = (Binder) Robolectric.setupService(MusicService.class).onBind(null);
        ISKService proxy = ISKService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        });
        assertFalse(proxy instanceof MusicService);

        proxy.enqueue(new long[]{a, b, c}, 0, 0, 0);
        proxy.play();
        proxy.next();

        assertEquals("Bravo", proxy.getCurrentTrack().title);
        assertEquals("/music/bravo.mp3", proxy.getCurrentTrack().path);
        assertEquals("Bravo", proxy.getTitle());
        assertEquals("Ben", proxy.getArtist());
        assertArrayEquals(new long[]{a, b, c}, proxy.getQueue());
        assertTrue(proxy.isPlaying());
        assertEquals(6000, proxy.getTotalDuration());
        assertTrue(proxy.removeItem(c, 2));
        assertEquals(-1, proxy.findPosition(c));
    }

    @Test
    public void shuffleInTheMenuPlaysEverySong() throws Exception {
        ContentValues ringtone = new ContentValues();
        ringtone.put("title", "Ring");
        ringtone.put("is_music", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ringtone);
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.action_shuffle, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));

        long[] queue = MusicPlayer.service.getQueue();
        Arrays.sort(queue);
        assertArrayEquals(new long[]{a, b, c}, queue);
        assertEquals(1, MusicPlayer.service.getShuffleMode());
        assertTrue(MusicPlayer.service.isPlaying());
    }

    @Test
    public void serviceChangesReachListenersOfTheScreen() throws Exception {
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceLibrary.Recorder recorder = new DeviceLibrary.Recorder();
        activity.addListener(recorder);

        MusicPlayer.playAll(new long[]{a, b}, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.calls.contains("playlist"));
        recorder.calls.clear();
        MusicPlayer.next();
        MusicPlayer.service.setRepeatMode(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("meta", "refresh"), recorder.calls);
    }

    @Test
    public void shuffleOrderStartsWithTheCurrentEntryAndUndoes() throws Exception {
        service.enqueue(new long[]{a, b, c}, 1, 0, 1);

        int[] indices = service.getIndices();
        assertEquals(1, indices[0]);
        Arrays.sort(indices);
        assertArrayEquals(new int[]{0, 1, 2}, indices);
        service.setShuffle(false);
        assertArrayEquals(new int[]{0, 1, 2}, service.getIndices());
        assertEquals("Bravo", service.getTitle());
    }

    @Test
    public void repeatModeDecidesWhatComesAfterTheEnds() throws Exception {
        service.enqueue(new long[]{a, b, c}, 2, 0, 0);
        service.play();
        assertEquals(-1, service.resolveIndex(2, 1));
        assertEquals(-1, service.resolveIndex(0, -1));
        service.next();
        assertEquals(0, service.getState());

        service.setRepeatMode(2);
        assertEquals(0, service.resolveIndex(2, 1));
        assertEquals(2, service.resolveIndex(0, -1));
        service.play();
        service.next();
        assertEquals("Alpha", service.getTitle());
        assertTrue(service.isPlaying());
    }

    @Test
    public void anEndedTrackRepeatsOrGivesWayToTheNext() throws Exception {
        service.enqueue(new long[]{a, b}, 0, 0, 0);
        service.setRepeatMode(1);
        service.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Alpha", service.getTitle());
        assertTrue(service.isPlaying());

        service.setRepeatMode(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Bravo", service.getTitle());
        assertTrue(service.isPlaying());
    }

    @Test
    public void moveAndRemoveKeepTheCurrentEntry() throws Exception {
        service.enqueue(new long[]{a, b, c}, 1, 0, 0);

        service.moveItem(1, 0);
        assertArrayEquals(new long[]{b, a, c}, service.getQueue());
        service.moveItem(2, 0);
        assertArrayEquals(new long[]{c, b, a}, service.getQueue());
        assertEquals("Bravo", service.getTitle());

        assertFalse(service.removeItem(a, 0));
        assertTrue(service.removeItem(c, 0));
        assertEquals("Bravo", service.getTitle());
        assertTrue(service.removeItem(b, 0));
        assertArrayEquals(new long[]{a}, service.getQueue());
        assertEquals("Alpha", service.getTitle());
    }

    @Test
    public void aFailingTrackGivesTrackErrorAndMovesOn() throws Exception {
        ShadowMediaPlayer.addException(DataSource.toDataSource("/music/alpha.mp3"), new IOException("unreadable"));

        service.enqueue(new long[]{a, b}, 0, 0, 0);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent error = sent.stream().filter(i -> "com.mileria.skplayer.trackerror".equals(i.getAction())).findFirst().get();
        assertEquals("Alpha", error.getStringExtra("trackname"));
        assertEquals("Bravo", service.getTitle());
        service.open("/music/missing.mp3");
        assertEquals("Bravo", service.getTitle());
    }
}
