/*
 * Shows a countdown in a TextView. On each n event from the host's bus, it computes duration minus
 * current position and writes the formatted result.
 */
package com.facebook.ads.b.m.h$b;

import android.content.Context;
import android.widget.TextView;

import com.facebook.ads.b.m.J;
import com.facebook.ads.b.m.h$a.n;
import com.facebook.ads.b.v$x;

import java.util.concurrent.TimeUnit;

public class m extends Z {
    public final v$x<n> e = new v$x<n>() {
        @Override
        public void a(n event) {
            m.this.c.setText(m.this.a(m.this.getVideoView().getDuration() -
                    m.this.getVideoView().getCurrentPosition()));
        }

        @Override
        public Class<n> a() {
            return n.class;
        }
    };
    public final TextView c;
    public final String d;

    public m(Context context, String d) {
        super(context);
        c = new TextView(context);
        this.d = d;
        addView(c);
    }

    /**
     * Formats the remaining time as mm:ss, placed into the template when one is set.
     */
    public final String a(long millis) {
        if (millis <= 0) {
            return "00:00";
        }

        long min = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Seconds come from the remainder within the minute: 125000 ms gives min 2 and 5000 ms, so
        // "02:05". Minutes are not capped, so 3600000 ms gives "60:00".
        long sec = TimeUnit.MILLISECONDS.toSeconds(millis % 60000);
        // An empty d yields the bare time; otherwise every {{REMAINING_TIME}} in d is replaced by
        // it.
        return (this.d.isEmpty()) ? String.format("%02d:%02d", min, sec) : this.d.replace("{{REMAINING_TIME}}", String.format("%02d:%02d", min, sec));
    }

    @Override
    public void b(J host) {
        host.getEventBus().a(this.e);
    }

    public void setCountdownTextColor(int color) {
        c.setTextColor(color);
    }
}
