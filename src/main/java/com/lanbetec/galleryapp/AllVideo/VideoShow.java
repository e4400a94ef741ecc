/*
 * Full-screen video player: onCreate reads a start index and a file path from the intent, queries
 * MediaStore for videos whose DATA path contains SharedState.currentAlbum (newest first), and
 * hands this activity to a separate listener object for each control. Those listeners and tasks
 * reach back through the public fields and static accessors, so songPosition, cursorCount and the
 * views are shared state. Touches go through onTouchEvent to a GestureDetector built on
 * SwipeGestureListener, and changeBrightnessOrVolume turns a swipe distance into window brightness
 * or music volume. onPause stores the playback position and seek bar progress, and onResume seeks
 * back to them and restarts playback.
 */
package com.lanbetec.galleryapp.AllVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gallery.video.SettingsClickListener;
import app.gallery.video.ToggleControlsClickListener;
import app.gallery.video.HideControlsClickListener;
import app.gallery.video.VideoPreparedListener;
import app.gallery.video.ControlsTouchListener;
import app.gallery.video.ProgressSeekListener;
import app.gallery.video.SwipeGestureListener;
import app.gallery.video.ProgressUpdateTask;
import app.gallery.video.OrientationClickListener;
import app.gallery.video.HideVolumeSeekBarTask;
import app.gallery.video.HideVolumeTextTask;
import app.gallery.video.HideBrightnessSeekBarTask;
import app.gallery.video.HideBrightnessTextTask;
import app.gallery.video.ShowBottomBarClickListener;
import app.gallery.video.ShowHeaderClickListener;
import app.gallery.video.VideoShowPlayPauseClickListener;
import app.gallery.video.VideoShowNextClickListener;
import app.gallery.video.VideoShowPreviousClickListener;
import app.gallery.video.VideoShareClickListener;
import app.gallery.video.VideoShowBackClickListener;
import app.gallery.video.ShowPercentClickListener;
import app.gallery.video.VideoShowCropClickListener;
import app.gallery.video.VideoShowFitScreenClickListener;
import app.state.SharedState;
import app.state.PathHolder;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_utils.verticalprogressbar;
import com.lanbetec.galleryapp.VideoEditorUtils.VideoControal;

import java.io.File;

/**
 * Holds the player state that external listeners read and write through the static accessors
 * below, each of which takes the activity instance as its first argument.
 */
public class VideoShow extends Activity {
	public Activity activity;
	public ImageButton screenLockButton;
	public ImageButton unscreenLockButton;
	public ImageButton nextButton;
	public ImageButton previousButton;
	public ImageButton shareButton;
	public Cursor cursor;
	/**
	 * Row count of the album query; songPosition is meant to stay within 0 to cursorCount - 1, and
	 * wrapSongPosition divides by this value.
	 */
	public int cursorCount = 0;
	public Animation animation;

	public ImageButton backButton;
	public ImageButton playPushButton;

	public TextView timeText;
	public TextView timeStartText;
	public TextView timeEndText;
	public TextView songNameText;
	public ImageView cropImage;
	public ImageView fullScreenImage;
	public ImageView hundredImage;
	public ImageView rotateImage;
	public ImageButton additionFuncButton;
	/** Gesture Detector */
	public GestureDetector gestureDetector;
	/** Seek Bar */
	public SeekBar seekBarPlay;
	public verticalprogressbar volumeSeekBar;
	public TextView volumeText, brightnessText, screenSizeText;
	public verticalprogressbar brightnessSeekBar;
	/**
	 * songPosition indexes the album cursor rows; seekOffset keeps the last target computed by
	 * seekRelative.
	 */
	public int songPosition, seekOffset;
	public String videoFileName;
	public String videoPath = "";

	public LinearLayout headerLayout;
	public LinearLayout bottomLayout;
	
	/**
	 * Built with this activity at construction time and handed out through getProgressUpdater so
	 * other code can post it.
	 */
	public Runnable progressUpdater = new ProgressUpdateTask(this);
	/**
	 * utils.path is set in onCreate to the intent's file name and is the exact path passed to
	 * videoView.setVideoPath.
	 */
	public PathHolder utils = new PathHolder();
	public GestureDetector.SimpleOnGestureListener gestureListener;
	/**
	 * savedPosition and lastProgress are written in onPause and read back in onResume; both start
	 * at 0, so the first onResume seeks to the beginning.
	 */
	public int savedPosition;
	public int lastProgress = 0;
	public AudioManager audioManager;
	public int maxVolume;
	/**
	 * The value -1 marks that no baseline has been captured for the current gesture; onTouchEvent
	 * resets both fields to -1 on ACTION_UP.
	 */
	public int originalVolume = -1;
	public float originalBrightness = -1;
	public int tempProgress;
	/** Index checked in the "audio track" dialog. */
	public int audioTrackIndex;

	public static Activity getActivity(VideoShow v) {
		return v.activity;
	}
	public static Runnable getProgressUpdater(VideoShow v) {
		return v.progressUpdater;
	}
	public static TextView getScreenSizeText(VideoShow v) {
		return v.screenSizeText;
	}
	public static TextView getVolumeText(VideoShow v) {
		return v.volumeText;
	}
	public static TextView getBrightnessText(VideoShow v) {
		return v.brightnessText;
	}
	public static verticalprogressbar getVolumeSeekBar(VideoShow v) {
		return v.volumeSeekBar;
	}
	public static verticalprogressbar getBrightnessSeekBar(VideoShow v) {
		return v.brightnessSeekBar;
	}
	public static int getSavedPosition(VideoShow v) {
		return v.savedPosition;
	}
	public static int getSongPosition(VideoShow v) {
		return v.songPosition;
	}
	/**
	 * Returns the stored value so a caller can assign and use it in one expression.
	 */
	public static int setSongPosition(VideoShow v, int position) {
		v.songPosition = position;
		return position;
	}
	public static int getCursorCount(VideoShow v) {
		return v.cursorCount;
	}
	/** Next: one song on (the caller then reads getSongPosition). */
	public static int nextSongPosition(VideoShow v) {
		// Pre-increment, so the result can be one past the last row; wrapSongPosition folds it
		// back to 0.
		return ++v.songPosition;
	}
	/** Previous: one song back (the caller then reads getSongPosition). */
	public static int previousSongPosition(VideoShow v) {
		return --v.songPosition;
	}
	/** Wrap-around target of next/previous: past the last gives 0, before the first the last. */
	public static int wrapSongPosition(VideoShow v) {
		// Adding cursorCount first keeps the dividend non-negative for -1, because Java's % keeps
		// the dividend's sign: with 5 rows, 5 gives (5+5)%5 = 0 and -1 gives (4)%5 = 4.
		v.songPosition = (v.songPosition + v.cursorCount) % v.cursorCount;
		return v.songPosition;
	}
	public static PathHolder getVideoUtils(VideoShow v) {
		return v.utils;
	}
	public static int getAudioTrackIndex(VideoShow v) {
		return v.audioTrackIndex;
	}
	public static int setAudioTrackIndex(VideoShow v, int index) {
		v.audioTrackIndex = index;
		return index;
	}
	/** The video's own size is not used for the shown size (as in VideoShowTmp). */
	public static int setVideoWidth(VideoShow v, int width) {
		return width;
	}
	public static int setVideoHeight(VideoShow v, int height) {
		return height;
	}

	/**
	 * Type 1 adjusts brightness, any other value adjusts volume. The new level is the baseline
	 * captured at the gesture start plus twice distanceX, so distanceX acts as a total offset from
	 * that baseline rather than a per-event step. Only the bar and text for the chosen setting are
	 * shown.
	 */
	public void changeBrightnessOrVolume(float distanceX, int type) {
		if (type == 1) {
			distanceX *= 2;
			volumeSeekBar.setVisibility(View.GONE);
			volumeText.setVisibility(View.GONE);
			// A window screenBrightness below zero means no override (system default), so any
			// baseline at or below 0.01 is raised to 0.01 before the offset is added.
			if (originalBrightness == -1) {
				originalBrightness = getWindow().getAttributes().screenBrightness;
				if (originalBrightness <= 0.01f)
					originalBrightness = 0.01f;
			}
			brightnessSeekBar.setVisibility(View.VISIBLE);
			brightnessText.setVisibility(View.VISIBLE);
			WindowManager.LayoutParams layoutpars = getWindow()
					.getAttributes();
			// Example: baseline 0.5 and distanceX 0.2 (doubled to 0.4) give 0.9; distanceX 0.4
			// gives 1.3, clamped to 1. The lower clamp keeps brightness above zero.
			layoutpars.screenBrightness = originalBrightness + distanceX;
			if (layoutpars.screenBrightness >= 1)
				layoutpars.screenBrightness = 1;
			else if (layoutpars.screenBrightness <= 0.01f)
				layoutpars.screenBrightness = 0.01f;
			getWindow().setAttributes(layoutpars);
			// This local shadows the tempProgress field; brightness 0.9 shows as 90 on the 0–100
			// bar.
			int tempProgress = (int) (layoutpars.screenBrightness * 100);
			brightnessSeekBar.setProgress(tempProgress);
			brightnessText.setText(String.valueOf(tempProgress));
		} else {
			distanceX *= 2;
			brightnessSeekBar.setVisibility(View.GONE);
			brightnessText.setVisibility(View.GONE);
			volumeSeekBar.setVisibility(View.VISIBLE);
			volumeText.setVisibility(View.VISIBLE);
			// originalVolume is an int, so the comparison with 0.01f turns any value below 1 into
			// 0.
			if (originalVolume == -1) {
				originalVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (originalVolume < 0.01f)
					originalVolume = 0;
			}
			// The cast truncates toward zero. Example with maxVolume 15 and baseline 5: distanceX
			// 0.1 (doubled to 0.2) gives 3 + 5 = 8, and distanceX -0.5 gives -15 + 5 = -10,
			// clamped to 0.
			int tempIndex = (int) (maxVolume * distanceX) + originalVolume;
			if (tempIndex > maxVolume)
				tempIndex = maxVolume;
			if (tempIndex < 0.01f)
				tempIndex = 0;

			// Flags 0 changes the stream volume without showing the system volume panel.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempIndex,
					0);
			// Integer division scales the index to percent: 8 * 100 / 15 = 53.
			int tempProgress = tempIndex * 100 / maxVolume;
			volumeSeekBar.setProgress(tempProgress);
			volumeText.setText(String.valueOf(tempProgress));

		}
	}

	/**
	 * Order matters here: the layout must be set before any findViewById, videoView is looked up
	 * just before resizeVideoForOrientation sizes it, and the prepared listener is attached before
	 * setVideoPath.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoshow);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// The default display's orientation value then picks the opposite requested orientation,
		// overriding the landscape request above; any other value keeps landscape.
		final int currentOrientation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getOrientation();
		switch (currentOrientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
		activity = VideoShow.this;
		
		rotateImage = (ImageView)findViewById(R.id.imgRotate);
		rotateImage.setOnClickListener(new OrientationClickListener(this));
		 
		bottomLayout = (LinearLayout)findViewById(R.id.llBottomLayout);
		headerLayout =(LinearLayout)findViewById(R.id.llHeader);
		
		bottomLayout.setOnClickListener(new ShowBottomBarClickListener(this));
		headerLayout.setOnClickListener(new ShowHeaderClickListener(this));
		// The index selects the starting cursor row, while the file name is the path actually
		// played.
		songPosition = getIntent().getExtras().getInt("songpostion");
		videoFileName = getIntent().getExtras().getString("videofilename");
		String[] projection = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED };
        // Wrapping the album name in % makes the LIKE match any DATA path that contains it. The
        // DATE_TAKEN DESC order makes row 0 the newest video.
        String[] selectionArgs2 = { "%"+ SharedState.currentAlbum+"%" };
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				projection, MediaStore.Video.Media.DATA+ " like?",
				selectionArgs2, MediaStore.Video.Media.DATE_TAKEN
						+ " DESC");
		cursorCount = cursor.getCount();
		cursor.getColumnNames();
		int column_index = cursor
				.getColumnIndex(MediaStore.Video.Media.DATA);
		// Only the cursor is moved here; the played path and the title come from the videofilename
		// extra, not from this row.
		cursor.moveToPosition(songPosition);
		videoPath = videoFileName;
		utils.path = videoPath;
		seekBarPlay = (SeekBar)findViewById(R.id.seekBarPlay);

		songNameText = (TextView) findViewById(R.id.tvSongName);
		// The title shows only the last path segment of the played file.
		File file = new File(videoPath);
		songNameText.setText(file.getName().toString());
		unscreenLockButton = (ImageButton) findViewById(R.id.imgUnsreecnlock);
		// Initialize Video View
		videoView = (VideoControal) findViewById(R.id.video_view);
		// Ensure proper resizing
		resizeVideoForOrientation();
		playPushButton = (ImageButton) findViewById(R.id.imgPlayPush);
		playPushButton.setOnClickListener(new VideoShowPlayPauseClickListener(
				this));
		nextButton = (ImageButton) findViewById(R.id.imgNext);
		nextButton.setOnClickListener(new VideoShowNextClickListener(this));
		previousButton = (ImageButton) findViewById(R.id.imgPrevise);
		previousButton.setOnClickListener(new VideoShowPreviousClickListener(this));
		TextView batterytext=(TextView)findViewById(R.id.tvBettryCharger);
		shareButton=(ImageButton)findViewById(R.id.imgShare);
		shareButton.setOnClickListener(new VideoShareClickListener(this));
		backButton = (ImageButton) findViewById(R.id.imgBack);
		backButton.setOnClickListener(new VideoShowBackClickListener(this));
		cropImage = (ImageView) findViewById(R.id.imgCrop);
		fullScreenImage = (ImageView) findViewById(R.id.imgFullScreen);
		hundredImage = (ImageView) findViewById(R.id.imgHundred);
		screenSizeText = (TextView)findViewById(R.id.textScreenSize);
		hundredImage.setOnClickListener(new ShowPercentClickListener(this));
		cropImage.setOnClickListener(new VideoShowCropClickListener(this));
		fullScreenImage.setOnClickListener(new VideoShowFitScreenClickListener(this));
		
		additionFuncButton = (ImageButton) findViewById(R.id.imgAdditionfuncanality);
		
		// Attach event handler
		additionFuncButton.setOnClickListener(new SettingsClickListener(this,this));
		screenLockButton = (ImageButton) findViewById(R.id.imgScreenlock);
		screenLockButton
				.setOnClickListener(new ToggleControlsClickListener(this));
		unscreenLockButton = (ImageButton) findViewById(R.id.imgUnsreecnlock);
		unscreenLockButton
				.setOnClickListener(new HideControlsClickListener(this));
		
		timeText = (TextView) findViewById(R.id.tvTime);
		timeStartText = (TextView) findViewById(R.id.tvTimeStart);
		timeEndText = (TextView) findViewById(R.id.tvTimeEnd);
		// Registered before setVideoPath so the listener is in place when preparation of the file
		// starts.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		System.out.println("Video......................." + utils.path);
		videoView.setVideoPath(utils.path);
		videoView.setOnTouchListener(new ControlsTouchListener(this));
		seekBarPlay.setOnSeekBarChangeListener(new ProgressSeekListener(
				this));
		volumeText = (TextView) findViewById(R.id.textvolume);
		// Both labels stay hidden until a swipe makes them visible in changeBrightnessOrVolume.
		volumeText.setVisibility(View.INVISIBLE);
		brightnessText = (TextView) findViewById(R.id.textbrightness);
		brightnessText.setVisibility(View.INVISIBLE);
		brightnessSeekBar = (verticalprogressbar) findViewById(R.id.SeekBarBrightness);
		volumeSeekBar = (verticalprogressbar) findViewById(R.id.SeekbarVolume);
		ImageView imageView = (ImageView)findViewById(R.id.imageView);
		
		gestureListener = new SwipeGestureListener(this);
		// onTouchEvent feeds every touch to this detector, which passes gestures on to
		// SwipeGestureListener.
		gestureDetector = new GestureDetector(gestureListener);
		
			

	}
	/**
	 * Returns the default display's current height in pixels from DisplayMetrics. It is static so
	 * other classes can call it with any Context.
	 */
	public static int getScreenHeight(Context c) {
	    WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);
	    int height = metrics.heightPixels;
	    return height;
	}
	public static int getScreenWidth(Context c) {
	    WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);
	    int width = metrics.widthPixels;
	    return width;
	}	
	
	/**
	 * 
	 * Formats a time in milliseconds as minutes:seconds, optionally
	 * 
	 * padding the minutes to two digits.
	 * 
	 * */
	public static String formatTime(int millis, boolean zeroPadding) {
		// Example: 65000 ms gives seconds 65 and minutes 1, leaving 5 seconds, so the result is
		// "01:05" with padding and "1:05" without. Minutes are never turned into hours: 3725000 ms
		// gives "62:05".
		int seconds = millis / 1000;
		int minutes = seconds / 60;
		seconds = seconds - (minutes * 60);
		String time = "";
		if (zeroPadding
				&& minutes < 10) { // Pad with zero to make it 01:05 or
									// 06:30:
			time += "0";
		}
		time += minutes + ":";
		if (seconds < 10) { // Add a preceding zero for single-digit
							// seconds:
			time += "0";
		}
		time += seconds;
		return time;
	}
	/**
	 * Sizes the video 100 px smaller than the screen in each dimension.
	 */
	public void resizeVideoView(){
		DisplayMetrics displayMetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int videoWidth = displayMetrics.widthPixels -100;
		int videoHeight = displayMetrics.heightPixels -100;
		videoView.setDimensions(videoWidth, videoHeight);
	}
	/**
	 * Acts only while playing and moves 700 ms from the current position: 10000 ms becomes 10700
	 * forward or 9300 back. While paused it does nothing.
	 */
	public void seekRelative(boolean forward){
		if (videoView.isPlaying()){
		if (forward){
			
			
			seekOffset = videoView.getCurrentPosition();
		
			seekOffset = videoView.getCurrentPosition()+700;
			videoView.seekTo(seekOffset);
		}else {
			seekOffset = videoView.getCurrentPosition();
			seekOffset = videoView.getCurrentPosition()-700;			
			videoView.seekTo(seekOffset);
		}
		}
	}
	/**
	 * When SharedState.position is 1, the video keeps the full width and loses 500 px of height
	 * (1080×1920 becomes 1080×1420). Any other value fills the whole screen.
	 */
	public void resizeVideoForOrientation(){
		if (SharedState.position==1) {
			DisplayMetrics displayMetrics= new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		    int videoHeight = displayMetrics.heightPixels -500;
			int videoWidth = displayMetrics.widthPixels;			
			videoView.setDimensions(videoWidth, videoHeight);
			
		} else {
			DisplayMetrics displayMetrics= new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int videoHeight = displayMetrics.heightPixels;
			int videoWidth = displayMetrics.widthPixels;			
			videoView.setDimensions(videoWidth, videoHeight);
		}
	}
	/**
	 * Sizes the video 50 px smaller than the screen in each dimension.
	 */
	public void resizeVideoWithMargin() {
		DisplayMetrics displayMetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int videoWidth = displayMetrics.widthPixels -50;
		int videoHeight = displayMetrics.heightPixels -50;						
		videoView.setDimensions(videoWidth, videoHeight);
		
	}
	/**
	 * Sizes the video to exactly the screen's pixel size.
	 */
	public void resizeVideoToScreen() {
		DisplayMetrics displayMetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int videoWidth = displayMetrics.widthPixels;
		int videoHeight = displayMetrics.heightPixels;				
		videoView.setDimensions(videoWidth, videoHeight);
		
	}
	/**
	 * Assigned in onCreate; every resize method and the lifecycle callbacks dereference it, so
	 * they must run after that.
	 */
	public VideoControal videoView;

	/*
	 * 
	 * Initialize the audio manager services
	 * 
	 */

	public void initAudio() {

		// Reads the activity field set in onCreate, so initAudio has to run after onCreate. The
		// volume branch of changeBrightnessOrVolume uses audioManager and maxVolume, so it needs
		// initAudio first.
		audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);

		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

	}

	/**
	 * 
	 * Called when user presses the back button.
	 * 
	 */

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}

	/**
	 * 
	 * Called when the activity must be paused
	 * 
	 * Pauses the video
	 * 
	 * and remembers the position in the video
	 * 
	 */


	@Override
	public void onPause() {
		Log.d("VideoShow.........", "onPause called");
		super.onPause();
		// The position and progress are captured before pause so onResume can restore both.
		savedPosition = videoView.getCurrentPosition();
		lastProgress = seekBarPlay.getProgress();
		System.out.println("VideoShow........1.."
				+ savedPosition
				+ ".........." + seekBarPlay.getProgress());
		videoView.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("VideoShow............", "onResume called");
		System.out.println("VideoShow........2.." + savedPosition
				+ "....." + lastProgress);
		// Seeking before start resumes playback from where onPause left it, and the seek bar is
		// reset to the saved progress.
		videoView.seekTo(savedPosition);
		seekBarPlay.setProgress(lastProgress);
		videoView.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the finger lifts, both baselines are cleared so the next swipe captures fresh ones,
		// and the four indicators are hidden 3000 ms later.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			originalVolume = -1;
			originalBrightness = -1;
			volumeSeekBar.postDelayed(new HideVolumeSeekBarTask(this),
					3000);
			volumeText.postDelayed(new HideVolumeTextTask(this), 3000);
			brightnessSeekBar.postDelayed(
					new HideBrightnessSeekBarTask(this), 3000);
			brightnessText.postDelayed(new HideBrightnessTextTask(this), 3000);
		}
		// Every event, including ACTION_UP, reaches the detector, and returning true marks the
		// event as consumed.
		gestureDetector.onTouchEvent(event);
		return true;
	}


}
