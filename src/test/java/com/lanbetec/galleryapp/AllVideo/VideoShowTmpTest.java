/*
 * Robolectric tests for VideoShowTmp, a video player started on one clip of an album. Setup writes
 * three clips one minute apart and scans them. It sets the SharedState fields the player reads,
 * then creates and starts the activity, and gives the VideoView shadow a 125-second duration. The
 * prepared callback fires before resume. The tests act through clicks, the seek bar, swipes and
 * dialogs. They check the shadow's path and position, the time labels, window brightness,
 * AudioManager volume and mute, the requested orientation and the video view's size.
 */
package com.lanbetec.galleryapp.AllVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.state.SharedState;

import com.lanbetec.galleryapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mediastore.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoShowTmpTest {
    private File[] clips;
    private VideoShowTmp show;
    private ShadowVideoView video;

    @Before
    public void openAlbumVideo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File album = new File(app.getExternalFilesDir(null), "Holiday");
        album.mkdirs();
        clips = new File[3];
        // Clip i is i minutes older, so clips[0] is the newest. The next and previous test walks
        // them in that order.
        for (int i = 0; i < 3; i++) { // clips[0] newest
            clips[i] = new File(album, "clip" + i + ".mp4");
            new FileOutputStream(clips[i]).close();
            clips[i].setLastModified(1_700_000_000_000L - i * 60_000L);
        }
        MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        provider.scan(album);
        // SharedState fields are static and carry over between tests, so each one is set again
        // here.
        SharedState.currentAlbum = "Holiday";
        SharedState.position = 0;
        SharedState.lockState = 0;
        SharedState.viewMode = 0;
        Intent intent = new Intent(app, VideoShowTmp.class)
                .putExtra("songpostion", 0).putExtra("videofilename", clips[0].getPath());
        // The controller stops after start, so the prepared callback runs before resume and
        // visible.
        ActivityController<VideoShowTmp> controller = Robolectric.buildActivity(VideoShowTmp.class, intent).create().start();
        show = controller.get();
        video = shadowOf(show.videoView);
        // 125,000 ms is shown as "02:05" in tvTimeEnd.
        video.setDuration(125_000);
        prepared(); // the device prepares the clip: not yet playing
        controller.resume().visible();
        idle(0);
    }

    /**
     * Calls the listener the activity registered on the VideoView, as the device would once the
     * clip is ready.
     */
    private void prepared() {
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    private static void idle(long ms) {
        // idleFor moves the main looper clock forward and runs delayed posts that fall due, such
        // as the progress updater and label hiding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private TextView text(int id) {
        return show.findViewById(id);
    }

    /**
     * A down, a move 50 ms later and an up at 100 ms, all sent through the activity's
     * dispatchTouchEvent, so its gesture handling sees a full swipe.
     */
    private void swipe(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        show.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        show.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        show.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void playsPausesAndSeeks() {
        assertEquals(clips[0].getPath(), video.getVideoPath());
        assertEquals("clip0.mp4", text(R.id.tvSongName).getText().toString());
        assertEquals("02:05", text(R.id.tvTimeEnd).getText().toString());
        assertTrue(show.videoView.isPlaying());

        // One second of looper time lets the updater set the start label to "01:05" and the seek
        // bar to 65,000.
        show.videoView.seekTo(65_000);
        idle(1000);
        assertEquals("01:05", text(R.id.tvTimeStart).getText().toString());
        assertEquals(65_000, show.playSeekBar.getProgress());

        show.findViewById(R.id.imgPlayPush).performClick();
        idle(3000);
        assertFalse(show.videoView.isPlaying()); // the updater leaves a user pause alone
        show.findViewById(R.id.imgPlayPush).performClick();
        assertTrue(show.videoView.isPlaying());

        SeekBar bar = show.playSeekBar;
        // fromUser is true, so the listener seeks the video to the new progress.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 90_000, true);
        assertEquals(90_000, show.videoView.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousWrapWithinTheAlbum() {
        View next = show.findViewById(R.id.imgNext), previous = show.findViewById(R.id.imgPrevise);
        // From clip0, next goes to clip1, then clip2, then wraps to clip0. Previous from clip0
        // wraps to clip2.
        next.performClick();
        assertEquals(clips[1].getPath(), video.getVideoPath());
        next.performClick();
        next.performClick();
        assertEquals(clips[0].getPath(), video.getVideoPath());
        previous.performClick();
        assertEquals(clips[2].getPath(), video.getVideoPath());
        assertEquals("clip2.mp4", text(R.id.tvSongName).getText().toString());
        // The name changes as soon as the clip switches, while the end time is set again only once
        // the clip is prepared.
        prepared();
        assertEquals("02:05", text(R.id.tvTimeEnd).getText().toString());
    }

    @Test
    public void swipesSeekAndSetBrightnessAndVolume() {
        // A swipe of 100 px to the right, starting at 5,000 ms, leaves the position at 5,700 ms
        // and shows " + 00:05". The label hides again after one second.
        show.videoView.seekTo(5_000);
        swipe(100, 200, 200, 210);
        assertEquals(5_700, show.videoView.getCurrentPosition());
        TextView label = text(R.id.textScreenSize);
        assertEquals(" + 00:05", label.getText().toString());
        idle(1000);
        assertEquals(View.GONE, label.getVisibility());

        // An upward swipe of 240 px on the left half sets the window brightness to 1.0, shows the
        // brightness bar and labels it "100".
        swipe(50, 320, 50, 80); // left half, upwards
        assertEquals(1.0f, show.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(View.VISIBLE, show.brightnessSeekBar.getVisibility());
        assertEquals("100", show.brightnessText.getText().toString());

        AudioManager audio = (AudioManager) show.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at zero, so any rise can be seen. The label and bar show volume * 100 /
        // max in integers; for example, 3 of 15 gives 20.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        swipe(300, 300, 300, 200); // right half
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume > 0);
        assertEquals(String.valueOf(volume * 100 / max), show.volumeText.getText().toString());
        assertEquals(volume * 100 / max, show.volumeSeekBar.getProgress());
        // A volume swipe hides the brightness bar, and after three seconds the volume bar and its
        // label hide as well.
        assertEquals(View.GONE, show.brightnessSeekBar.getVisibility());
        idle(3000);
        assertEquals(View.GONE, show.volumeSeekBar.getVisibility());
        assertEquals(View.GONE, show.volumeText.getVisibility());
    }

    @Test
    public void locksUnlocksAndRotates() {
        show.findViewById(R.id.imgScreenlock).performClick();
        assertEquals(View.GONE, show.bottomLayout.getVisibility());
        assertEquals(View.GONE, show.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, show.unlockButton.getVisibility());
        // A swipe that starts and ends at the same point acts as a tap. While locked, it does not
        // bring the bars back.
        swipe(150, 200, 150, 200); // a tap on the locked video shows nothing
        assertEquals(View.GONE, show.bottomLayout.getVisibility());
        show.unlockButton.performClick();
        assertEquals(View.VISIBLE, show.bottomLayout.getVisibility());
        assertEquals(View.GONE, show.unlockButton.getVisibility());
        swipe(150, 200, 150, 200); // unlocked, a tap hides the bars
        assertEquals(View.GONE, show.headerLayout.getVisibility());

        // With the display at ROTATION_90, the button asks for orientation 1 (portrait). At
        // ROTATION_0 it asks for 0 (landscape).
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        show.rotateImage.performClick();
        assertEquals(1, show.getRequestedOrientation());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        show.rotateImage.performClick();
        assertEquals(0, show.getRequestedOrientation());
    }

    @Test
    public void sizeModesChangeTheShownSize() {
        // The expected sizes are set against the screen size: crop is 50 px smaller on each side,
        // fit matches the width, and 100 % is 100 px narrower. Each mode label hides after one
        // second.
        int width = VideoShowTmp.getScreenWidth(show), height = VideoShowTmp.getScreenHeight(show);
        show.cropImage.performClick();
        idle(0);
        assertEquals("CROP", show.screenSizeText.getText().toString());
        assertEquals(width - 50, show.videoView.getWidth());
        assertEquals(height - 50, show.videoView.getHeight());
        assertEquals(View.VISIBLE, show.fullScreenImage.getVisibility());
        idle(1000);
        assertEquals(View.GONE, show.screenSizeText.getVisibility());

        show.fullScreenImage.performClick();
        idle(0);
        assertEquals("FIT TO SCREEN", show.screenSizeText.getText().toString());
        assertEquals(width, show.videoView.getWidth());

        show.hundredImage.performClick();
        idle(0);
        assertEquals("100 %", show.screenSizeText.getText().toString());
        assertEquals(width - 100, show.videoView.getWidth());
    }

    @Test
    public void sharesTheVideo() {
        show.shareButton.performClick();
        assertFalse(show.videoView.isPlaying());
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://media/external/video/media/"));
    }

    @Test
    public void settingsDialogMutesAndShowsProperties() {
        // The settings dialog pauses playback. In the audio track list, item 1 mutes STREAM_MUSIC
        // and item 0 unmutes it, and the dialog is opened again before each choice.
        show.additionButton.performClick();
        assertFalse(show.videoView.isPlaying());
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.btnaudio).performClick();
        AlertDialog audioDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("audio track", shadowOf(audioDialog).getTitle().toString());
        shadowOf(audioDialog).clickOnItem(1); // Disable
        AudioManager audio = (AudioManager) show.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        show.additionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnaudio).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Enabled
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        show.additionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnpro).performClick();
        AlertDialog properties = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Properties List", shadowOf(properties).getTitle().toString());
        // The properties view's second child holds the details text, which includes the file name.
        // The negative button dismisses the dialog.
        TextView details = (TextView) ((ViewGroup) shadowOf(properties).getView()).getChildAt(1);
        assertTrue(details.getText().toString().contains("clip0.mp4"));
        properties.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(properties.isShowing());
    }

    @Test
    public void backFinishes() {
        // The header's back button finishes the player.
        show.backButton.performClick();
        assertTrue(show.isFinishing());
    }
}
