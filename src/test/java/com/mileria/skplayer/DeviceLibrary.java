package com.mileria.skplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.mileria.skplayer.listeners.OnPlaylistChangedListener;

import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

/** The host's part: the device's media library, its files, and the playback service for bindService. */
public final class DeviceLibrary {

    /** Registers the media-store stand-in and hands the real playback service's binder to bindService. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        MusicPlayer.service = null;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
                new ComponentName(app, MusicService.class), Robolectric.setupService(MusicService.class).onBind(null));
    }

    /** Adds a song to the library and its file to the player; returns its id. */
    public static long addSong(String title, String artist, String album, String path, int duration) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("_data", path);
        values.put("duration", duration);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values).getLastPathSegment());
    }

    /** A listener that writes down the calls it gets. */
    public static final class Recorder implements OnPlaylistChangedListener {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onPlaylistChanged() {
            calls.add("playlist");
        }

        @Override
        public void onMetaChanged() {
            calls.add("meta");
        }

        @Override
        public void onRefresh() {
            calls.add("refresh");
        }
    }
}
