/*
 * Ties audio focus to player events on the host's bus. A j event requests focus through a weakly
 * referenced listener. b_2 and h_2 events, and detaching from the window, abandon focus with that
 * same listener. The field c is the state these paths share, so the request and each abandon refer
 * to one listener object.
 */
package com.facebook.ads.b.m.h$b;

import android.content.Context;
import android.media.AudioManager;

import com.facebook.ads.b.m.J;
import com.facebook.ads.b.m.h$a.b_2;
import com.facebook.ads.b.m.h$a.c_2;
import com.facebook.ads.b.m.h$a.h_2;
import com.facebook.ads.b.m.h$a.j;

import java.lang.ref.WeakReference;

/**
 * Requests audio focus when playback starts and abandons it when the player stops or the view detaches.
 */
public class k extends Z implements AudioManager.OnAudioFocusChangeListener {
  /**
   * Stays null until the first j event. Abandon calls pass null while it is unset or after its
   * referent has been collected.
   */
  public WeakReference<AudioManager.OnAudioFocusChangeListener> c = null;
  public final c_2 d = new c_2() {
    @Override
    public void a(b_2 event) {
      ((AudioManager) k.this.getContext().getApplicationContext().getSystemService("audio")).abandonAudioFocus(k.this.c == null ? null : k.this.c.get());
    }
  };
  public final com.facebook.ads.b.m.h$a.i e = new com.facebook.ads.b.m.h$a.i() {
    @Override
    public void a(h_2 event) {
      ((AudioManager) k.this.getContext().getApplicationContext().getSystemService("audio")).abandonAudioFocus(k.this.c == null ? null : k.this.c.get());
    }
  };
  public final com.facebook.ads.b.m.h$a.k f = new com.facebook.ads.b.m.h$a.k() {
    @Override
    public void a(j event) {
      // The focus listener is only weakly held, so recreate it when it is missing or collected.
      if (k.this.c == null || k.this.c.get() == null) {
        k.this.c = new WeakReference(new i(this));
      }
      ((AudioManager) k.this.getContext().getApplicationContext().getSystemService("audio")).requestAudioFocus(k.this.c.get(), 3, 1);
    }
  };

  public k(Context context) {
    super(context);
  }

  @Override
  public void b(J host) {
    host.getEventBus().a(this.f);
    host.getEventBus().a(this.d);
    host.getEventBus().a(this.e);
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    if (this.getVideoView() == null) {
      return;
    }
    // Focus-loss codes are negative, so any loss passes false to the video view, while gains are
    // ignored.
    if (focusChange <= 0) {
      this.getVideoView().a(false);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    ((AudioManager) this.getContext().getApplicationContext().getSystemService("audio")).abandonAudioFocus(this.c == null ? null : this.c.get());
    super.onDetachedFromWindow();
  }
}
