/*
 * Checks how the ad helpers behave under Robolectric, where the shown loads end in errors. Banners
 * still add their views, failures reach their listeners and are logged, and no interstitial opens;
 * the last test checks the share intent. setUp gives each test a new activity whose content view
 * is the empty slot, and logged reads back messages written under the tag "Tag".
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.media.listeners.AdEventListener;

import com.facebook.ads.z;
import com.lanbetec.galleryapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    private Activity activity;
    private RelativeLayout slot;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new RelativeLayout(activity);
        activity.setContentView(slot);
    }

    private boolean logged(String message) {
        // Matches whole messages only, and only among entries logged under the tag "Tag".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tag")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannersStayEmptyAndTheFacebookListenerGetsTheError() {
        RelativeLayout admobSlot = new RelativeLayout(activity);
        AdsHelper.loadBannerAd(activity, admobSlot);
        AdsHelper.loadFacebookBanner(activity, slot);
        // Idling the main looper delivers the queued ad callbacks before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        // The first banner helper adds one child to its own slot even without an ad. The second
        // adds a container at index 0 of slot that stays empty.
        assertEquals(1, admobSlot.getChildCount());
        assertEquals(0, ((ViewGroup) slot.getChildAt(0)).getChildCount());
        assertTrue(logged("onError"));
        assertFalse(logged("onAdLoaded"));
    }

    @Test
    public void nativeAdEndsInErrorAndAddsNoView() {
        AdsHelper.loadNativeAd(activity, slot);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, slot.getChildCount());
        assertTrue(logged("Native ad failed to load: No network connection"));
    }

    @Test
    public void interstitialIsNeverLoadedSoShowOpensNothing() {
        AdsHelper.createInterstitial(activity);
        AdsHelper.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();

        // interstitialAd is a static field of AdsHelper, so it holds the ad made by
        // createInterstitial in this test.
        assertFalse(AdsHelper.interstitialAd.isLoaded());
        AdsHelper.showInterstitial();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookInterstitialErrorReachesAdEventListenerWithAnError() {
        z ad = new z(activity, activity.getString(R.string.fb_full));
        ad.g = new AdEventListener(ad);
        ad.a();
        // AdEventListener throws on a null error; the no-fill answer carries one.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ad.e);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareImageOffersTheFileThroughTheFileProvider() throws Exception {
        File image = new File(activity.getFilesDir(), "photo.jpg");
        // An empty file under getFilesDir is enough, since the share only needs the path to lie
        // under a directory FileProvider can map to a content URI.
        new FileOutputStream(image).close();

        AdsHelper.shareImage(activity, image.getPath());

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser wraps the ACTION_SEND intent, and that intent's stream is a content URI
        // rather than the file path.
        assertEquals(108, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lanbetec.galleryapp.my.package.name.provider", stream.getAuthority());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lanbetec.galleryapp"));
    }
}
