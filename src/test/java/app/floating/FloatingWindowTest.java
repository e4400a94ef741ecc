/*
 * Follows one video from the player activity into the floating window service and back, using a
 * two-item list opened at position 1. It checks that building the player starts no service and
 * that the window plays the chosen file from START_FROM. It also checks that a drag moves the
 * window while a short tap shows the controls. Finally, expanding restarts the player at the
 * current position and stops the service.
 */
package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;
import com.lanbetec.galleryapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    /**
     * Down time and event time are both now and meta state is 0. Going through dispatchTouchEvent
     * lets the view's own touch handling see the event.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void startsOnlyOnRequestPlaysDragsAndExpandsBackToThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<FileInfo> items = new ArrayList<>();
        // Position 1 in this list selects /v/b.mp4.
        for (String n : new String[] {"/v/a.mp4", "/v/b.mp4"}) {
            FileInfo info = new FileInfo();
            info.setPath(n);
            items.add(info);
        }
        Intent open = new Intent(app, Max_Player_VideoViewActivity.class)
                .putExtra("FOLDER_ITEMS", items).putExtra("ITEM_POSITION", 1);
        Max_Player_VideoViewActivity first = Robolectric.buildActivity(Max_Player_VideoViewActivity.class, open).setup().get();
        assertNull(shadowOf(app).getNextStartedService());
        // from API 26 the same button enters picture-in-picture
        first.findViewById(R.id.open_pop_up_video).performClick();
        assertTrue(first.isInPictureInPictureMode());

        // what the player sends below API 26 when the user asks for the floating window
        Intent start = new Intent(app, FloatingWindow.class).putExtra("START_FROM", 4000)
                .putExtra("ITEM_POSITION", 1).putExtra("FOLDER_ITEMS", items);
        FloatingWindow w = Robolectric.buildService(FloatingWindow.class, start).create().startCommand(0, 1).get();
        View root = FloatingWindow.getRootView(w);
        VideoView video = root.findViewById(R.id.floating_video);
        assertEquals("/v/b.mp4", shadowOf(video).getVideoPath());
        assertEquals(4000, video.getCurrentPosition());
        assertTrue(video.isPlaying());

        touch(root, MotionEvent.ACTION_DOWN, 100, 100);
        touch(root, MotionEvent.ACTION_MOVE, 160, 130);
        touch(root, MotionEvent.ACTION_UP, 160, 130);
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        // These values equal the drag offsets: from (100, 100) to (160, 130) is 60 across and 30
        // down. The drag also leaves the controls hidden.
        assertEquals(60, lp.x);
        assertEquals(30, lp.y);
        assertEquals(View.GONE, root.findViewById(R.id.floating_controls).getVisibility());
        touch(root, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of only 2 and 1 pixels counts as a tap, which shows the controls.
        touch(root, MotionEvent.ACTION_UP, 102, 101);
        assertEquals(View.VISIBLE, root.findViewById(R.id.floating_controls).getVisibility());

        // The position at expand time, 6500, is what the started intent carries, not the 4000 the
        // window began from.
        video.seekTo(6500);
        root.findViewById(R.id.floating_expand).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Max_Player_VideoViewActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(6500, back.getIntExtra("START_FROM", 0));
        assertTrue(shadowOf(w).isStoppedBySelf());

        // the player resumes from START_FROM, once
        Max_Player_VideoViewActivity player = Robolectric.buildActivity(Max_Player_VideoViewActivity.class, back).setup().get();
        assertEquals(6500, player.getVideoView().getCurrentPosition());
        assertEquals("/v/b.mp4", shadowOf(player.getVideoView()).getVideoPath());
        // The extra is gone from the player's intent after it has been applied.
        assertTrue(!player.getIntent().hasExtra("START_FROM"));
    }
}
