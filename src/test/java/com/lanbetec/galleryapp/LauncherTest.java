/*
 * Robolectric tests of the app's two entry points: the launcher activity named in the manifest and
 * the Max Player routing activity. The first test checks the application class and resolves the
 * package's launch intent. It then builds the activity that intent names and searches its view
 * tree for the app name. The second test builds the routing activity and reads both the intent it
 * started and whether it is finishing.
 */
package com.lanbetec.galleryapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_MainActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_check;
import com.lanbetec.galleryapp.UI.BaseActivity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The manifest's launcher is the splash screen, which starts and shows the app's name. */
    @Test
    public void launcherShowsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        // setup() drives create, start and resume, so the layout is inflated and attached to the
        // window before the decor view is searched.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertTrue(shows(splash.getWindow().getDecorView(), app.getString(R.string.app_name)));
    }

    /** The Max Player entry routes to the permission screen and closes. */
    @Test
    public void maxPlayerEntryRoutesToThePermissionScreen() {
        Activity check = Robolectric.buildActivity(Max_Player_check.class).setup().get();
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(Max_Player_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text equals the string.
     * contentEquals compares against any CharSequence, so styled text matches too. A view under a
     * hidden parent fails isShown and does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
