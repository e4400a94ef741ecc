/*
 * Drives the video player activity under Robolectric with a three-file playlist and checks what it
 * shows, plays and stores. Tests press its buttons, fire its player callbacks and dispatch
 * synthetic touches. Each test starts the activity with start(), then usually calls prepare() to
 * hand a DeviceMediaPlayer to the VideoView's prepared listener, because the player-bound controls
 * act on that object. Saved playback positions live in default shared preferences keyed by file
 * path, so tests seed and read them there. idle() advances the paused main looper so delayed
 * hiding, saving and tap handling actually run.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ads.AdsHelper;
import app.dialog.BrightnessDialog;
import app.dialog.SpeedDialog;
import app.dialog.VolumeDialog;
import app.model.FileInfo;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Max_Player_VideoViewActivityTest {
    /**
     * Gives each test fresh empty files, so every playlist path exists on disk.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Rebuilt for each test; the order a, b, c fixes positions 0 to 2, which the wrap-around and
     * completion assertions rely on.
     */
    private ArrayList<FileInfo> items = new ArrayList<>();

    /** The device's player: speed, tracks and duration, which the host's shadow lacks. */
    public static class DeviceMediaPlayer extends MediaPlayer {
        /**
         * Speed starts at 1, which is why the speed dialog is expected to show "1.0" before any
         * change.
         */
        PlaybackParams params = new PlaybackParams().setSpeed(1f);
        /**
         * Empty unless prepare() is given tracks, so a plain prepare() offers no audio tracks.
         */
        TrackInfo[] tracks = new TrackInfo[0];
        /**
         * Stays -1 until the activity calls selectTrack; the track test then expects the index
         * into getTrackInfo().
         */
        int selected = -1;
        @Override public PlaybackParams getPlaybackParams() { return params; }
        @Override public void setPlaybackParams(PlaybackParams p) { params = p; }
        @Override public TrackInfo[] getTrackInfo() { return tracks; }
        @Override public void selectTrack(int i) { selected = i; }
        /**
         * A fixed 60000 ms is what yields the seek bar maximum of 60000 and the "01:00" length
         * label.
         */
        @Override public int getDuration() { return 60000; }
    }

    /**
     * Creates the three files and a FileInfo for each with a 60000 ms duration; tests later key
     * preferences by each entry's filePath.
     */
    @Before
    public void files() throws Exception {
        for (String n : new String[] {"a.mp4", "b.mp4", "c.mp4"}) {
            File f = tmp.newFile(n);
            FileInfo info = new FileInfo();
            info.setFileName(n);
            info.setPath(f.getPath());
            info.duration = 60000;
            items.add(info);
        }
    }

    /**
     * Passes the whole list as FOLDER_ITEMS and the start index as ITEM_POSITION, the extras these
     * tests use to give the activity a playlist.
     */
    private Intent intent(int position) {
        return new Intent(RuntimeEnvironment.getApplication(), Max_Player_VideoViewActivity.class)
                .putExtra("FOLDER_ITEMS", items).putExtra("ITEM_POSITION", position);
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so views
     * and listeners exist before the test acts.
     */
    private Max_Player_VideoViewActivity start(Intent intent) {
        return Robolectric.buildActivity(Max_Player_VideoViewActivity.class, intent).setup().get();
    }

    /** The video is prepared as on the device: the VideoView hands its player to the listener. */
    private static DeviceMediaPlayer prepare(Max_Player_VideoViewActivity a, MediaPlayer.TrackInfo... tracks) {
        // Tests read this instance's fields afterwards to see the speed and track the activity set
        // on it.
        DeviceMediaPlayer mp = new DeviceMediaPlayer();
        mp.tracks = tracks;
        // Robolectric never prepares real media, so the listener the activity registered is
        // fetched from the shadow and called by hand.
        shadowOf(a.getVideoView()).getOnPreparedListener().onPrepared(mp);
        // These flags back canSeekForward() and canSeekBackward(); setting both makes the
        // VideoView report that seeking is allowed.
        ReflectionHelpers.setField(android.widget.VideoView.class, a.getVideoView(), "mCanSeekForward", true);
        ReflectionHelpers.setField(android.widget.VideoView.class, a.getVideoView(), "mCanSeekBack", true);
        return mp;
    }

    /**
     * Moves the paused looper's clock forward by ms and runs each task due in that span; for
     * example idle(3000) lets the controls' auto-hide run.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * One event with the given down time and event time, recycled after dispatch since obtain()
     * takes it from a pool.
     */
    private static void touch(View v, int action, float x, float y, long down, long at) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Sends DOWN at the start, five evenly spaced MOVEs 10 ms apart, then UP at 60 ms; for x from
     * 300 to 700 the moves land at 380, 460, 540, 620 and 700.
     */
    private static void swipe(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, x1, y1, t, t);
        for (int i = 1; i <= 5; i++) {
            touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, t, t + i * 10);
        }
        touch(v, MotionEvent.ACTION_UP, x2, y2, t, t + 60);
    }

    /**
     * DOWN and UP 20 ms apart at (100, 100), then 400 ms of idling so any single-tap handling held
     * back by a double-tap timeout has run.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, 100, 100, t, t);
        touch(v, MotionEvent.ACTION_UP, 100, 100, t, t + 20);
        idle(400);
    }

    /**
     * The path the activity last handed to the VideoView, as recorded by its shadow.
     */
    private static String path(Max_Player_VideoViewActivity a) {
        return shadowOf(a.getVideoView()).getVideoPath();
    }

    /**
     * Saved positions are 5000 for a and 3000 for c; b has none.
     */
    @Test
    public void playPauseNextPreviousSeekAndResumePerFile() {
        // commit() writes synchronously, so the values are in place before the activity is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(items.get(0).filePath, 5000).putInt(items.get(2).filePath, 3000).commit();
        Max_Player_VideoViewActivity a = start(intent(0));
        prepare(a);
        // the centre button started it where the file was left
        assertTrue(a.getVideoView().isPlaying());
        // The shadow VideoView tracks seeks, so the current position equals the seek target.
        assertEquals(5000, a.getVideoView().getCurrentPosition());
        assertEquals(View.GONE, a.findViewById(R.id.play_button).getVisibility());
        assertEquals(60000, ((SeekBar) a.findViewById(R.id.video_seekbar)).getMax());
        assertEquals("01:00", ((TextView) a.findViewById(R.id.left_time)).getText().toString());

        a.findViewById(R.id.pause_btn).performClick();
        assertFalse(a.getVideoView().isPlaying());
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_btn).getVisibility());
        a.findViewById(R.id.play_btn).performClick();
        assertTrue(a.getVideoView().isPlaying());

        SeekBar bar = a.findViewById(R.id.video_seekbar);
        // Calls the listener directly with fromUser true, as a drag would, moving to 7000.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 7000, true);
        // The 100 ms idle gives the save time to run; 7000 must then sit under a's path.
        idle(100);
        assertEquals(7000, PreferenceManager.getDefaultSharedPreferences(a).getInt(items.get(0).filePath, 0));

        // previous from the first wraps to the last, which resumes at its own position
        a.findViewById(R.id.rewind_btn).performClick();
        assertEquals(items.get(2).filePath, path(a));
        assertEquals(3000, a.getVideoView().getCurrentPosition());
        assertEquals("c.mp4", ((TextView) a.findViewById(R.id.video_title)).getText().toString());
        // next from the last wraps to the first
        a.findViewById(R.id.forward_btn).performClick();
        assertEquals(items.get(0).filePath, path(a));
        // a resumes at 7000, the value the seek saved, not the 5000 seeded at the start.
        assertEquals(7000, a.getVideoView().getCurrentPosition());
        // A second next goes from index 0 to 1, with no wrap involved.
        a.findViewById(R.id.forward_btn).performClick();
        assertEquals(items.get(1).filePath, path(a));
    }

    /**
     * After the activity is destroyed no save may still be pending on the looper.
     */
    @Test
    public void closedPlayerStopsSavingThePosition() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt(items.get(0).filePath, 5000).commit();
        ActivityController<Max_Player_VideoViewActivity> player =
                Robolectric.buildActivity(Max_Player_VideoViewActivity.class, intent(0)).setup();
        prepare(player.get());
        // Lets 300 ms pass so any periodic saving has begun before the player is closed.
        idle(300);
        player.get().findViewById(R.id.back_arrow).performClick();
        // Drives the lifecycle all the way to destroyed.
        player.pause().stop().destroy();
        // The key is removed after destruction and 1000 ms are idled; a save still posted would
        // write it back, so its absence shows none ran.
        prefs.edit().remove(items.get(0).filePath).commit();
        idle(1000);
        assertFalse(prefs.contains(items.get(0).filePath));
    }

    /**
     * Starts at index 1; the completion callback ignores its argument here, so null stands in for
     * the player.
     */
    @Test
    public void completionAdvancesUntilTheLastVideo() {
        Max_Player_VideoViewActivity a = start(intent(1));
        prepare(a);
        MediaPlayer.OnCompletionListener done = shadowOf(a.getVideoView()).getOnCompletionListener();
        // Completion at index 1 moves to index 2 and updates the reported item position.
        done.onCompletion(null);
        assertEquals(items.get(2).filePath, path(a));
        assertEquals(2, a.getItemPosition());
        // At the last entry completion does not wrap: the path stays on c and the centre play
        // button shows.
        done.onCompletion(null);
        assertEquals(items.get(2).filePath, path(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_button).getVisibility());
        // the player has stopped, as on the device; the centre button plays again
        a.getVideoView().pause();
        a.findViewById(R.id.play_button).performClick();
        assertTrue(a.getVideoView().isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.play_button).getVisibility());
    }

    /**
     * No FOLDER_ITEMS extra is sent; with check "Java" and shareTarget "Java" the activity plays
     * GetAllVideoActivity.folderItems instead.
     */
    @Test
    public void startedFromAllVideosPlaysThatList() {
        GetAllVideoActivity.folderItems.clear();
        GetAllVideoActivity.folderItems.addAll(items);
        AdsHelper.shareTarget = "Java";
        // Both values are static, so the finally block restores shareTarget and empties the list
        // for later tests.
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Max_Player_VideoViewActivity.class)
                    .putExtra("ITEM_POSITION", 2).putExtra("check", "Java");
            Max_Player_VideoViewActivity a = start(i);
            assertEquals(items.get(2).filePath, path(a));
            // Forward from index 2 wraps to index 0 in this list as well.
            a.findViewById(R.id.forward_btn).performClick();
            assertEquals(items.get(0).filePath, path(a));
        } finally {
            AdsHelper.shareTarget = "All";
            GetAllVideoActivity.folderItems.clear();
        }
    }

    /**
     * Covers tap-to-toggle, horizontal seek, vertical volume and brightness, and two-finger zoom
     * on the video view.
     */
    @Test
    public void gesturesTapSwipeAndPinch() throws Exception {
        Max_Player_VideoViewActivity a = start(intent(0));
        prepare(a);
        View video = a.getVideoView();
        View controls = a.findViewById(R.id.music_controls);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // A tap hides the controls and a second tap shows them; 3000 ms idle then hides them
        // again.
        tap(video);
        assertEquals(View.GONE, controls.getVisibility());
        tap(video);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(3000);
        assertEquals(View.GONE, controls.getVisibility());

        // Uses the activity's own screen-size helpers, so the swipe fractions fall in the regions
        // it divides the screen into.
        int w = a.getScreenWidth(a);
        int h = a.getScreenHeight(a);
        // Pauses for just over a second of real time before each of the first two gesture groups.
        Thread.sleep(1001);
        int before = a.getVideoView().getCurrentPosition();
        // Horizontal drag from 30% to 70% of the width at mid-height must seek forward and show
        // the scroll-position label.
        swipe(video, w * 0.3f, h * 0.5f, w * 0.7f, h * 0.5f);
        assertTrue(a.getVideoView().getCurrentPosition() > before);
        assertEquals(View.VISIBLE, a.findViewById(R.id.scroll_position).getVisibility());

        Thread.sleep(1001);
        AudioManager audio = (AudioManager) a.getSystemService(AudioManager.class);
        // Volume is set to zero first so any increase from the swipe is detectable.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Upward drag on the left quarter raises music volume and leaves window brightness at -1,
        // the system default.
        swipe(video, w * 0.25f, h * 0.8f, w * 0.25f, h * 0.3f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0f);

        // Downward drag on the right quarter takes window brightness to 0.01 and shows the
        // brightness bar with the label "1".
        swipe(video, w * 0.75f, h * 0.3f, w * 0.75f, h * 0.8f);
        assertEquals(0.01f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.brightness_seekbar).getVisibility());
        assertEquals("1", ((TextView) a.findViewById(R.id.textbrightness)).getText().toString());

        // The width before the pinch is recorded; spreading fingers from 40%/60% to 10%/90% of the
        // screen must widen the layout params.
        int width = video.getWidth();
        pinch(video, w * 0.4f, w * 0.6f, w * 0.1f, w * 0.9f);
        assertTrue(video.getLayoutParams().width > width);
    }

    private static void pinch(View v, float from1, float from2, float to1, float to2) {
        // Two finger pointers with ids 0 and 1 move apart along y = 200; the first finger goes
        // down with a plain ACTION_DOWN.
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        float y = 200;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from1, y, 0));
        for (int i = 0; i <= 5; i++) {
            MotionEvent.PointerCoords c0 = new MotionEvent.PointerCoords();
            MotionEvent.PointerCoords c1 = new MotionEvent.PointerCoords();
            c0.x = from1 + (to1 - from1) * i / 5;
            c1.x = from2 + (to2 - from2) * i / 5;
            c0.y = y;
            c1.y = y;
            c0.pressure = c1.pressure = c0.size = c1.size = 1;
            // On the first pass the pointer index 1 shifted by ACTION_POINTER_INDEX_SHIFT marks
            // the second finger as the one going down; later passes are MOVEs.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
            // deviceId 0, edgeFlags 0, source 0 and flags 0.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i + 10, action, 2, props,
                    new MotionEvent.PointerCoords[] {c0, c1}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /**
     * Checks the three size modes, portrait switch, control lock, mute, night mode and the menu
     * strip.
     */
    @Test
    public void sizeModesOrientationLockMuteNightModeAndStrip() {
        Max_Player_VideoViewActivity a = start(intent(0));
        DeviceMediaPlayer mp = prepare(a);
        // CROP and 100% widths are dp values scaled by density: 400 dp and 1000 dp; fit-to-screen
        // uses the display width in pixels.
        float density = a.getResources().getDisplayMetrics().density;
        TextView label = a.findViewById(R.id.screen_sizes);
        a.findViewById(R.id.size_screen).performClick();
        assertEquals("CROP", label.getText().toString());
        assertEquals((int) (400 * density), a.getVideoView().getLayoutParams().width);
        a.findViewById(R.id.size_screenback).performClick();
        assertEquals("FIT TO SCREEN", label.getText().toString());
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, a.getVideoView().getLayoutParams().width);
        a.findViewById(R.id.hundred_screensize).performClick();
        assertEquals("100%", label.getText().toString());
        assertEquals((int) (1000 * density), a.getVideoView().getLayoutParams().width);

        // The activity starts in sensor landscape before the portrait button is pressed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        a.findViewById(R.id.switch_to_portrait).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(View.VISIBLE, a.findViewById(R.id.switch_to_landscape).getVisibility());

        // unlock's click locks: the controls go and a tap does not bring them back
        a.findViewById(R.id.unlock).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lock).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.music_controls).getVisibility());
        tap(a.getVideoView());
        assertEquals(View.GONE, a.findViewById(R.id.video_header).getVisibility());
        a.findViewById(R.id.lock).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.unlock).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.music_controls).getVisibility());

        // Mute sets the prepared player's left volume to 0 and mute state to 0; unmute restores 1.
        a.findViewById(R.id.mute).performClick();
        assertEquals(0f, shadowOf(mp).getLeftVolume(), 0f);
        assertEquals(0, a.getMuteState());
        a.findViewById(R.id.unmute).performClick();
        assertEquals(1f, shadowOf(mp).getLeftVolume(), 0f);
        // The strip's mute button mutes the same player.
        a.findViewById(R.id.btnMuteVolume).performClick();
        assertEquals(0f, shadowOf(mp).getLeftVolume(), 0f);
        assertEquals(0, a.getMuteState());

        // Night mode sets window brightness to 0; a second press returns it to -1.
        a.findViewById(R.id.btnNightMode).performClick();
        assertEquals(0f, a.getWindow().getAttributes().screenBrightness, 0f);
        a.findViewById(R.id.btnNightMode).performClick();
        assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0f);

        // The menu toggle shows the horizontal strip and hides itself; the close button hides the
        // strip again.
        a.findViewById(R.id.btnMenuVisible).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.menuHorizontal).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btnMenuVisible).getVisibility());
        a.findViewById(R.id.btnMenuGone).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.menuHorizontal).getVisibility());
    }

    @Test
    public void brightnessVolumeAndSpeedDialogs() {
        Max_Player_VideoViewActivity a = start(intent(0));
        DeviceMediaPlayer mp = prepare(a);
        // Window brightness is set to 0.5 first, so the brightness dialog is expected to open
        // showing "50".
        android.view.WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.screenBrightness = 0.5f;
        a.getWindow().setAttributes(lp);
        a.findViewById(R.id.btnBrightness).performClick();
        BrightnessDialog bd = (BrightnessDialog) ShadowDialog.getLatestDialog();
        assertEquals("50", bd.brightnessText.getText().toString());
        // Progress 80 is applied on close, giving window brightness 0.8.
        bd.brightnessSeekBar.setProgress(80);
        bd.closeButton.performClick();
        assertEquals(0.8f, a.getWindow().getAttributes().screenBrightness, 0.001f);

        AudioManager audio = (AudioManager) a.getSystemService(AudioManager.class);
        // The progress is a whole-number percentage of the maximum; with a maximum of 15, 7 * 100
        // / 15 gives 46.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0);
        a.findViewById(R.id.btnVolume).performClick();
        VolumeDialog vd = (VolumeDialog) ShadowDialog.getLatestDialog();
        assertEquals(max / 2 * 100 / max, vd.volumeSeekbar.getProgress());
        // Progress 100 must set the stream to its maximum and label "100".
        vd.volumeSeekbar.setProgress(100);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("100", vd.volumeText.getText().toString());

        a.findViewById(R.id.btnSpeed).performClick();
        SpeedDialog sd = (SpeedDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.0", sd.speedText.getText().toString());
        // Progress 3 must set speed 1.5 on the player's params and in the label.
        sd.speedSeekBar.setProgress(3);
        assertEquals(1.5f, mp.params.getSpeed(), 0f);
        assertEquals("1.5", sd.speedText.getText().toString());
    }

    /**
     * Builds a TrackInfo through reflection, since it has no public constructor; language is set
     * only when one is given.
     */
    private static MediaPlayer.TrackInfo track(int type, String language) {
        MediaFormat format = new MediaFormat();
        if (language != null) format.setString(MediaFormat.KEY_LANGUAGE, language);
        return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                ReflectionHelpers.ClassParameter.from(int.class, type),
                ReflectionHelpers.ClassParameter.from(MediaFormat.class, format));
    }

    /**
     * Tracks are index 0 video, 1 French audio and 2 audio tagged "und".
     */
    @Test
    public void audioTrackChooserListsLanguagesAndSelects() {
        Max_Player_VideoViewActivity a = start(intent(0));
        DeviceMediaPlayer mp = prepare(a, track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, null),
                track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "fr"), track(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, "und"));
        a.findViewById(R.id.ic_audio_tracks).performClick();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        // Only the two audio tracks are listed; "fr" shows as its language name and is checked,
        // the other as "Audio track #1".
        assertEquals(2, group.getChildCount());
        assertEquals("français", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        assertEquals("Audio track #1", ((RadioButton) group.getChildAt(1)).getText().toString());
        group.getChildAt(1).performClick();
        // selectTrack receives 2, the track's index in getTrackInfo(), not the radio button's
        // index 1.
        assertEquals(2, mp.selected);
        assertEquals(2, a.getSelectedAudioTrack());
        // Picking a track dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.back_arrow).performClick();
        assertTrue(a.isFinishing());
    }
}
