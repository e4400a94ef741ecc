package com.facebook.ads.b.m.h$a;

import android.view.MotionEvent;

import com.facebook.ads.b.v$v;

/**
 * Stand-in for the Audience Network video event "video view touched", with its MotionEvent.
 */
public class t extends v$v {

    private final MotionEvent event;

    public t(MotionEvent event) {
        this.event = event;
    }

    public MotionEvent a() {
        return event;
    }
}
