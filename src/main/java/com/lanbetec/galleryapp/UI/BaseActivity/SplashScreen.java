package com.lanbetec.galleryapp.UI.BaseActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import app.ads.AdsHelper;
import app.ui.AppPreferences;
import app.ui.activity.BaseActivity;
import app.ui.activity.SplashAdListener;
import app.ui.activity.SplashNextListener;

/**
 * The launcher. Asks for storage access, prefetches the albums, then opens the gallery after the
 * interstitial closes, or at once when no ad is loaded. Started for ACTION_PICK / GET_CONTENT it
 * opens the gallery for a result and hands the picked item back to its caller.
 */
public class SplashScreen extends BaseActivity {
    /** State code for MainActivity: 23 albums prefetched, 60 not, 2 first launch. */
    public static final String EXTRA_DELAY = "splash_state";
    public static final String EXTRA_FOR_RESULT = "for_result";
    /** 1 (or absent) until the first launch has gone through GalleryLaunchTask. */
    public static final String PREFERENCE_KEY = "first_launch";
    public static final int REQUEST_CODE = 7;
    private static final int PERMISSION_REQUEST = 8;

    public static boolean forResult = false;

    public InterstitialAd interstitialAd;
    private Boolean prefetched = Boolean.FALSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String action = getIntent().getAction();
        forResult = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
        AdsHelper.shareTarget = "All";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdsHelper.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launch();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) launch();
    }

    private void launch() {
        if (!forResult && AppPreferences.getInstance(this).getInt(PREFERENCE_KEY, 1) != 0) {
            new GalleryLaunchTask(this).execute();
        } else {
            new LaunchTask(this).execute();
        }
    }

    /** True when the albums were prefetched (and found). */
    public static Boolean shouldShowAd(SplashScreen splash) {
        return splash.prefetched;
    }

    /** Scans the albums into the app-wide collection; false when the scan failed or found none. */
    private boolean prefetch() {
        try {
            getRepository().reload();
            return !getRepository().albums.isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Shows the loaded interstitial with next as its close listener, or runs next at once. */
    private void showAdThen(AdListener next) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(next);
            interstitialAd.show();
        } else {
            next.onAdClosed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    public static class LaunchTask extends AsyncTask<Void, Void, Boolean> {
        public final SplashScreen splashScreen;

        public LaunchTask(SplashScreen splash) {
            this.splashScreen = splash;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            return splashScreen.prefetch();
        }

        @Override
        public void onPostExecute(Boolean ok) {
            splashScreen.prefetched = ok;
            splashScreen.showAdThen(new SplashAdListener(this, new Intent(splashScreen, MainActivity.class)));
        }
    }

    /** The first launch: prefetches as LaunchTask does, then opens the gallery through SplashNextListener. */
    public static class GalleryLaunchTask extends LaunchTask {
        public GalleryLaunchTask(SplashScreen splash) {
            super(splash);
        }

        @Override
        public void onPostExecute(Boolean ok) {
            splashScreen.prefetched = ok;
            splashScreen.showAdThen(new SplashNextListener(this, new Intent(splashScreen, MainActivity.class)));
        }
    }
}
