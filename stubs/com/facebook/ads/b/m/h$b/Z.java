package com.facebook.ads.b.m.h$b;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.b.m.J;

/**
 * Stand-in for the Audience Network plugin view base: a(J) keeps the video view and calls b(J).
 */
public abstract class Z extends RelativeLayout implements Y {

    private J videoView;

    public Z(Context context) {
        super(context);
    }

    @Override
    public void a(J videoView) {
        this.videoView = videoView;
        b(videoView);
    }

    public void b(J videoView) {
    }

    public J getVideoView() {
        return videoView;
    }
}
