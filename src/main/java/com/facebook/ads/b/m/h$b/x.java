/*
 * Shows a tappable message over a translucent black rectangle. Tapping the text parses c as a URI
 * and posts an a_2 event carrying it to the host's bus. It then asks b_2.a for an action built
 * from e and that URI, and runs the action when one is returned.
 */
package com.facebook.ads.b.m.h$b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.b.a.b_2;
import com.facebook.ads.b.m.J;

import java.util.HashMap;

public class x extends Z {
    public final String c;
    public final String e;
    public final TextView d;
    public final Paint f;
    public final RectF g;

    public x(Context context, String c, String e, String message) {
        super(context);
        this.c = c;
        this.e = e;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.d = new TextView(this.getContext());
        // -3355444 is 0xFFCCCCCC, an opaque light gray.
        this.d.setTextColor(-3355444);
        this.d.setTextSize(16.0F);
        float density = dm.density;
        // Padding is 6 by 4 density-independent pixels. At density 2.0 that is 12 px left and
        // right and 8 px top and bottom.
        this.d.setPadding((int) (6.0F * density), (int) (4.0F * density), (int) (6.0F * density), (int) (4.0F * density));
        this.f = new Paint();
        this.f.setStyle(Paint.Style.FILL);
        this.f.setColor(-16777216);
        // Alpha 178 of 255 makes the black fill about 70% opaque.
        this.f.setAlpha(178);
        this.g = new RectF();
        this.setBackgroundColor(Color.TRANSPARENT);
        this.d.setText(message);
        // -2 is WRAP_CONTENT for both width and height.
        this.addView(this.d, new RelativeLayout.LayoutParams(-2, -2));
    }

    @Override
    public void b(final J host) {
        this.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(x.this.c);
                host.getEventBus().a(new com.facebook.ads.b.m.h$a.a_2(uri));
                com.facebook.ads.b.a.a_2 action = b_2.a(x.this.getContext(), x.this.e, uri, new HashMap());
                if (null != action) {
                    action.b();
                }

            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.g.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        // Zero corner radii make this a plain rectangle covering the whole view. It is sized anew
        // on each draw from the current width and height.
        canvas.drawRoundRect(this.g, 0.0F, 0.0F, this.f);
        super.onDraw(canvas);
    }
}
