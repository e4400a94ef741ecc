/*
 * Static helpers for ads, image sharing and connectivity. Banners are built and appended to a
 * caller's RelativeLayout, one through com.google.android.gms.ads and one through com.facebook.ads
 * with AdLoggingListener attached. A native ad is wired to NativeAdListener, which adds its view
 * once loaded. A single interstitial lives in a static field that createInterstitial must set
 * before loadInterstitial or showInterstitial run. shareImage builds a send intent, uses
 * buildShareText for its text and passes it through restrictToPackage before opening a chooser.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.P;
import com.facebook.ads.V;
import com.facebook.ads.AdSize;
import com.facebook.ads.loader.AdConfig;
import com.facebook.ads.loader.AdController;
import com.facebook.ads.loader.network.AdType;
import com.lanbetec.galleryapp.R;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

public class AdsHelper {
    /**
     * Shared by every caller in the process. createInterstitial replaces it, and loadInterstitial
     * dereferences it without a null check.
     */
    public static InterstitialAd interstitialAd;
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID", interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static int adRefreshInterval=121;

    public static String shareTarget = "All";

    /**
     * Each call builds a new AdView and appends it, so calling twice with the same container adds
     * two banners.
     */
    public static void loadBannerAd(Context context, RelativeLayout adContainer) {

        AdView adView = new AdView(context);

        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        adView.setAdUnitId(bannerAdUnitId);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");

        AdRequest adRequest=adRequestBuilder.build();

        adView.loadAd(adRequest);

        adContainer.addView(adView);

    }

    public static void loadFacebookBanner(Context context, RelativeLayout adContainer) {

        com.facebook.ads.n adView = new com.facebook.ads.n(context, context.getString(R.string.fb_banner), AdSize.b);

        adContainer.addView(adView);

        adView.setAdListener(new AdLoggingListener());

        adView.a();

    }

    public static void loadInterstitial() {

        AdRequest fullScreenAdRequest = new AdRequest.Builder().build();

        InterstitialAd ad=interstitialAd;

        // Throws NullPointerException if createInterstitial has not run yet, because the static
        // field starts as null.
        ad.loadAd(fullScreenAdRequest);
    }

    /**
     * Each call replaces the shared interstitial with a fresh, unloaded one, and that instance is
     * the one the other methods then use.
     */
    public static InterstitialAd createInterstitial(Context context) {

        interstitialAd = new InterstitialAd(context);

        InterstitialAd ad=interstitialAd;

        ad.setAdUnitId(interstitialAdUnitId);

        return interstitialAd;
    }

    public static void showInterstitial() {

        InterstitialAd ad = interstitialAd;

        // Does nothing when no interstitial exists or it has not finished loading, so callers need
        // not check first.
        if (ad != null && ad.isLoaded()) {

            ad.show();
        }
    }

    public static void shareImage(Activity context, String path) {
        Uri uri=null;

        try {

            File file = new File(path);

             // The authority is the package name plus a fixed suffix and must match a FileProvider
             // declared in the manifest. getUriForFile throws IllegalArgumentException for a file
             // outside its configured paths, and the catch below then prints it and shares
             // nothing.
             uri = androidx.core.content.FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".my.package.name.provider", file);

            Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);

            mailIntent.putExtra(Intent.EXTRA_STREAM, uri);

            mailIntent.putExtra(Intent.EXTRA_TEXT, "" + AdsHelper.buildShareText(context));

            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));

            mailIntent.setType("image/*");

            mailIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

           // Runs before the chooser is built, so when a handler matches, the chooser sees an
           // intent pinned to that package.
           restrictToPackage(context,mailIntent,"All");

            context.startActivityForResult(Intent.createChooser(mailIntent, "Share image by..."), 108);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Picks one of four adjectives at random and puts it, with the app name, into a message that
     * links to this package's store page.
     */
    public static String buildShareText(Context context) {

        String[] adjectives = {
                "beautiful", "cool", "awesome", "best"
        };

        int min = 0;

        int max = adjectives.length - 1;

        String adjective = adjectives[0];

        try {

            double random=Math.random();

            double diff=max-min+1;

            double ticket=random*diff;

            ticket=ticket+min;

            float fTicket=(float)ticket;

            // Math.round maps the value in [0, 4) to an index from 0 to 4, and the clamp keeps it
            // in range. For example, random 0.3 gives 1.2 and index 1, while random 0.9 gives 3.6,
            // which rounds to 4 and is clamped to 3.
            int intTicket=Math.round(fTicket);

            if (intTicket >= max) intTicket = max;

            adjective=adjectives[intTicket];


        } catch (Exception e) {

            e.printStackTrace();

            adjective = "A beautiful";
        }

        return  "Download the " + adjective + " " +context.getString(R.string.app_name)+" from the following link: \n" +
                "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void loadNativeAd(final Context context, RelativeLayout adContainer) {

        V nativeAd = new V(context, context.getString(R.string.fb_native));

        NativeAdListener nativeAdListener = new NativeAdListener(context, nativeAd, adContainer);

        nativeAd.h = nativeAdListener;

        EnumSet requiredCreativeTypes = EnumSet.of(
                V.b_2.NONE);

        // Throws if j is already set on this instance. Otherwise the next lines set j and stamp
        // z_2 with the current time before the request.
        if (nativeAd.j) {
            throw new IllegalStateException("loadAd cannot be called more than once");
        }

        nativeAd.z_2 = System.currentTimeMillis();
        nativeAd.j = true;

        AdConfig adConfig = AdConfig.NATIVE_UNKNOWN;

        nativeAd.i = new AdController(nativeAd.d, nativeAd.e, adConfig, AdType.NATIVE, null, V.a, 1, true);

        P nativeAdLoader = new P(nativeAd, requiredCreativeTypes);

        nativeAd.i.listener = nativeAdLoader;

        nativeAd.i.requestAd((String) null);

    }

    /**
     * Queries the activities that can handle the intent and pins the intent to the first one whose
     * lowercased package name starts with prefix. When none matches, the intent stays
     * unrestricted.
     */
    public static void restrictToPackage(Context context, Intent intent, String prefix) {
        final PackageManager pm = context.getPackageManager();

        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo info : matches) {

            String name=info.activityInfo.packageName.toLowerCase();

            Log.e("packageName:",""+name);

             if( name.startsWith(prefix)) {

                 intent.setPackage(info.activityInfo.packageName);

                break;
            }
        }
    }

    /**
     * Returns false when there is no active network, and true only if the active network is
     * connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
