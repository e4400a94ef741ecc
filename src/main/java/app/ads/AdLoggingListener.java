/*
 * Implements i with callbacks that each write a fixed message to the error log under the tag
 * "Tag": a logs "onError", c "onAdLoaded" and d "onAdClicked", while e does nothing.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.a_2;
import com.facebook.ads.h_2;
import com.facebook.ads.i;

public final class AdLoggingListener implements i {
    @Override
    public void a(a_2 ad, h_2 error) {

        Log.e("Tag","onError");

    }

    @Override
    public void c(a_2 ad) {

        Log.e("Tag","onAdLoaded");

    }

    @Override
    public void d(a_2 ad) {

        Log.e("Tag","onAdClicked");
    }

    @Override
    public void e(a_2 ad) {



    }
}
