/*
 * Checks the splash screen's routing under Robolectric: a normal launch hands off to MainActivity
 * with a delay extra and gallery mode, and a GET_CONTENT launch forwards a pick request whose
 * result it relays back. setUp resets the preferences singleton and file provider, runs AsyncTasks
 * inline, grants storage read access and writes a one-byte Pictures/Trip/a.png so exactly one
 * album exists. start() sets up the activity and drains the main looper, so its launch task has
 * finished before the asserts.
 */
package com.lanbetec.galleryapp.UI.BaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() throws Exception {
        // Nulling the singleton makes the next getInstance build fresh preferences rather than
        // reuse another test's.
        AppPreferences.instance = null;
        app.TestFiles.resetFileProvider();
        // Runnable::run makes AsyncTask work execute on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            out.write(new byte[]{1});
        }
    }

    private static SplashScreen start(Intent intent) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void prefetchesAlbumsAndOpensTheGalleryWithoutAd() {
        // first launch: GalleryLaunchTask opens the albums and clears the first-launch flag
        SplashScreen splash = start(new Intent(Intent.ACTION_MAIN));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // First launch: delay extra 2, gallery mode "All", and the first-launch key read back as 0
        // (the default 1 is returned only when absent).
        assertEquals(2, next.getIntExtra(SplashScreen.EXTRA_DELAY, 0));
        assertEquals("All", next.getStringExtra("CheckGallary"));
        assertEquals(0, AppPreferences.getInstance(splash).getInt(SplashScreen.PREFERENCE_KEY, 1));
        assertTrue(splash.isFinishing());

        // later launches: LaunchTask, albums prefetched (23)
        splash = start(new Intent(Intent.ACTION_MAIN));
        next = shadowOf(splash).getNextStartedActivity();
        assertEquals(23, next.getIntExtra(SplashScreen.EXTRA_DELAY, 0));
        // The second launch's repository already holds the single Trip album.
        assertEquals(1, splash.getRepository().albums.size());
        // MainActivity built from the forwarded intent shows that one album.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView albums = main.findViewById(R.id.albums_recycler);
        assertEquals(1, albums.getAdapter().getItemCount());
    }

    @Test
    public void pickModeReturnsThePickedItem() {
        SplashScreen splash = start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        // Pick mode starts MainActivity for result with REQUEST_CODE and EXTRA_FOR_RESULT set.
        ShadowActivity.IntentForResult forResult = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(SplashScreen.REQUEST_CODE, forResult.requestCode);
        assertTrue(forResult.intent.getBooleanExtra(SplashScreen.EXTRA_FOR_RESULT, false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView albums = main.findViewById(R.id.albums_recycler);
        // Measuring and laying out makes the RecyclerView create the child views the test clicks.
        albums.measure(0, 0);
        albums.layout(0, 0, 1080, 1920);
        albums.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView media = main.findViewById(R.id.media_recycler);
        media.measure(0, 0);
        media.layout(0, 0, 1080, 1920);
        // In pick mode, clicking the first item finishes MainActivity with RESULT_OK and a result
        // intent.
        media.getChildAt(0).performClick();
        assertTrue(main.isFinishing());
        Intent picked = shadowOf(main).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());

        // That result is fed back to the splash, which must finish with RESULT_OK and a URI ending
        // in a.png.
        shadowOf(splash).receiveResult(forResult.intent, Activity.RESULT_OK, picked);
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        assertTrue(shadowOf(splash).getResultIntent().getData().toString().endsWith("a.png"));
        assertTrue(splash.isFinishing());
    }
}
