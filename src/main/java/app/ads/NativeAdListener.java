/*
 * Implements i for one native ad and the container that shows it. a logs a failure with error.g,
 * while d and e only log. c builds an X of colours, which may be replaced by nativeAd.k.t(), and
 * then adds a b_2 view for the ad to the container.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.V;
import com.facebook.ads.W;
import com.facebook.ads.X;
import com.facebook.ads.a_2;
import com.facebook.ads.b.m.b_2;
import com.facebook.ads.h_2;
import com.facebook.ads.i;

public final class NativeAdListener implements i {

    public final Context context;
    public final V nativeAd;
    public final RelativeLayout adContainer;

    public NativeAdListener(Context context, V nativeAd, RelativeLayout adContainer) {

        this.context=context;

        this.nativeAd=nativeAd;

        this.adContainer=adContainer;

    }

    @Override
    public void a(a_2 adStateInfo, h_2 error) {


        Log.e("Tag","Native ad failed to load: " + error.g);

    }

    @Override
    public void c(a_2 adStateInfo) {

        Log.d("Tag","Native ad is loaded and ready to be displayed!");

        X config=new X();

        config.b=Color.BLACK;

        config.c=Color.WHITE;

        config.d=Color.LTGRAY;

        config.e=Color.WHITE;

        config.f=Color.BLACK;

        W adWidth = W.HEIGHT_120;

        // When both checks pass, the colours set above are discarded in favour of the config
        // returned by nativeAd.k.t().
        boolean isNativeAdLoaded = nativeAd.f() && nativeAd.k.m();

        if(isNativeAdLoaded){

            if (!nativeAd.f()) {

                config = null;

            } else {

                config = nativeAd.k.t();

            }

        }

        nativeAd.v = adWidth;

        // Each load adds another view to the container, and nothing here ever removes it.
        b_2 adView = new b_2(context, nativeAd, adWidth, config);

        this.adContainer.addView(adView);

    }

    @Override
    public void d(a_2 adStateInfo) {

        Log.d("Tag","Native ad clicked!");

    }

    @Override
    public void e(a_2 adStateInfo) {

        Log.d("Tag","Native ad impression logged!");

    }
}
