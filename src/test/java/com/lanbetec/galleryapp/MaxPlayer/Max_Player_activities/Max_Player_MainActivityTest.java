/*
 * Robolectric tests of the Max Player permission screen and of the check activity that routes to
 * it. The tests play the system's part. They read the permission-request intent the activity
 * started and feed a result back with receiveResult. They then advance the main looper to see
 * which path follows: the folder list opens once, a deny dialog finishes the activity, or a
 * rationale dialog asks again.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanbetec.galleryapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Max_Player_MainActivityTest {
    /**
     * The order here matches the results array built in answer(), one result per name.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Max_Player_MainActivity start() {
        return Robolectric.buildActivity(Max_Player_MainActivity.class).setup().get();
    }

    /** Answers the pending permission prompt as the system would. */
    private void answer(Max_Player_MainActivity a, int result) {
        Intent prompt = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        // RESULT_OK only means the prompt returned. The per-permission ints carry grant or deny,
        // and both permissions get the same value.
        shadowOf(a).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    private int foldersOpened(Max_Player_MainActivity a) {
        // Advances the clock two seconds so delayed starts run, then drains every started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int n = 0;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) { // not the permission prompt
                assertEquals(Max_Player_FolderListActivity.class.getName(), i.getComponent().getClassName());
                assertEquals("video", i.getStringExtra("MEDIA_TYPE"));
                n++;
            }
        }
        return n;
    }

    private String routedTo() {
        Max_Player_check check = Robolectric.buildActivity(Max_Player_check.class).setup().get();
        assertTrue(check.isFinishing());
        return shadowOf(check).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlyTheFirstStartGoesThroughThePermissionScreen() {
        assertEquals(Max_Player_MainActivity.class.getName(), routedTo());
        assertEquals(Max_Player_FolderListActivity.class.getName(), routedTo());
    }

    @Test
    public void grantOpensTheFolderListOnceAfterTheDelay() {
        Max_Player_MainActivity a = start();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The activity requests permissions with request code 1.
        assertEquals(1, request.requestCode);
        // Grants are set in the runtime before answering, so permission checks made after the
        // answer also succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(a, PackageManager.PERMISSION_GRANTED);
        // After 1000 ms the activity has not yet finished. foldersOpened then advances two more
        // seconds, after which exactly one folder list has been started and the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(a.isFinishing());
        assertEquals(1, foldersOpened(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void alreadyGrantedOpensTheFolderListOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Max_Player_MainActivity a = start();
        // Nothing is requested when both permissions are already held.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertEquals(1, foldersOpened(a));
    }

    @Test
    public void denyDialogOkFinishes() {
        Max_Player_MainActivity a = start();
        answer(a, PackageManager.PERMISSION_DENIED);
        Dialog deny = ShadowDialog.getLatestDialog();
        assertTrue(deny.isShowing());
        assertFalse(a.isFinishing());
        deny.findViewById(R.id.ok1).performClick();
        assertTrue(a.isFinishing());
        // Closing the deny dialog must not start the folder list, even after the delay.
        assertEquals(0, foldersOpened(a));
    }

    @Test
    public void rationaleOkAsksAgain() {
        Max_Player_MainActivity a = start();
        for (String p : STORAGE) {
            // Rationale flags are set before the denial arrives, so the activity shows its
            // rationale dialog instead of the deny dialog.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        answer(a, PackageManager.PERMISSION_DENIED);
        Dialog rationale = a.getDialog();
        assertTrue(rationale.isShowing());
        // Clearing earlier intents makes the next started intent the new prompt, not the first
        // one.
        shadowOf(a).clearNextStartedActivities();
        rationale.findViewById(R.id.ok).performClick();
        assertFalse(rationale.isShowing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.isFinishing());
    }
}
