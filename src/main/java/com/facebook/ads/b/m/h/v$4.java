package com.facebook.ads.b.m.h$b;

import android.view.View;

import com.facebook.ads.b.v$x;

/**
 * Shows the plugin's view when the player is touched.
 */
public class v$4 extends v$x<com.facebook.ads.b.m.h$a.t> {
    public final v this$0;

    public v$4(v plugin) {
        this.this$0 = plugin;
    }

    @Override
    public void a(com.facebook.ads.b.m.h$a.t event) {
        // Touches before the plugin is attached to a host are ignored.
        if (this.this$0.d != null) {
            // Action 0 is MotionEvent.ACTION_DOWN, so moves and ups of the same touch do nothing.
            if (event.a().getAction() != 0) {
                return;
            }

            // Repeated taps cancel the pending fade-out, restarting the two-second wait.
            this.this$0.a.removeCallbacksAndMessages(null);
            this.this$0.b.setVisibility(View.VISIBLE);
            this.this$0.b.animate().alpha(1.0F).setDuration(500).setListener(new t(this));
        }
    }

    @Override
    public Class<com.facebook.ads.b.m.h$a.t> a() {
        return com.facebook.ads.b.m.h$a.t.class;
    }
}
