/*
 * Runs when the interstitial closes on the gallery path. It requests a new ad, stores 0 under
 * PREFERENCE_KEY, opens the prepared intent with a delay of 2 and CheckGallary set to "All", and
 * then finishes the splash.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.UI.BaseActivity.SplashScreen;

public class SplashNextListener extends AdListener {
    public final SplashScreen.GalleryLaunchTask splash;
    public final Intent intent;

    public SplashNextListener(SplashScreen.GalleryLaunchTask launchTask, Intent i) {
        this.splash = launchTask;
        this.intent = i;
    }

    @Override
    public void onAdClosed() {

        InterstitialAd ad=splash.splashScreen.interstitialAd;

        AdRequest fullScreenAdRequest = new AdRequest.Builder().build();

        ad.loadAd(fullScreenAdRequest);
        Bundle args = new Bundle();
        // The reset happens before the next screen starts, so that screen already reads 0 under
        // PREFERENCE_KEY.
        app.ui.AppPreferences.getInstance(splash.splashScreen).putInt(SplashScreen.PREFERENCE_KEY, 0);
        args.putInt(SplashScreen.EXTRA_DELAY, 2);
        args.putString("CheckGallary", "All");
        this.intent.putExtras(args);
        splash.splashScreen.startActivity(intent);
        splash.splashScreen.finish();
        // Called after finish, so the enter and leave animations replace the default transition.
        splash.splashScreen.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
