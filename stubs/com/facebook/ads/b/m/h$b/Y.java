package com.facebook.ads.b.m.h$b;

import com.facebook.ads.b.m.J;

/**
 * Stand-in for the Audience Network video plugin interface: a(J) attaches it to a video view.
 */
public interface Y {

    void a(J videoView);
}
