package com.mileria.skplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.activities.SearchActivity;
import com.mileria.skplayer.activities.SettingsActivity;
import com.mileria.skplayer.nowplaying.SK3Fragment;

public final class NavigationUtils {

    public static void navigateToSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void navigateToSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /** Opens the audio-effect panel for the player's audio session. */
    public static void navigateToEqualizer(Activity activity) {
        Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, MusicPlayer.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        activity.startActivityForResult(intent, 0);
    }

    /** The now-playing fragment for a style id; sk3 is the only style, so every id gets it. */
    public static b.j.a.d_2 getFragmentForNowPlayingId(String id) {
        return new SK3Fragment();
    }
}
