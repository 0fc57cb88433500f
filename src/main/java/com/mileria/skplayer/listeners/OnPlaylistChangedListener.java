/*
 * Callbacks a screen registers to hear of queue, track and mode changes.
 */
package com.mileria.skplayer.listeners;

public interface OnPlaylistChangedListener {
    void onPlaylistChanged();

    void onMetaChanged();

    void onRefresh();
}
