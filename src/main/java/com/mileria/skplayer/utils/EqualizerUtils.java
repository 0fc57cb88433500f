package com.mileria.skplayer.utils;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

public final class EqualizerUtils {

    /** Whether an activity of the device shows the audio-effect control panel. */
    public static boolean hasEqualizer(Context context) {
        return new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL).resolveActivity(context.getPackageManager()) != null;
    }
}
