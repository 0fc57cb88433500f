/*
 * Runs playback in a Service whose binder, ServiceStub, holds all the state. That state is a queue
 * of media-store ids, an order list of queue indices giving play order, the current queue index,
 * and the state, shuffle and repeat modes. Clients edit the queue through enqueue, enqueueNext,
 * moveItem and removeItem, which keep order aligned with the queue. load opens the current entry's
 * file in a single MediaPlayer, and step and resolveIndex walk the order. Track details are
 * queried from the media store on each request, and changes are announced by broadcasts whose
 * action names start with com.mileria.skplayer.
 */
package com.mileria.skplayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.MediaStore.Audio.Media;

import com.mileria.skplayer.helpers.SongLoader;
import com.mileria.skplayer.helpers.Track;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The playback service. Its queue holds media-store audio ids; the play order holds the queue's
 * indices in the order they play. Changes are announced with the broadcasts BaseActivity listens for.
 */
public class MusicService extends Service {
    /**
     * One binder per service instance; onBind hands it to every client, so all clients share one
     * queue and one player.
     */
    private final ServiceStub binder = new ServiceStub();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Frees the player's native resources; playback calls on the binder fail after this.
        binder.player.release();
        super.onDestroy();
    }

    private final class ServiceStub extends ISKService.Stub implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
        /**
         * Reused for every track, because load resets it before each new data source.
         */
        private final MediaPlayer player = new MediaPlayer();
        private final List<Long> queue = new ArrayList<>();
        /**
         * Holds each queue index once; order.get(k) is the queue index that plays k-th.
         */
        private final List<Integer> order = new ArrayList<>();
        private final Random random = new Random();
        /**
         * -1 means no entry is selected; load then loads nothing, and getTrack returns null.
         */
        private int current = -1;
        private int shuffleMode;
        private int repeatMode;
        /**
         * 0 means nothing is loaded, 1 loaded but not playing, and 2 playing, as load, pause and
         * stop set it; isPlaying tests for 2.
         */
        private int state;
        /**
         * Set to 100 for local paths in load, otherwise by buffering callbacks;
         * getBufferedPosition scales the duration by it.
         */
        private int bufferedPercent;
        private boolean loaded;
        /**
         * Wall-clock time of the last state change, set only by setState.
         */
        private long timestamp;

        ServiceStub() {
            player.setOnCompletionListener(this);
            player.setOnBufferingUpdateListener(this);
        }

        private void notifyChange(String what) {
            // The action is the prefix plus what, e.g. playstatechanged gives
            // com.mileria.skplayer.playstatechanged.
            sendBroadcast(new Intent("com.mileria.skplayer." + what));
        }

        private void setState(int newState) {
            // Setting the same state again sends no broadcast and keeps the old timestamp.
            if (state != newState) {
                state = newState;
                timestamp = System.currentTimeMillis();
                notifyChange("playstatechanged");
            }
        }

        /**
         * Loads the current entry at position ms, starting it when play is set. A track that can't be
         * opened is reported with trackerror, and the next one in play order is tried.
         */
        private void load(long position, boolean play) {
            // Cleared first so that a failed load leaves play() reloading rather than starting an
            // unprepared player.
            loaded = false;
            player.reset();
            // At most one try per queue entry, so a queue where no file opens ends instead of
            // looping; with 3 entries all failing, three trackerror broadcasts go out and the
            // state becomes 0.
            for (int tries = 0; current >= 0 && tries < queue.size() && !loaded; tries++) {
                Track track = getTrack(current);
                try {
                    if (track == null) {
                        // A missing media-store row takes the same error path as an unreadable
                        // file.
                        throw new FileNotFoundException();
                    }
                    player.setDataSource(track.path);
                    player.prepare();
                    // Only the first try uses the requested position; each failure resets it to 0
                    // for the next track.
                    player.seekTo((int) position);
                    // Paths starting with / are local files and count as fully buffered; others
                    // wait for buffering callbacks.
                    bufferedPercent = track.path.startsWith("/") ? 100 : 0;
                    loaded = true;
                } catch (IOException | RuntimeException e) {
                    player.reset();
                    sendBroadcast(new Intent("com.mileria.skplayer.trackerror").putExtra("trackname", track == null ? "" : track.title));
                    // Past the end without repeat-all, resolveIndex gives -1, which ends the loop.
                    current = resolveIndex(current, 1);
                    position = 0;
                }
            }
            if (loaded && play) {
                player.start();
            }
            // playstatechanged goes out only if the state changed, but metachanged goes out every
            // time.
            setState(loaded ? (play ? 2 : 1) : 0);
            notifyChange("metachanged");
        }

        /** Moves steps entries along the play order, playing on if it was playing; stops past the end. */
        private void step(int steps) {
            // E.g. with order [2,0,1] and current 0, steps 1 gives 1 and steps -1 gives 2.
            int target = resolveIndex(current, steps);
            if (target < 0) {
                stop();
            } else {
                current = target;
                // Keeps playing only if it was playing; a paused player gets the new track loaded
                // but paused.
                load(0, state == 2);
            }
        }

        /** Where index i goes when the entry at from moves to to. */
        private int moved(int i, int from, int to) {
            // E.g. moving from 1 to 3: index 1 becomes 3, indices 2 and 3 shift down to 1 and 2,
            // and 0 or 4 stay.
            if (i == from) {
                return to;
            }
            if (from < i && i <= to) {
                return i - 1;
            }
            // Moving upward, e.g. from 3 to 1, indices 1 and 2 shift up to 2 and 3.
            return to <= i && i < from ? i + 1 : i;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Repeat mode 1 replays the same track; any other mode advances, stopping at the end
            // unless mode 2 wraps.
            if (repeatMode == 1) {
                player.seekTo(0);
                player.start();
            } else {
                step(1);
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferedPercent = percent;
        }

        @Override
        public void open(String path) {
            // Looks the file up by its path in the media store, so only a library song can be
            // opened.
            List<Track> songs = SongLoader.getSongs(MusicService.this, Media.DATA + " = ?", new String[]{path});
            if (songs.isEmpty()) {
                sendBroadcast(new Intent("com.mileria.skplayer.trackerror").putExtra("trackname", path));
            } else {
                // Replaces the whole queue with this one song, keeping the current shuffle mode.
                enqueue(new long[]{songs.get(0).id}, 0, 0, shuffleMode);
            }
        }

        @Override
        public void enqueue(long[] list, int index, long position, int mode) {
            queue.clear();
            for (long id : list) {
                queue.add(id);
            }
            // An out-of-range index, such as -1, leaves the choice of first entry to the play
            // order below.
            current = index >= 0 && index < queue.size() ? index : -1;
            // Must run after current is set, so that a shuffled order puts the chosen entry first,
            // and before order.get(0) is read.
            setShuffleMode(mode);
            if (current < 0 && !queue.isEmpty()) {
                current = order.get(0);
            }
            notifyChange("playlistchanged");
            // Loads without starting, so callers follow with play().
            load(position, false);
        }

        @Override
        public void enqueueNext(long[] list, int index, long position, int mode) {
            // An empty queue takes the list as a new queue, using index, position and mode.
            if (queue.isEmpty()) {
                enqueue(list, index, position, mode);
                return;
            }
            // New ids go right after the current queue index, and their turns come right after the
            // current entry's turn.
            int at = current + 1;
            int orderAt = order.indexOf(current) + 1;
            // Indices at or past the insert point shift by the list length, e.g. current 1 with 2
            // new ids: old index 2 becomes 4, and 2 and 3 become the new entries.
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) >= at) {
                    order.set(i, order.get(i) + list.length);
                }
            }
            for (int i = 0; i < list.length; i++) {
                queue.add(at + i, list[i]);
                order.add(orderAt + i, at + i);
            }
            notifyChange("playlistchanged");
        }

        @Override
        public void play() {
            // With nothing loaded (new queue, stopped, or failed), the current entry reloads from
            // 0 and starts.
            if (!loaded) {
                load(0, true);
                return;
            }
            player.start();
            setState(2);
        }

        @Override
        public void pause() {
            // Only a playing player is paused; other states are left as they are.
            if (state == 2) {
                player.pause();
                setState(1);
            }
        }

        @Override
        public void toggle() {
            if (isPlaying()) {
                pause();
            } else {
                play();
            }
        }

        @Override
        public void stop() {
            // A stopped MediaPlayer needs preparing again, so loaded is cleared and the next play
            // reloads.
            if (loaded) {
                player.stop();
                loaded = false;
            }
            setState(0);
        }

        @Override
        public void next() {
            step(1);
        }

        @Override
        public void previous() {
            step(-1);
        }

        @Override
        public void setCurrentIndex(int index) {
            // The index is not checked; an invalid one loads nothing and ends in state 0.
            current = index;
            load(0, state == 2);
        }

        @Override
        public void seekTo(long position) {
            if (loaded) {
                player.seekTo((int) clampPosition(position));
            }
        }

        @Override
        public long clampPosition(long position) {
            // The duration comes from the media-store row and is 0 without one, so every position
            // then clamps to 0.
            return Math.max(0, Math.min(position, getDuration()));
        }

        @Override
        public void setShuffle(boolean enabled) {
            setShuffleMode(enabled ? 1 : 0);
        }

        /** Rebuilds the play order: queue order, or shuffled with the current entry first. */
        @Override
        public void setShuffleMode(int mode) {
            shuffleMode = mode;
            // The order is rebuilt from scratch, discarding any earlier shuffle.
            order.clear();
            for (int i = 0; i < queue.size(); i++) {
                order.add(i);
            }
            if (mode == 1) {
                Collections.shuffle(order, random);
                // Puts the current entry first, e.g. [3,0,2,1] with current 2 becomes [2,3,0,1].
                if (current >= 0) {
                    order.remove(Integer.valueOf(current));
                    order.add(0, current);
                }
            }
            notifyChange("refresh");
        }

        @Override
        public int getShuffleMode() {
            return shuffleMode;
        }

        @Override
        public void setRepeatMode(int mode) {
            repeatMode = mode;
            notifyChange("refresh");
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void moveItem(int from, int to) {
            // remove(from) runs before add(to), so to counts in the queue without the moved item.
            queue.add(to, queue.remove(from));
            current = moved(current, from, to);
            // A shuffled order keeps each entry's turn; otherwise the order stays the queue's.
            for (int i = 0; shuffleMode == 1 && i < order.size(); i++) {
                order.set(i, moved(order.get(i), from, to));
            }
            notifyChange("playlistchanged");
        }

        @Override
        public boolean removeItem(long id, int index) {
            // Both index and id must match, so a stale index from a changed queue removes nothing
            // and returns false.
            if (index < 0 || index >= queue.size() || queue.get(index) != id) {
                return false;
            }
            // The successor is found before removal, while the order still holds index.
            int next = index == current ? resolveIndex(current, 1) : -1;
            queue.remove(index);
            order.remove(Integer.valueOf(index));
            // Queue indices above the removed one shift down, keeping the order aligned with the
            // queue.
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) > index) {
                    order.set(i, order.get(i) - 1);
                }
            }
            notifyChange("playlistchanged");
            if (index == current) {
                // next equals index only for a one-entry repeat-all wrap, leaving no current
                // entry; a higher next shifts down like the order, e.g. removing 2 with next 4
                // gives 3, and -1 stays -1.
                current = next == index ? -1 : next > index ? next - 1 : next;
                load(0, state == 2);
            } else if (index < current) {
                // Removing an earlier entry shifts current down by one, so it still names the same
                // song.
                current--;
            }
            return true;
        }

        @Override
        public int findPosition(long id) {
            return queue.indexOf(id);
        }

        @Override
        public long[] getQueue() {
            long[] ids = new long[queue.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = queue.get(i);
            }
            return ids;
        }

        @Override
        public int getQueueLength() {
            return queue.size();
        }

        @Override
        public int getCount() {
            return getQueueLength();
        }

        @Override
        public int[] getIndices() {
            int[] indices = new int[order.size()];
            for (int i = 0; i < indices.length; i++) {
                indices[i] = order.get(i);
            }
            return indices;
        }

        /** The queue index that plays steps entries after index, -1 past either end unless repeating all. */
        @Override
        public int resolveIndex(int index, int steps) {
            // An index not in the order, such as -1, gives -1.
            int at = order.indexOf(index);
            if (at < 0) {
                return -1;
            }
            // Repeat mode 2 wraps: in an order of 4, position 3 plus 1 gives 0, and position 0
            // minus 1 gives 3.
            int target = repeatMode == 2 ? Math.floorMod(at + steps, order.size()) : at + steps;
            return target >= 0 && target < order.size() ? order.get(target) : -1;
        }

        @Override
        public int getRelatedIndex(int index) {
            return resolveIndex(index, 1);
        }

        @Override
        public Track getTrack(int index) {
            if (index < 0 || index >= queue.size()) {
                return null;
            }
            // One media-store query per call, so getTotalDuration makes one query per queue entry.
            List<Track> songs = SongLoader.getSongs(MusicService.this, Media._ID + " = ?", new String[]{String.valueOf(queue.get(index))});
            return songs.isEmpty() ? null : songs.get(0);
        }

        @Override
        public Track getCurrentTrack() {
            return getTrack(current);
        }

        @Override
        public String getTitle() {
            Track track = getCurrentTrack();
            return track == null ? null : track.title;
        }

        @Override
        public String getArtist() {
            Track track = getCurrentTrack();
            return track == null ? null : track.artist;
        }

        @Override
        public String getAlbum() {
            Track track = getCurrentTrack();
            return track == null ? null : track.album;
        }

        @Override
        public String getPath() {
            Track track = getCurrentTrack();
            return track == null ? null : track.path;
        }

        @Override
        public long position() {
            return loaded ? player.getCurrentPosition() : 0;
        }

        @Override
        public long getProgress() {
            return position();
        }

        @Override
        public long getDuration() {
            return getItemDuration(current);
        }

        @Override
        public long getItemDuration(int index) {
            Track track = getTrack(index);
            return track == null ? 0 : track.duration;
        }

        @Override
        public long getTotalDuration() {
            long total = 0;
            for (int i = 0; i < queue.size(); i++) {
                total += getItemDuration(i);
            }
            return total;
        }

        @Override
        public long getBufferedPosition() {
            // E.g. a duration of 200000 at 40 percent gives 80000.
            return loaded ? getDuration() * bufferedPercent / 100 : 0;
        }

        @Override
        public long getBufferedDuration() {
            return getBufferedPosition();
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean isPlaying() {
            return state == 2;
        }

        @Override
        public int getState() {
            return state;
        }

        @Override
        public int getPlayerState() {
            return getState();
        }

        @Override
        public int getAudioSessionId() {
            return player.getAudioSessionId();
        }
    }
}
