/*
 * Runs when the splash interstitial closes. It requests a new ad on that interstitial, then starts
 * the prepared intent with a delay extra and the forResult flag, and either waits for a result or
 * finishes the splash.
 */
package app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.UI.BaseActivity.SplashScreen;

public class SplashAdListener extends AdListener {

    public final SplashScreen.LaunchTask splash;

    public final Intent intent;

    public SplashAdListener(SplashScreen.LaunchTask launchTask, Intent i) {

        this.splash=launchTask;

        this.intent=i;
    }

    @Override
    public void onAdClosed() {

            InterstitialAd ad=splash.splashScreen.interstitialAd;

            AdRequest fullScreenAdRequest = new AdRequest.Builder().build();

            ad.loadAd(fullScreenAdRequest);
        Bundle args = new Bundle();
        args.putInt(SplashScreen.EXTRA_DELAY, SplashScreen.shouldShowAd(splash.splashScreen).booleanValue() ? 23 : 60);
        args.putBoolean(SplashScreen.EXTRA_FOR_RESULT, SplashScreen.forResult);
        this.intent.putExtras(args);
        // With forResult set, the splash stays open to receive REQUEST_CODE. Otherwise it finishes
        // right after starting the next screen.
        if (SplashScreen.forResult) {
            splash.splashScreen.startActivityForResult(intent, SplashScreen.REQUEST_CODE);
        } else {
            splash.splashScreen.startActivity(intent);
            splash.splashScreen.finish();
        }
        // The refresh receives the application context rather than the splash activity, which may
        // already be finishing.
        if (SplashScreen.shouldShowAd(splash.splashScreen)) {
            splash.splashScreen.getRepository().refresh(splash.splashScreen.getApplicationContext());
        }
        splash.splashScreen.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
