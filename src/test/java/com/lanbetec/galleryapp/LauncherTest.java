package com.lanbetec.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The manifest's launcher (Max_Player_check) routes to the permission screen and closes. */
    @Test
    public void launcherRoutesToThePermissionScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity check = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(Max_Player_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }
}
