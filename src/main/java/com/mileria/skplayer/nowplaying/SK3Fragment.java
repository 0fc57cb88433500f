/*
 * Shows the current track's title, artist and album, and forwards the previous, play/pause and
 * next buttons to MusicPlayer. It registers itself as a listener with its BaseActivity, so
 * onMetaChanged can update the view when the track changes. The track is read fresh from the
 * service each time. Playlist and refresh changes are ignored.
 */
package com.mileria.skplayer.nowplaying;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.activities.BaseActivity;
import com.mileria.skplayer.helpers.Track;
import com.mileria.skplayer.listeners.OnPlaylistChangedListener;

import mileria.skplayer.R;

/** The sk3 now-playing style: the current track and the playback buttons. */
public class SK3Fragment extends b.j.a.d_2 implements OnPlaylistChangedListener, View.OnClickListener {
    private TextView title;
    private TextView artist;
    private TextView album;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sk3, container, false);
        title = view.findViewById(R.id.song_title);
        artist = view.findViewById(R.id.song_artist);
        album = view.findViewById(R.id.song_album);
        view.findViewById(R.id.previous).setOnClickListener(this);
        view.findViewById(R.id.play_pause).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);

        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.M((Toolbar) view.findViewById(R.id.toolbar));
        activity.addListener(this);
        // Fills the texts right away, since no change callback may come until the track changes.
        onMetaChanged();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only these three views get this click listener.
        switch (v.getId()) {
            case R.id.previous:
                MusicPlayer.previous();
                break;
            case R.id.play_pause:
                MusicPlayer.playOrPause();
                break;
            case R.id.next:
                MusicPlayer.next();
                break;
        }
    }

    @Override
    public void onMetaChanged() {
        Track track = MusicPlayer.getCurrentTrack();
        // With no bound service or no current track, all three texts are cleared.
        title.setText(track == null ? null : track.title);
        artist.setText(track == null ? null : track.artist);
        album.setText(track == null ? null : track.album);
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void onRefresh() {
    }
}
