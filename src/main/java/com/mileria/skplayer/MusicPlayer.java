/*
 * Static front through which the screens reach the playback service. bindToService starts a
 * binding. The shared service field is set from outside this class, and every playback call goes
 * through it. While service is null, each playback call does nothing or returns null or 0. Each
 * call also swallows RemoteException, so callers never see a failure. A ServiceToken keeps the
 * context and callback of one binding, so unbindFromService releases exactly that pair.
 */
package com.mileria.skplayer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.mileria.skplayer.helpers.SongLoader;
import com.mileria.skplayer.helpers.Track;

import java.util.List;

/** The screens' way to the playback service. */
public class MusicPlayer {
    /**
     * Shared by all screens and read by every playback call below; it stays null until assigned
     * from outside this class.
     */
    public static ISKService service = null;

    /** Binds context to the playback service; null when binding fails. */
    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        // BIND_AUTO_CREATE creates the service if it isn't running; a false result means no
        // connection will come, so no token is made.
        if (context.bindService(new Intent(context, MusicService.class), callback, Context.BIND_AUTO_CREATE)) {
            return new ServiceToken(context, callback);
        }
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        // The token must come from a successful bindToService; a null token throws
        // NullPointerException here.
        token.context.unbindService(token.callback);
    }

    /** Plays every song of the library in random order. */
    public static void shuffleAll(Context context) {
        // Loads the whole library (no selection), sorted by title, and copies the ids in that
        // order.
        List<Track> songs = SongLoader.getSongs(context, null, null);
        long[] list = new long[songs.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = songs.get(i).id;
        }
        // An empty library or an unbound service does nothing; index -1 with mode 1 lets the
        // service start at the head of a shuffled order, so play begins on a random song.
        if (service != null && list.length > 0) {
            try {
                service.enqueue(list, -1, 0, 1);
                service.play();
            } catch (RemoteException e) {
            }
        }
    }

    /** Plays list in order, from the entry at position. */
    public static void playAll(long[] list, int position) {
        if (service != null) {
            try {
                // Mode 0 keeps the list's order; an out-of-range position makes the service start
                // at the first entry.
                service.enqueue(list, position, 0, 0);
                service.play();
            } catch (RemoteException e) {
            }
        }
    }

    public static void playOrPause() {
        if (service != null) {
            try {
                service.toggle();
            } catch (RemoteException e) {
            }
        }
    }

    public static void next() {
        if (service != null) {
            try {
                service.next();
            } catch (RemoteException e) {
            }
        }
    }

    public static void previous() {
        if (service != null) {
            try {
                service.previous();
            } catch (RemoteException e) {
            }
        }
    }

    public static Track getCurrentTrack() {
        if (service != null) {
            try {
                return service.getCurrentTrack();
            } catch (RemoteException e) {
            }
        }
        return null;
    }

    public static int getAudioSessionId() {
        if (service != null) {
            try {
                return service.getAudioSessionId();
            } catch (RemoteException e) {
            }
        }
        return 0;
    }

    public static final class ServiceToken {
        private final Context context;
        private final ServiceConnection callback;

        ServiceToken(Context context, ServiceConnection callback) {
            this.context = context;
            this.callback = callback;
        }
    }
}
