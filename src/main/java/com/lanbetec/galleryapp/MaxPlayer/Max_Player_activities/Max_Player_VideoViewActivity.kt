/*
 * Plays one entry of a list of local videos full screen and handles everything the user can do
 * while it plays. onCreate binds the views, picks the video list and position, wires click, seek,
 * completion, prepare and touch listeners, and sets the video path. playCurrentVideo is the main
 * playback path: it loads the file, seeks to a resume position read from default preferences,
 * starts playback and posts a 100 ms ProgressUpdater loop. That loop moves the seek bar, fills the
 * time labels and writes the position back under the file path. Touches pass through
 * GestureDetector and ScaleGestureDetector: a tap toggles the overlays, which timed runnables hide
 * again; a vertical swipe changes volume or window brightness; a horizontal swipe seeks; a pinch
 * resizes the video. The PlayerState companion gives outside listener classes access to private
 * members and holds the current videoFile, which is shared by every instance.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import app.media.listeners.AudioTrackSelectListener
import app.media.listeners.DismissClickListener
import app.media.listeners.HideOverlayRunnable
import app.media.listeners.HideProgressRunnable
import app.media.listeners.NoOpClickListener
import app.media.listeners.ResumeOnDismissListener
import app.media.listeners.Selectable
import app.media.listeners.VideoCompletionListener
import app.media.listeners.VideoPreparedListener
import app.media.listeners.VideoSeekBarListener
import app.media.listeners.VideoTouchListener

import app.model.FileInfo
import app.floating.FloatingWindow
import app.menu.MediaMenuFactory.formatDuration
import app.ads.AdsHelper

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_utils.Max_Player_VodView
import com.lanbetec.galleryapp.R

import unnamed.PlayerClickListener
import unnamed.SoundLockClickListener

import java.util.ArrayList
import kotlin.math.abs

/**
 * Most view fields are lateinit or nullable and are bound in onCreate, so reading a lateinit one
 * before then throws UninitializedPropertyAccessException. Many members are public, and the
 * listener objects built in onCreate receive this activity as an argument.
 */
class Max_Player_VideoViewActivity : Activity(), Selectable {

    lateinit var context: Context
    lateinit var playbutton: ImageButton
    internal lateinit var music_controls: View
    internal lateinit var video_header_controls: View
    lateinit var rewind_btn: ImageView
    lateinit var forward_btn: ImageView
    lateinit var play_btn: ImageView
    lateinit var pause_btn: ImageView
    lateinit var seekbar_vplay: SeekBar
    lateinit var remainingDurationTv: TextView
    lateinit var current_position: TextView
    lateinit var scroll_position: TextView
    internal lateinit var rel_bar: View
    lateinit var video_title: TextView

    /**
     * The last playback position in milliseconds, stored as a Double. ProgressUpdater refreshes it
     * on every tick and builds both time labels from it.
     */
    var currentPositionMs: Double = 0.0
    var extras: Bundle? = null

    /**
     * A value of -1 means no starting volume has been captured for the current gesture yet.
     * adjustVolume reads the music stream on the first move, and onDown and ACTION_UP reset the
     * value, so each swipe is measured from the level it started at.
     */
    private var initialVolume = -1
    /**
     * The same -1 sentinel, used for brightness in percent. Only onDown resets it, and
     * adjustVolume fills it from PlayerState.getSavedBrightness.
     */
    private var initialBrightness = -1
    /**
     * 0 means muted and 1 means sound on. Every place that shows the mute controls reads it: 0
     * shows unmuteButton and 1 shows muteIcon.
     */
    var muteState: Int = 1
    private var audioManager: AudioManager? = null
    /**
     * onTouchEvent feeds every touch that reaches the activity into this detector. The detector
     * sends taps, double taps and scrolls to VideoGestureListener.
     */
    val gestureListener: GestureDetector.SimpleOnGestureListener = VideoGestureListener()
    val gestureDetector = GestureDetector(gestureListener)

    lateinit var videoview: Max_Player_VodView
    var videoList = arrayListOf<FileInfo>()

    /**
     * The last position, in milliseconds, that seekByGesture asked the video view to seek to.
     */
    var seekTarget: Int = 0

    /**
     * Captured in onPause and -1 until the first pause. onResume seeks back only when the value is
     * above 0.
     */
    var savedPosition: Int = -1
    var wasPlaying: Boolean = false

    lateinit var open_pop_up_video: ImageView
    lateinit var right_press: SeekBar
    private var brightnessSeekBar: SeekBar? = null
    /**
     * The system screen brightness on its 0-255 scale, read once in onCreate. It stays 0 if
     * Settings.System has no such value.
     */
    private var savedBrightness: Int = 0
    lateinit var size_screen: ImageView
    lateinit var size_screenback: ImageView
    lateinit var hundred_screensize: ImageView
    lateinit var screen_sizes: TextView

    lateinit var portrat: ImageView
    lateinit var land: ImageView
    lateinit var textvolume: TextView
    lateinit var volume: ImageView
    lateinit var textbrightness: TextView

    var resolver: ContentResolver? = null

    var portraitLayout: RelativeLayout? = null
    var volumeProgressBar: ProgressBar? = null
    var unlockButton: ImageView? = null
    var lockButton: ImageView? = null
    var unmuteButton: ImageView? = null
    var muteIcon: ImageView? = null

    lateinit var btnNightMode: ImageView
    lateinit var btnMuteVolume: ImageView
    lateinit var btnBrightness: ImageView
    lateinit var btnVolume: ImageView
    lateinit var btnSpeed: ImageView
    lateinit var btnMenuGone: ImageView
    lateinit var btnMenuVisible: ImageView
    lateinit var menuHorizontal: HorizontalScrollView

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The mute
     * handlers and onPictureInPictureModeChanged call setVolume on it.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * These are the names listed in the audio track dialog. audioTracksIndexes holds, at the same
     * position, the track index each name stands for, and selectedAudioTrack is compared against
     * those indexes to check one radio button in advance.
     */
    var audioTrackNames: List<String>? = null
    lateinit var audioTracksIndexes: MutableList<Int>
    var selectedAudioTrack: Int = 0

    /**
     * The maximum of the music stream. loadMaxVolume refreshes it at the start of every scroll
     * event, before adjustVolume scales by it.
     */
    var maxVolume: Int = 0
    /**
     * Set to 1 after updateControlsVisibility has hidden the panels for the locked state, and to 0
     * otherwise.
     */
    var controlsHidden: Int = 0
    var isLocked: Boolean = false
    /**
     * seekByGesture does nothing while this is false. playCurrentVideo sets it to true.
     */
    var seekEnabled: Boolean = true
    /**
     * playCurrentVideo clears this before its resume seek and sets it after, so the saved position
     * is sought at most once per call.
     */
    var initialSeekDone: Boolean = false
    fun isInitialSeekDone() = initialSeekDone

    /**
     * The video view's own RelativeLayout.LayoutParams object, captured near the end of onCreate.
     * ScaleListener writes the pinched width and height into it.
     */
    private var videoLayoutParams: RelativeLayout.LayoutParams? = null
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    // Names the listeners in app.media.listeners and unnamed call these views by.
    val videoView: Max_Player_VodView get() = videoview
    val videoSeekBar: SeekBar get() = seekbar_vplay
    val centerPlayButton: ImageButton get() = playbutton
    val playButton: ImageView get() = play_btn
    val pauseButton: ImageView get() = pause_btn
    val forwardButton: ImageView get() = forward_btn
    val menuShowButton: ImageView get() = btnMenuVisible
    val menuScrollView: HorizontalScrollView get() = menuHorizontal
    val nightModeButton: ImageView get() = btnNightMode
    val muteButton: ImageView get() = btnMuteVolume
    val landscapeButton: ImageView get() = land
    val portraitButton: ImageView get() = portrat
    val brightnessText: TextView get() = textbrightness
    val relativeBar: View get() = rel_bar
    val musicControls: View get() = music_controls
    val videoHeaderControls: View get() = video_header_controls

    /**
     * Static accessors that give code outside the class this activity's private fields and tasks,
     * plus state kept once per process. videoFile lives here, so every instance reads and writes
     * the same current video.
     */
    companion object PlayerState {
        @JvmStatic fun getBrightnessSeekBar(a: Max_Player_VideoViewActivity) = a.brightnessSeekBar
        @JvmStatic fun getScaleDetector(a: Max_Player_VideoViewActivity) = a.mScaleGestureDetector
        @JvmStatic fun getHandler(a: Max_Player_VideoViewActivity) = a.handler
        @JvmStatic fun getProgressTask(a: Max_Player_VideoViewActivity) = a.progressTask
        @JvmStatic fun getHideControlsTask(a: Max_Player_VideoViewActivity) = a.hideControlsTask
        @JvmStatic fun getInitialVolume(a: Max_Player_VideoViewActivity) = a.initialVolume
        @JvmStatic fun triggerPipMode(a: Max_Player_VideoViewActivity) = a.enterPipMode()

        /**
         * Brightness in percent: the window's own value once set, else the system setting read at
         * start (0-255).
         */
        @JvmStatic fun getSavedBrightness(a: Max_Player_VideoViewActivity): Int {
            val b = a.window.attributes.screenBrightness
            // If no window override is set, so the value is negative as BRIGHTNESS_OVERRIDE_NONE
            // is, a system value of 128 gives 128 * 100 / 255 = 50 in integer math. An override of
            // 0.35f gives 35.
            return if (b >= 0f) (b * 100).toInt() else a.savedBrightness * 100 / 255
        }

        val currentVideo: FileInfo get() = videoFile
        /**
         * The request code used when enterPipMode opens the overlay permission settings screen.
         */
        val OVERLAY_REQUEST_CODE = 2084
        /**
         * The smallest width, in pixels, a pinch may shrink the video to before ScaleListener
         * falls back to the view's current size.
         */
        val SCALE_THRESHOLD = 25
        var uiVisibilityFlag: Int = 0
        /**
         * The video being played. onCreate, onNewIntent and playCurrentVideo assign it from
         * videoList, and ProgressUpdater writes its resumePosition.
         */
        lateinit var videoFile: FileInfo

        fun setFullscreenState(flag: Int) {
        }
    }

    /**
     * The playback loop that runs on the activity handler. Each run reads the position once for
     * the labels, updates the seek bar and stored resume position, and posts itself again.
     */
    inner class ProgressUpdater : Runnable {
        @SuppressLint("NewApi")
        override fun run() {

            // Dropping any pending copy first keeps a single loop alive even when playCurrentVideo
            // posts this task again while it is already running.
            handler.removeCallbacks(progressTask)
            currentPositionMs = videoview.currentPosition.toDouble()
            // At position 0 the seek bar and the stored position are left alone, so a video that
            // has not moved yet never overwrites a saved resume point with 0.
            if (videoview.currentPosition > 0) {
                seekbar_vplay.max = videoview.duration
                seekbar_vplay.progress = videoview.currentPosition
                // videoFile.resumePosition holds the resume position in milliseconds. It is stored in
                // default preferences under the file path.
                videoFile.resumePosition = videoview.currentPosition

                val prefs = PreferenceManager.getDefaultSharedPreferences(this@Max_Player_VideoViewActivity)
                // The key is the file path, the same key that onCreate and playCurrentVideo read
                // back with a default of 0.
                prefs.edit().putInt(videoFile.filePath, videoFile.resumePosition).commit()

            }

            val ms = currentPositionMs
            val displayText = run {
                // For 3,725,000 ms this gives hr = 1, remainder = 125,000, min = 2 and sec = 5, so
                // the label reads 01:02:05. For 65,000 ms hr is 0, and the short form gives 01:05.
                val remainder = ms % 3_600_000.0
                val min = (remainder / 60000.0).toInt()
                val sec = (remainder % 60000.0 / 1000.0).toInt()
                val hr = (ms / 3_600_000.0).toInt()

                if (hr > 0) {
                    String.format("%02d:%02d:%02d", hr, min, sec)
                } else {
                    String.format("%02d:%02d", min, sec)
                }
            }
            // Both labels get the same text. scroll_position is the one seekByGesture shows while
            // the user seeks by swiping.
            current_position.text = displayText
            scroll_position.text = displayText

            // The task reposts itself every 100 ms until onDestroy or enterPipMode removes it from
            // the handler.
            handler.postDelayed(this, 100)
        }
    }

    /**
     * Each task is a single instance, so removeCallbacks can find and cancel pending posts. Both
     * tasks and the handler are also exposed through PlayerState.
     */
    private val progressTask = ProgressUpdater()
    private val hideControlsTask = ControlsHideRunnable()
    private val handler = Handler()

    /**
     * Hides the overlay panels a few seconds after they were shown. Taps, onCreate and
     * playCurrentVideo post it with a delay on music_controls.
     */
    inner class ControlsHideRunnable : Runnable {
        override fun run() {
            // The bottom controls and the header are checked separately, so whichever of them is
            // showing gets hidden, together with the menu button and scroll menu.
            if (music_controls.visibility == View.VISIBLE) {
                Log.e("hellorun", "hellorun")
                music_controls.visibility = View.GONE
                btnMenuVisible.visibility = View.GONE
                menuHorizontal.visibility = View.GONE
                portraitLayout!!.visibility = View.GONE
                muteIcon!!.visibility = View.GONE
                unmuteButton!!.visibility = View.GONE
            }
            if (video_header_controls.visibility == View.VISIBLE) {
                Log.e("hellorun1", "hellorun1")
                video_header_controls.visibility = View.GONE
                btnMenuVisible.visibility = View.GONE
                menuHorizontal.visibility = View.GONE
            }
            setFullscreenState(1)
            // Removing the task here also cancels any other pending copy, so a hide queued by an
            // earlier tap does not fire a second time.
            music_controls.removeCallbacks(hideControlsTask)
        }
    }

    /**
     * Turns taps and drags on the activity into overlay toggling, seeking, volume changes and
     * brightness changes. All of them stop early while lockButton is visible, which marks the
     * locked state.
     */
    inner class VideoGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * A new touch clears both gesture starting levels, so the next scroll reads fresh volume
         * and brightness values instead of continuing from the last swipe.
         */
        override fun onDown(e: MotionEvent): Boolean {
            initialVolume = -1
            initialBrightness = -1
            val progressBar = volumeProgressBar
            val volumeIcon = volume
            // Every touch-down queues a hide of the volume bar and volume icon 2 s later. Both
            // views are handed to HideProgressRunnable.
            progressBar!!.postDelayed(
                HideProgressRunnable(progressBar, volumeIcon), 2000
            )
            return super.onDown(e)
        }

        /**
         * Toggles the bottom controls and the header on each confirmed single tap, then queues the
         * automatic hide again.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            music_controls.removeCallbacks(hideControlsTask)
            // While isLocked is true, a tap only cancels the pending hide and toggles nothing.
            if (!isLocked) {
                if (music_controls.visibility == View.GONE) {
                    // When lockButton is visible, a tap on a hidden panel leaves it hidden. Only
                    // the panels that are already showing can be toggled off.
                    if (lockButton!!.visibility == View.VISIBLE) {
                        Log.e("volum", "volum")
                    } else {
                        Log.e("hello1", "hello1")
                        music_controls.visibility = View.VISIBLE
                        btnMenuVisible.visibility = View.VISIBLE
                        menuHorizontal.visibility = View.GONE
                        portraitLayout!!.visibility = View.VISIBLE
                        muteIcon!!.visibility = View.VISIBLE
                        unmuteButton!!.visibility = View.VISIBLE
                        Log.e("newvolumee", muteState.toString())
                        // Exactly one of the two mute controls is shown, chosen by muteState: 0
                        // shows unmuteButton and 1 shows muteIcon.
                        if (muteState == 0) {
                            muteIcon!!.visibility = View.GONE
                            unmuteButton!!.visibility = View.VISIBLE
                        } else {
                            muteIcon!!.visibility = View.VISIBLE
                            unmuteButton!!.visibility = View.GONE
                        }
                    }
                } else {
                    Log.e("hello2", "hello2")
                    music_controls.visibility = View.GONE
                    btnMenuVisible.visibility = View.GONE
                    menuHorizontal.visibility = View.GONE
                    portraitLayout!!.visibility = View.GONE
                    muteIcon!!.visibility = View.GONE
                    unmuteButton!!.visibility = View.GONE
                }

                if (video_header_controls.visibility == View.GONE) {
                    if (lockButton!!.visibility == View.VISIBLE) {
                        Log.e("volum", "volum")
                    } else {
                        Log.e("hello3", "hello3")
                        video_header_controls.visibility = View.VISIBLE
                        btnMenuVisible.visibility = View.VISIBLE
                        menuHorizontal.visibility = View.GONE
                    }
                } else {
                    Log.e("hello4", "hello4")
                    video_header_controls.visibility = View.GONE
                    btnMenuVisible.visibility = View.GONE
                    menuHorizontal.visibility = View.GONE
                }
                // Every tap ends by queuing a fresh hide 3 s later, so controls that were just
                // shown disappear on their own.
                music_controls.postDelayed(hideControlsTask, 3000)
                if ((this@Max_Player_VideoViewActivity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                    Log.e("hellofull", "hellofull")
                    setFullscreenState(0)
                } else {
                    Log.e("hellofull1", "hello1")
                    setFullscreenState(1)
                }
            }
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap hides both panels only while the video is playing. It always returns
            // true, so the event counts as handled.
            if (videoview.isPlaying) {
                music_controls.visibility = View.GONE
                video_header_controls.visibility = View.GONE
                setFullscreenState(1)
            }
            return true
        }

        /**
         * Chooses between seeking and level changes by the larger axis of the drag, measured from
         * the gesture's first point (e1) to the current point (e2). The 1 s lockout keeps a
         * diagonal drag from switching between seeking and volume halfway through.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Calculate deltas
            val dx = e1!!.rawX - e2.rawX
            // dx and dy are the start minus the current point, so both are positive when the
            // finger moves left or up.
            val dy = e1.rawY - e2.rawY
            val now = System.currentTimeMillis()
            // The stream maximum is read again on each event, so adjustVolume always scales by the
            // current maximum.
            loadMaxVolume()
            // A horizontal gesture is ignored for 1 second after a vertical one, and the other way round
            if (abs(dx) > abs(dy)) {
                // Horizontal swipe
                if (abs(dx) > 20 && now >= lastVerticalGestureTime!! + 1000) {
                    lastHorizontalGestureTime = now
                    // Dragging right makes e2.rawX larger, so dx < 0 means forward. A drag from
                    // 100 px to 160 px gives dx = -60, which is past the 20 px threshold and seeks
                    // forward.
                    val isForward = dx < 0
                    // lastHorizontalGestureTime has already been updated at this point, so a swipe
                    // made while locked still blocks vertical gestures for 1 s.
                    if (lockButton!!.visibility == View.VISIBLE) return true
                    seekByGesture(isForward)
                }
            } else {
                // Vertical swipe
                if (abs(dy) > 60 && now >= lastHorizontalGestureTime!! + 1000) {
                    // The side is decided by where the drag started. On a 2400 px wide screen, a
                    // start below 1200 changes volume, a start above 1200 changes brightness, and
                    // a start at exactly 1200 changes neither.
                    if (e1.x < getScreenWidth(context) * 0.5) {
                        // Left side
                        lastVerticalGestureTime = now
                        if (lockButton!!.visibility == View.VISIBLE) return true
                        // dy is positive for an upward drag, so dragging up raises the level. A
                        // 270 px upward drag on a 1080 px tall screen gives 0.25.
                        val deltaPercentage = dy / getScreenHeight(context).toFloat()

                        adjustVolume(deltaPercentage, 1)

                    } else if (e1.x > getScreenWidth(context) * 0.5) {
                        // Right side
                        lastVerticalGestureTime = now
                        if (lockButton!!.visibility == View.VISIBLE) return true
                        val deltaPercentage = dy / getScreenHeight(context).toFloat()

                        adjustVolume(deltaPercentage, 2)
                    }
                }
            }
            return true
        }

    }

    /**
     * Resizes the video view while the user pinches. The size is tracked in floats from the view's
     * size when the pinch began.
     */
    private inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        var w_new: Float = 0f
        var h_new: Float = 0f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (lockButton!!.visibility == View.VISIBLE) {
                music_controls.visibility = View.GONE
            }

            // The tracked size starts at the view's current pixel size, and each onScale
            // multiplies it by that step's factor.
            w_new = videoview.width.toFloat()
            h_new = videoview.height.toFloat()
            Log.e(
                "onScaleBegin",
                "scale=" + detector.scaleFactor + ", w=" + w_new + ", h=" + h_new
            )
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (lockButton!!.visibility == View.VISIBLE) {
                music_controls.visibility = View.GONE
            }
            // A 1000 x 560 view pinched with factors 1.1 and then 1.1 becomes 1100 x 616 and then
            // 1210 x 677.6, which is truncated to 677 when applied.
            w_new *= detector.scaleFactor
            h_new *= detector.scaleFactor
            // When the width drops below SCALE_THRESHOLD, the size snaps back to the view's
            // current dimensions instead of collapsing.
            if (w_new < SCALE_THRESHOLD) {
                w_new = videoview.width.toFloat()
                h_new = videoview.height.toFloat()
            }

            Log.e("onScale", "scale=" + detector.scaleFactor + ", w=" + w_new + ", h=" + h_new)
            // The new size goes both to the view's setDimensions and into the captured layout
            // params.
            videoview.setDimensions(w_new.toInt(), h_new.toInt())
            videoLayoutParams?.width = w_new.toInt()
            videoLayoutParams?.height = h_new.toInt()

            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (lockButton!!.visibility == View.VISIBLE) {
                music_controls.visibility = View.GONE
            }
            Log.e(
                "onScaleEnd",
                "scale=" + detector.scaleFactor + ", w=" + w_new + ", h=" + h_new
            )
        }
    }

    /**
     * Entering picture-in-picture hides every overlay and keeps the video playing. Leaving it
     * shows the panels again and queues HideOverlayRunnable to hide them after 3 s.
     */
    public override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isInPictureInPictureMode) {
            music_controls.visibility = View.GONE
            portraitLayout!!.visibility = View.GONE
            muteIcon!!.visibility = View.GONE
            unmuteButton!!.visibility = View.GONE
            video_header_controls.visibility = View.GONE
            btnMenuVisible.visibility = View.GONE
            videoview.start()
            videoview.getCurrentPosition()
        } else {
            music_controls.visibility = View.VISIBLE
            video_header_controls.visibility = View.VISIBLE
            portraitLayout!!.visibility = View.VISIBLE
            btnMenuVisible.visibility = View.VISIBLE
            // The mute is applied to mediaPlayer again on return, and the icon pair is set from
            // muteState in the same way as for a tap.
            if (muteState == 0) {
                Log.e("unmuteeee", "yes")
                mediaPlayer.setVolume(0f, 0f)
                muteIcon!!.visibility = View.GONE
                unmuteButton!!.visibility = View.VISIBLE
            } else {
                muteIcon!!.visibility = View.VISIBLE
                unmuteButton!!.visibility = View.GONE
            }
            music_controls.postDelayed(HideOverlayRunnable(music_controls, video_header_controls, portraitLayout, btnMenuVisible, muteIcon, unmuteButton), 3000)
        }
    }

    /**
     * Finger-up clears the starting volume and queues hides of the volume bar (3 s), the
     * brightness bar and its label (1.5 s each). Every event then goes to gestureDetector, and the
     * method always reports it as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            initialVolume = -1
            volume.postDelayed({ volumeProgressBar!!.visibility = View.GONE }, 3000)
            brightnessSeekBar!!.postDelayed({ brightnessSeekBar!!.visibility = View.GONE }, 1500)
            textbrightness.postDelayed({ textbrightness.visibility = View.GONE }, 1500)
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Shows a dialog with one radio button per audio track and checks the selected track. A null
     * or empty name list only shows a toast.
     */
    fun enlistAudioTracks(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (audioTrackNames == null || audioTrackNames!!.isEmpty()) {
                Toast.makeText(this, "No Audio track found", Toast.LENGTH_SHORT).show()
                return
            }
            if (audioTrackNames!!.size > 0) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.max_palyer_audiotracks_dialog)

                // onPause is called here directly: it records savedPosition and wasPlaying and
                // pauses the video while the dialog is open. ResumeOnDismissListener is then
                // attached to the dialog's dismiss.
                onPause()

                val radioGroup = dialog.findViewById<View>(R.id.radio_group) as RadioGroup
                open_pop_up_video =
                    dialog.findViewById<View>(R.id.open_pop_up_video) as ImageView
                open_pop_up_video.setOnClickListener(DismissClickListener(this, dialog))
                var index = 0
                for (audioTrackName in audioTrackNames!!) {
                    val newRadioButton = RadioButton(this)
                    newRadioButton.text = audioTrackName
                    newRadioButton.setTextColor(resources.getColor(R.color.white))
                    val drawableId: Int
                    // Names and indexes are read at the same position, so audioTracksIndexes needs
                    // at least as many entries as audioTrackNames or this throws.
                    if (audioTracksIndexes[index] == selectedAudioTrack) {
                        newRadioButton.isChecked = true
                        drawableId = R.drawable.fvp_ic_radio_button_checked
                    } else {
                        drawableId = R.drawable.fvp_ic_radio_button_unchecked
                    }
                    newRadioButton.setButtonDrawable(drawableId)
                    radioGroup.addView(newRadioButton)
                    ++index
                }

                // Choosing a track is handled by AudioTrackSelectListener, which receives the
                // group and the dialog.
                radioGroup.setOnCheckedChangeListener(AudioTrackSelectListener(this, radioGroup, dialog))

                dialog.setOnDismissListener(ResumeOnDismissListener(this))

                dialog.show()
            }
        }
    }

    fun backArrowListener(v: View) {
        onBackPressed()
    }

    /**
     * Reads the default display's current metrics, so in landscape the width is the long side. The
     * gesture code uses these sizes to split the screen in half and to turn pixel drags into
     * fractions.
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Binds views and sets their starting visibility, picks the video list and position, sets the
     * video path, reads stored positions and system brightness, and attaches listeners. For
     * several buttons, a lambda is attached first and a PlayerClickListener or
     * SoundLockClickListener with a numeric code is attached afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.max_palyer_activity_video_view)

        unmuteButton = findViewById(R.id.unmute)
        muteIcon = findViewById(R.id.mute)
        unmuteButton!!.setOnClickListener {
            mediaPlayer.setVolume(1f, 1f)
            muteState = 1
            unmuteButton!!.visibility = View.GONE
            muteIcon!!.visibility = View.VISIBLE
        }
        muteIcon!!.setOnClickListener {
            mediaPlayer.setVolume(0f, 0f)
            muteState = 0
            muteIcon!!.visibility = View.GONE
            unmuteButton!!.visibility = View.VISIBLE
        }
        portraitLayout = findViewById<View>(R.id.potrait) as RelativeLayout
        volumeProgressBar = findViewById<View>(R.id.volumeseekbar) as ProgressBar
        unlockButton = findViewById<View>(R.id.unlock) as ImageView
        lockButton = findViewById<View>(R.id.lock) as ImageView
        videoFile = FileInfo()
        // Both gesture times start at creation, so no horizontal seek and no vertical swipe is
        // accepted during the first second. The onScroll checks unwrap these fields with !!, so
        // they must be set before any touch arrives.
        lastVerticalGestureTime = System.currentTimeMillis()
        lastHorizontalGestureTime = lastVerticalGestureTime
        Log.e("oncreateyes", "yes")
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        video_header_controls = findViewById(R.id.video_header)
        video_title = findViewById(R.id.video_title)
        open_pop_up_video = findViewById(R.id.open_pop_up_video)
        context = this
        extras = intent.extras

        intent.getStringExtra("check")

        // When AdsHelper.shareTarget equals "Java", the list is copied from
        // GetAllVideoActivity.folderItems. Otherwise it is the serializable FOLDER_ITEMS extra,
        // which replaces the list object.
        if (AdsHelper.shareTarget.equals("Java")) {
            videoList.addAll(GetAllVideoActivity.folderItems)
        } else {
            videoList = intent.getSerializableExtra("FOLDER_ITEMS") as ArrayList<FileInfo>
        }
        itemPosition = intent.getIntExtra("ITEM_POSITION", 0)

        // An empty list, or an ITEM_POSITION outside it, throws IndexOutOfBoundsException here.
        videoFile = videoList[itemPosition]

        Log.e("nextposition", itemPosition.toString())

        scroll_position = findViewById(R.id.scroll_position)

        current_position = findViewById(R.id.current_position)
        Log.e("videofile", videoFile.duration.toString())
        remainingDurationTv = findViewById(R.id.left_time)
        // The remaining-time label starts at the file's full duration, formatted by
        // MediaMenuFactory.formatDuration.
        remainingDurationTv.text = formatDuration(videoFile.duration)
        videoview = findViewById(R.id.videoView)

        playbutton = findViewById(R.id.play_button)
        val leftPress = findViewById<View>(R.id.left_press) as SeekBar
        right_press = findViewById(R.id.right_press)
        portrat = findViewById(R.id.switch_to_portrait)
        land = findViewById(R.id.switch_to_landscape)
        textvolume = findViewById(R.id.textvolume)
        volume = findViewById(R.id.volume)
        textbrightness = findViewById(R.id.textbrightness)
        pause_btn = findViewById(R.id.pause_btn)
        play_btn = findViewById(R.id.play_btn)
        play_btn.setVisibility(View.INVISIBLE)
        pause_btn.setVisibility(View.VISIBLE)
        rel_bar = findViewById(R.id.music_controls)
        rel_bar.setVisibility(View.GONE)
        forward_btn = findViewById(R.id.forward_btn)
        rewind_btn = findViewById(R.id.rewind_btn)
        seekbar_vplay = findViewById(R.id.video_seekbar)
        val laylock = findViewById<View>(R.id.laylock) as LinearLayout
        music_controls = findViewById(R.id.music_controls)


        // The path is set here, and playCurrentVideo sets it again for the current itemPosition.
        videoview.setVideoPath(videoFile.filePath)
        video_title.text = videoFile.fileName

        brightnessSeekBar = findViewById<View>(R.id.brightness_seekbar) as SeekBar
        resolver = this.contentResolver

        // Brightness and volume readouts start hidden. land is shown and portrat is hidden, so
        // only the switch to the other orientation is offered.
        brightnessSeekBar!!.visibility = View.GONE
        textvolume.visibility = View.GONE
        textbrightness.visibility = View.GONE
        land.visibility = View.VISIBLE
        portrat.visibility = View.GONE

        seekbar_vplay.setVisibility(View.GONE)
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
        size_screen = findViewById(R.id.size_screen)
        size_screenback = findViewById(R.id.size_screenback)
        screen_sizes = findViewById(R.id.screen_sizes)
        size_screen.visibility = View.VISIBLE
        screen_sizes.visibility = View.GONE
        size_screenback.visibility = View.GONE
        hundred_screensize = findViewById(R.id.hundred_screensize)
        hundred_screensize.visibility = View.GONE

        // The resume position is read with the file path as key and defaults to 0. A missing path
        // throws a NullPointerException.
        videoFile.resumePosition = PreferenceManager.getDefaultSharedPreferences(this).getInt(videoFile.filePath!!, 0)
        open_pop_up_video.setOnClickListener(PipClickListener())

        // The first automatic hide of the overlays happens 3 s after creation.
        music_controls.postDelayed(hideControlsTask, 3000)

        // The three size buttons form a cycle in which only one is visible at a time: crop shows
        // the fit button, fit shows the 100% button, and 100% shows crop again.
        hundred_screensize.setOnClickListener(FullSizeClickListener())
        size_screenback.setOnClickListener(FitScreenClickListener())
        size_screen.setOnClickListener(CropClickListener())


        pause_btn.setOnClickListener {
            videoview.pause()
            pause_btn.visibility = View.INVISIBLE
            play_btn.visibility = View.VISIBLE
        }
        play_btn.setOnClickListener {
            videoview.start()
            play_btn.visibility = View.INVISIBLE
            pause_btn.visibility = View.VISIBLE
        }
        forward_btn.setOnClickListener {
            videoview.seekTo(videoview.currentPosition + 10000)
        }
        rewind_btn.setOnClickListener {
            videoview.seekTo(videoview.currentPosition - 10000)
        }
        seekbar_vplay.setOnSeekBarChangeListener(VideoSeekBarListener(this))
        videoview.setOnCompletionListener(VideoCompletionListener(this))
        Handler()
        videoview.setKeepScreenOn(true)
        portrat.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            portrat.visibility = View.GONE
            land.visibility = View.VISIBLE
        }
        land.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            land.visibility = View.GONE
            portrat.visibility = View.VISIBLE
        }
        portrat.setOnClickListener(PlayerClickListener(12, this))
        land.setOnClickListener(PlayerClickListener(13, this))
        pause_btn.setOnClickListener(PlayerClickListener(8, this))
        play_btn.setOnClickListener(PlayerClickListener(9, this))
        forward_btn.setOnClickListener(PlayerClickListener(10, this))
        rewind_btn.setOnClickListener(PlayerClickListener(11, this))
        unmuteButton!!.setOnClickListener(SoundLockClickListener(0, this))
        muteIcon!!.setOnClickListener(SoundLockClickListener(1, this))
        land.performClick() //enter landscape mode

        // Both bars use 0-100, the same percent scale that adjustVolume writes for brightness.
        brightnessSeekBar!!.max = 100
        right_press.max = 100

        brightnessSeekBar!!.keyProgressIncrement = 1

        // Reads the system brightness on its 0-255 scale for PlayerState.getSavedBrightness. A
        // missing setting leaves savedBrightness at 0.
        try {
            savedBrightness = Settings.System.getInt(
                resolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            Log.e("Error", "Cannot access system brightness")
            e.printStackTrace()
        }

        videoview.requestFocus()

        music_controls.setOnClickListener(NoOpClickListener.instance)

        playbutton.setOnClickListener {
            playCurrentVideo()
        }

        // VideoPreparedListener receives this activity and runs when the video view has prepared
        // its media.
        videoview.setOnPreparedListener(VideoPreparedListener(this))

        btnNightMode = findViewById(R.id.btnNightMode)
        btnNightMode.setOnClickListener {
            val params = window.attributes
            params.screenBrightness = if (params.screenBrightness == 0.1f) {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            } else {
                0.1f
            }
            window.attributes = params
        }
        btnMuteVolume = findViewById(R.id.btnMuteVolume)
        btnMuteVolume.setOnClickListener {
            if (muteState == 0) {
                unmuteButton!!.performClick()
            } else {
                muteIcon!!.performClick()
            }
        }
        btnBrightness = findViewById(R.id.btnBrightness)
        btnBrightness.setOnClickListener {
            brightnessSeekBar!!.visibility = View.VISIBLE
            textbrightness.visibility = View.VISIBLE
        }
        btnVolume = findViewById(R.id.btnVolume)
        btnVolume.setOnClickListener {
            volumeProgressBar!!.visibility = View.VISIBLE
        }
        btnSpeed = findViewById(R.id.btnSpeed)
        btnSpeed.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val params = mediaPlayer.playbackParams
                mediaPlayer.playbackParams =
                    params.setSpeed(if (params.speed >= 2f) 1f else params.speed + 0.5f)
            }
        }
        menuHorizontal = findViewById(R.id.menuHorizontal)
        menuHorizontal.isVerticalScrollBarEnabled = false
        menuHorizontal.isHorizontalScrollBarEnabled = false
        btnMenuGone = findViewById(R.id.btnMenuGone)
        btnMenuVisible = findViewById(R.id.btnMenuVisible)
        btnMenuVisible.setOnClickListener {
            menuHorizontal.visibility = View.VISIBLE
            btnMenuVisible.visibility = View.GONE
        }
        btnMenuGone.setOnClickListener {
            menuHorizontal.visibility = View.GONE
            btnMenuVisible.visibility = View.VISIBLE
        }
        playbutton.setOnClickListener(PlayerClickListener(0, this))
        btnNightMode.setOnClickListener(PlayerClickListener(1, this))
        btnMuteVolume.setOnClickListener(PlayerClickListener(2, this))
        btnBrightness.setOnClickListener(PlayerClickListener(3, this))
        btnVolume.setOnClickListener(PlayerClickListener(4, this))
        btnSpeed.setOnClickListener(PlayerClickListener(5, this))
        btnMenuVisible.setOnClickListener(PlayerClickListener(6, this))
        btnMenuGone.setOnClickListener(PlayerClickListener(7, this))
        playbutton.performClick()
        // This is the same layout params object that the size buttons later change, kept so
        // ScaleListener can write into it.
        videoLayoutParams =
            findViewById<View>(R.id.videoView).layoutParams as RelativeLayout.LayoutParams
        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener())

        GestureDetector(this, SingleTapToggleListener())

        unlockButton!!.setOnClickListener {
            unlockButton!!.visibility = View.GONE
            lockButton!!.visibility = View.VISIBLE
            updateControlsVisibility()
        }
        lockButton!!.setOnClickListener {
            lockButton!!.visibility = View.GONE
            unlockButton!!.visibility = View.VISIBLE
            updateControlsVisibility()
        }
        // A visible lockButton is the locked state: unlock's click locks, lock's click unlocks.
        unlockButton!!.setOnClickListener(SoundLockClickListener(2, this))
        lockButton!!.setOnClickListener(SoundLockClickListener(3, this))
        videoview.setOnTouchListener(VideoTouchListener(this))

    }

    /**
     * Switches to another entry of the videoList already held, using ITEM_POSITION from the new
     * intent. The list is not reloaded from the new intent, and playback is not started here.
     */
    override fun onNewIntent(intent: Intent) {
        Log.e("updatevideo", "yes")
        Log.e("videofile1", videoFile.filePath)
        itemPosition = intent.getIntExtra("ITEM_POSITION", 0)
        videoFile = videoList.get(itemPosition)
        videoview.setVideoPath(videoFile.filePath)
        videoview.getCurrentPosition()
        videoview.requestFocus()
    }

    /**
     * The index into videoList of the video being played. It is also passed on to FloatingWindow.
     */
    var itemPosition: Int = 0

    /**
     * On Android O and later, enters picture-in-picture with the video view's aspect ratio. Below
     * O, it needs the overlay permission, which is implied before M, then hands playback to the
     * FloatingWindow service and closes this activity. Without the permission, it opens the
     * permission settings screen.
     */
    fun enterPipMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
            val upWidth = videoview.width
            val upHeight = videoview.height
            // A 1920 x 1080 video view gives a Rational of 1920/1080, which is a 16:9 window.
            val rational = Rational(upWidth, upHeight)
            params.setAspectRatio(rational).build()
            enterPictureInPictureMode(params.build())
            Log.e("greaterversion", "yes")
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                // The progress loop is stopped before this activity finishes.
                handler.removeCallbacks(progressTask)
                val floatingServiceIntent = Intent(
                    this@Max_Player_VideoViewActivity,
                    FloatingWindow::class.java
                )
                // START_FROM carries the current position in milliseconds. ITEM_POSITION and
                // FOLDER_ITEMS let the service continue in the same list.
                floatingServiceIntent.putExtra(
                    "START_FROM",
                    videoview.currentPosition
                )
                floatingServiceIntent.putExtra("ITEM_POSITION", itemPosition)
                floatingServiceIntent.putExtra("FOLDER_ITEMS", videoList)

                floatingServiceIntent.addCategory(Intent.CATEGORY_HOME)
                startService(floatingServiceIntent)

                // Opening the home screen and finishing this activity leaves only the floating
                // window playing.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startActivity(startMain)
                finish()
            } else {
                val overlaySettingsIntent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // The settings result comes back to this activity with request code 2084.
                startActivityForResult(overlaySettingsIntent, OVERLAY_REQUEST_CODE)
            }
        }
    }

    inner class PipClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            enterPipMode()
        }
    }

    /**
     * Reads the maximum index of the music stream, which is the upper bound adjustVolume clamps
     * to.
     */
    fun loadMaxVolume() {
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Changes volume (type 1, left half) or window brightness (type 2, right half) by a fraction
     * of the screen height. The change is always measured from the level at the start of the
     * gesture, not from the previous event.
     */
    fun adjustVolume(percent: Float, type: Int) {

        // Vertical drag is scaled 2x
        val adjustedPercent = percent * 2

        // Type 2, the right half, sets this window's brightness in percent from the gesture's start.
        if (type == 2) {
            volumeProgressBar!!.visibility = View.GONE
            brightnessSeekBar!!.visibility = View.VISIBLE
            textbrightness.visibility = View.VISIBLE
            if (initialBrightness == -1) initialBrightness = getSavedBrightness(this)
            // Starting at 50 %, a drag of 0.25 doubles to 0.5 and gives 50 + 50 = 100. A long
            // downward drag is clamped to 1, so the window is never set fully dark.
            val level = (initialBrightness + (adjustedPercent * 100).toInt()).coerceIn(1, 100)
            brightnessSeekBar!!.progress = level
            textbrightness.text = "$level"
            val params = window.attributes
            // Only this window's brightness changes; the system setting is left as it is.
            params.screenBrightness = level / 100f
            window.attributes = params
            return
        }

        brightnessSeekBar!!.visibility = View.GONE
        textbrightness.visibility = View.GONE
        volumeProgressBar!!.visibility = View.VISIBLE

        Log.e("percent", adjustedPercent.toString())

        if (initialVolume == -1) {
            // The stream volume is captured once per gesture and then held until onDown or
            // ACTION_UP sets it back to -1.
            initialVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (initialVolume < 0) initialVolume = 0
        }

        // Calculate new volume level
        var newVolumeLevel = initialVolume + (adjustedPercent * maxVolume).toInt()

        // Clamp volume within allowed range
        if (newVolumeLevel > maxVolume) newVolumeLevel = maxVolume
        // With maxVolume 15 and a start of 5, a drag of 0.1 doubles to 0.2 and adds 3, giving 8.
        // The bar then shows 8 * 100 / 15 = 53.
        if (newVolumeLevel < 0) newVolumeLevel = 0

        // Set volume
        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, newVolumeLevel, 0)

        // Update UI with volume percentage
        volumeProgressBar!!.progress = newVolumeLevel * 100 / maxVolume
    }

    fun resetGestureState(x: Int) {
    }

    /**
     * A single instance, so seekByGesture can remove a pending post before it posts again.
     */
    val hideScrollTask = ScrollEndRunnable()

    /**
     * Ends the swipe-seek mode once no horizontal gesture has arrived for 1 s. It unmutes the
     * music stream, hides the seek label, and hides the controls if the video is playing.
     */
    inner class ScrollEndRunnable : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            // If a horizontal gesture came within the last second, the task checks again a second
            // later instead of ending.
            if (now >= lastHorizontalGestureTime!! + 1000) {
                Log.e("Scroll", "Stopped")
                // This undoes the mute that seekByGesture applies at the start of every seek step.
                audioManager!!.setStreamMute(AudioManager.STREAM_MUSIC, false)             // restore volume
                scroll_position.setVisibility(View.GONE)
                if (videoview.isPlaying) {
                    music_controls.visibility = View.GONE
                    portraitLayout!!.visibility = View.GONE
                    muteIcon!!.visibility = View.GONE
                    unmuteButton!!.visibility = View.GONE
                }
                videoview.removeCallbacks(hideScrollTask)
            } else {
                videoview.postDelayed(hideScrollTask, 1000)             // keep checking every 1s
            }
        }
    }

    /**
     * Set at creation and on each accepted swipe. They drive the 1 s lockout between the two swipe
     * directions and the end check in ScrollEndRunnable.
     */
    var lastHorizontalGestureTime: Long? = null
    var lastVerticalGestureTime: Long? = null

    /**
     * Moves playback 700 ms per accepted scroll event while the user swipes horizontally. It shows
     * the position label and mutes the music stream until ScrollEndRunnable runs.
     */
    fun seekByGesture(forward: Boolean) {
        // Nothing happens when the video view reports that it cannot seek in the asked direction.
        if (forward && !videoview.canSeekForward()) return
        if (!forward && !videoview.canSeekBackward()) return
        if (seekEnabled) {
            if (music_controls.visibility == View.GONE) {
                music_controls.visibility = View.VISIBLE
            }

            // The stream stays muted for every step of the swipe and is unmuted only by
            // ScrollEndRunnable.
            audioManager!!.setStreamMute(AudioManager.STREAM_MUSIC, true)

            // The pending end check is moved forward by 1 s on every step, so it fires only after
            // the swipe stops.
            videoview.removeCallbacks(hideScrollTask)
            if (scroll_position.visibility == View.GONE) {
                scroll_position.setVisibility(View.VISIBLE)
            }
            videoview.postDelayed(hideScrollTask, 1000)

            if (forward) {
                Log.e("ViewGestureListener", "Forwarding")
                seekTarget = videoview.getCurrentPosition()
                // From 12,000 ms, a forward step seeks to 12,700 and a rewind step seeks to
                // 11,300.
                seekTarget = videoview.getCurrentPosition() + 700
                videoview.seekTo(seekTarget)
                return
            }
            Log.e("ViewGestureListener", "Rewinding")
            seekTarget = videoview.getCurrentPosition()
            seekTarget = videoview.getCurrentPosition() - 700
            videoview.seekTo(seekTarget)
        }
    }

    /**
     * Restarts playback of videoList[itemPosition] from its saved resume point. It resets the
     * labels and seek bar to the file's duration, starts the 100 ms progress loop, and hides the
     * overlays after 2.5 s.
     */
    fun playCurrentVideo() {
        videoview.stopPlayback()
        videoFile = videoList.get(itemPosition)
        brightnessSeekBar!!.setEnabled(false)
        setLastSeekEnabled(true)
        videoview.stopPlayback()

        videoview.setVideoPath(videoFile.filePath)
        // The resume position is read again from preferences, so a position that ProgressUpdater
        // saved earlier is used when the same file is played again.
        videoFile.resumePosition = PreferenceManager.getDefaultSharedPreferences(this).getInt(videoFile.filePath!!, 0)
        video_title.text = videoFile.fileName
        // This first seek to 100 ms applies when there is no saved position. Otherwise the resume
        // seek below replaces it.
        videoview.seekTo(100)
        current_position.text = "00:00"
        remainingDurationTv.text = formatDuration(videoFile.duration)
        scroll_position.text = formatDuration(
            videoFile.duration
        )
        // Clearing the flag here means the resume seek below runs on every call, provided the
        // saved position is above 0.
        setInitialSeekDoneFlag(false)
        seekbar_vplay.max = videoFile.duration
        seekbar_vplay.max = videoFile.duration

        playbutton.visibility = View.GONE
        play_btn.visibility = View.INVISIBLE
        pause_btn.visibility = View.VISIBLE
        seekbar_vplay.visibility = View.VISIBLE

        videoview.setZOrderOnTop(false)

        // A saved position of 95,000 ms seeks there and sets the flag. A saved position of 0 keeps
        // the seek to 100 ms.
        if (videoFile.resumePosition > 0 && !initialSeekDone) {
            videoview.seekTo(videoFile.resumePosition)
            setInitialSeekDoneFlag(true)
        }
        videoview.start()

        currentPositionMs = videoview.currentPosition.toDouble()
        seekbar_vplay.progress = currentPositionMs.toInt()

        // The progress loop starts 100 ms after start. From then on it removes its own pending
        // copies before each repost.
        handler.postDelayed(progressTask, 100)

        rel_bar.visibility = View.VISIBLE
        // The overlays hide after 2.5 s, slightly sooner than the 3 s used by taps.
        music_controls.postDelayed(hideControlsTask, 2500)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (videoview.isPlaying) {
            videoview.stopPlayback()
        }
        finish()
    }

    /**
     * Records the position and whether the video was playing, so onResume can restore both. The
     * video is paused when the activity leaves the foreground.
     */
    override fun onPause() {
        Log.d("VideoView", "onPause called")
        super.onPause()
        savedPosition = videoview.currentPosition
        if (videoview.isPlaying) {
            videoview.pause()
            wasPlaying = true
        } else {
            wasPlaying = false
        }
    }

    /**
     * Seeks back to the position saved in onPause when it is above 0. Playback restarts only if it
     * was running when the activity paused.
     */
    public override fun onResume() {
        super.onResume()
        Log.d("VideoView", "onResume called")
        if (savedPosition > 0) {
            videoview.seekTo(savedPosition)
            if (wasPlaying) {
                videoview.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress loop reposts itself every 100 ms: it ends with the screen.
        handler.removeCallbacks(progressTask)
    }

    /**
     * When lockButton is visible, the locked state, all three panels become INVISIBLE, which keeps
     * their layout space, and controlsHidden becomes 1. When unlocked, only the flag returns to 0,
     * and the panels stay hidden until a tap shows them.
     */
    fun updateControlsVisibility() {
        var flag = 0

        if (lockButton!!.visibility == View.VISIBLE) {
            music_controls.visibility = View.INVISIBLE
            rel_bar.visibility = View.INVISIBLE
            video_header_controls.visibility = View.INVISIBLE
            flag = 1
        }
        controlsHidden = flag
    }

    fun setLastSeekEnabled(x: Boolean) {
        seekEnabled = x
    }

    fun setInitialSeekDoneFlag(x: Boolean) {
        initialSeekDone = x
    }

    fun setMuteStateValue(x: Int) {
        muteState = x
    }

    fun setSelectedAudioTrackIndex(x: Int) {
        selectedAudioTrack = x
    }

    /**
     * Fit to screen sets the video view to the full display size in pixels with no margins,
     * flashes the label for 1.5 s, and shows the 100% button next.
     */
    inner class FitScreenClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

            try {
                screen_sizes!!.visibility = View.VISIBLE
                screen_sizes!!.text = "FIT TO SCREEN"
                screen_sizes!!.postDelayed(Runnable { screen_sizes!!.visibility = View.GONE },1500);

                size_screenback!!.visibility = View.GONE
                size_screen!!.visibility = View.GONE
                hundred_screensize!!.visibility = View.VISIBLE
                val displayMetrics = DisplayMetrics()
                this@Max_Player_VideoViewActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                val params = videoview!!.layoutParams as RelativeLayout.LayoutParams
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                params.width = width
                params.height = height
                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = 0
                params.bottomMargin = 0

                videoview!!.layoutParams = params

            } catch (e: Exception) {
            }
        }
    }

    /**
     * The 100% mode sets the width to 1000 dp in pixels with 150 px side margins and keeps the
     * current height. It then shows the crop button next.
     */
    inner class FullSizeClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

            try {
                screen_sizes!!.visibility = View.VISIBLE
                screen_sizes!!.text = "100%"
                screen_sizes!!.postDelayed(Runnable { screen_sizes!!.visibility = View.GONE },1500);
                size_screenback!!.visibility = View.GONE
                hundred_screensize!!.visibility = View.GONE
                size_screen!!.visibility = View.VISIBLE
                val displayMetrics = DisplayMetrics()
                this@Max_Player_VideoViewActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                val params = videoview!!.layoutParams as RelativeLayout.LayoutParams

                // At a density of 2.75, the width is 2750 px, which is usually wider than the
                // screen.
                val width = (displayMetrics.density * 1000f).toInt()
                params.width = width
                params.leftMargin = 150
                params.rightMargin = 150
                params.topMargin = 0
                params.bottomMargin = 0

                videoview!!.layoutParams = params
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Crop sets a 400 x 300 dp box with 150 px margins on every side. It then shows the fit button
     * next.
     */
    inner class CropClickListener : View.OnClickListener {
        override fun onClick(view: View?) {


            try {
                screen_sizes!!.visibility = View.VISIBLE
                screen_sizes!!.text = "CROP"
                screen_sizes!!.postDelayed(Runnable { screen_sizes!!.visibility = View.GONE },1500);
                size_screenback!!.visibility = View.VISIBLE
                size_screen!!.visibility = View.GONE
                hundred_screensize!!.visibility = View.GONE
                val displayMetrics = DisplayMetrics()
                this@Max_Player_VideoViewActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)


                val params = videoview!!.layoutParams as RelativeLayout.LayoutParams

                // At a density of 3.0, the box is 1200 x 900 px.
                val width = (displayMetrics.density * 400f).toInt()
                val height = (displayMetrics.density * 300f).toInt()

                params.width = width
                params.height = height

                params.leftMargin = 150
                params.rightMargin = 150
                params.topMargin = 150
                params.bottomMargin = 150

                videoview!!.layoutParams = params

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Toggles the bottom controls, together with portraitLayout, and the header, each one
     * independently, on a confirmed single tap.
     */
    private inner class SingleTapToggleListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.e("gesturelistener", "yes")
            if (videoview == null) return false

            if (music_controls.visibility == View.GONE) {
                music_controls.visibility = View.VISIBLE
                portraitLayout!!.visibility = View.VISIBLE
            } else {

                music_controls.visibility = View.GONE
                portraitLayout!!.visibility = View.GONE
            }

            if (video_header_controls.visibility == View.GONE) {
                video_header_controls.visibility = View.VISIBLE
            } else {
                video_header_controls.visibility = View.GONE
            }

            return true
        }
    }

}
