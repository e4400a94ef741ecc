package com.lanbetec.galleryapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;



import com.lanbetec.galleryapp.MaxPlayer.Max_Player_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void applicationAndFirstScreenStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Max_Player_MainActivity activity = Robolectric.buildActivity(Max_Player_MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
