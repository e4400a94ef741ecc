package com.facebook.ads.b.m.h$b;

import android.media.AudioManager;

/**
 * Stand-in for the Audience Network audio-focus listener that the audio plugin (k) holds weakly.
 */
public class i implements AudioManager.OnAudioFocusChangeListener {

    public i(Object owner) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
