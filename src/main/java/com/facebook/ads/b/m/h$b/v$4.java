package com.facebook.ads.b.m.h$b;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.b.v$x;

/**
 * Shows the plugin's view when the player is touched.
 */
public class v$4 extends v$x<com.facebook.ads.b.m.h$a.t> {
    public final v plugin;

    public v$4(v plugin) {
        this.plugin = plugin;
    }

    @Override
    public void a(com.facebook.ads.b.m.h$a.t event) {
        // Touches before the plugin is attached to a host are ignored.
        if (this.plugin.d != null) {
            // Moves and ups of the same touch do nothing.
            if (event.a().getAction() != MotionEvent.ACTION_DOWN) {
                return;
            }

            // Repeated taps cancel the pending fade-out, restarting the two-second wait.
            this.plugin.a.removeCallbacksAndMessages(null);
            this.plugin.b.setVisibility(View.VISIBLE);
            this.plugin.b.animate().alpha(1.0F).setDuration(500).setListener(new t(this));
        }
    }

    @Override
    public Class<com.facebook.ads.b.m.h$a.t> a() {
        return com.facebook.ads.b.m.h$a.t.class;
    }
}
