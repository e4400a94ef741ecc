/*
 * Plays a single video file in a landscape activity with on-screen controls. Swipes change the
 * screen brightness or the music volume, and playback pauses and resumes at the saved position.
 * onCreate queries MediaStore for videos whose path contains SharedState.currentAlbum, newest
 * first, and moves the cursor to the position passed in the intent. It then takes the video path
 * from the intent's file name, binds the views, gives each click listener this activity, and hands
 * the path to the VideoControal view. The public fields and static accessors expose the activity's
 * state to those helper classes. The volume branch of adjustBrightnessOrVolume reads audioManager
 * and maxVolume, which only initAudio assigns, so initAudio must run first.
 */
package com.lanbetec.galleryapp.AllVideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gallery.video.HideBrightnessSeekBarRunnable;
import app.gallery.video.HideBrightnessTextRunnable;
import app.gallery.video.ShowControlsClickListener;
import app.gallery.video.ShowTopBarClickListener;
import app.gallery.video.PlayPauseClickListener;
import app.gallery.video.NextVideoClickListener;
import app.gallery.video.PreviousVideoClickListener;
import app.gallery.video.ShareVideoClickListener;
import app.gallery.video.BackClickListener;
import app.gallery.video.HundredClickListener;
import app.gallery.video.CropClickListener;
import app.gallery.video.FitScreenClickListener;
import app.gallery.video.SettingsDialogClickListener;
import app.gallery.video.MenuToggleClickListener;
import app.gallery.video.ControlsHideClickListener;
import app.gallery.video.PlayerPreparedListener;
import app.gallery.video.PlayerTouchListener;
import app.gallery.video.PlaySeekBarListener;
import app.gallery.video.GestureListener;
import app.gallery.video.ProgressUpdater;
import app.gallery.video.RotateClickListener;
import app.gallery.video.HideVolumeSeekBarRunnable;
import app.gallery.video.HideVolumeTextRunnable;
import app.state.SharedState;
import app.state.PathHolder;

import com.lanbetec.galleryapp.R;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_utils.verticalprogressbar;
import com.lanbetec.galleryapp.VideoEditorUtils.VideoControal;

import java.io.File;

public class VideoShowTmp extends Activity {
    public TextView brightnessText;
    /**
     * -1 means no baseline yet; the first brightness swipe after a touch release reads the
     * window's current brightness into this field and adds each later delta to it.
     */
    public float brightness = -1.0f;
    public TextView screenSizeText;
    public TextView volumeText;
    public Cursor videoCursor;
    public PathHolder mediaInfo = new PathHolder();
    public verticalprogressbar volumeSeekBar;
    public TextView songNameView;
    public int videoPosition;
    public verticalprogressbar brightnessSeekBar;
    public Animation animation;

    public int audioTrackIndex;
    public String videoPath = "";
    public GestureDetector gestureDetector;
    public int seekPosition;
    /**
     * Built while the fields initialise, so it holds this activity before onCreate runs;
     * getProgressUpdater hands the same instance out.
     */
    public Runnable progressUpdater = new ProgressUpdater(this);
    public int videoCount;
    public VideoControal videoView; // initialised in onCreate method of activity
    public Activity activity;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    public AudioManager audioManager;
    public ImageButton backButton;
    public ImageButton additionButton;
    /**
     * -1 means no volume baseline; onTouchEvent puts it back to -1 on every finger lift, so each
     * new swipe starts from the stream volume at that moment.
     */
    public int initialVolume = -1;
    /**
     * Upper bound of the music stream, filled by initAudio; the volume branch clamps to it and
     * divides by it, so it must be set and non-zero first.
     */
    public int maxVolume;
    public String videoFileName;
    public LinearLayout bottomLayout;
    public LinearLayout headerLayout;
    public SeekBar playSeekBar;
    public ImageButton playPauseButton;
    public ImageButton nextButton;
    public ImageButton previousButton;
    public TextView timeView;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageButton shareButton;
    public ImageButton screenLockButton;
    public ImageButton unlockButton;
    public ImageView hundredImage;
    public ImageView cropImage;
    public ImageView fullScreenImage;
    public ImageView rotateImage;
    public int savedPosition;

    // type 1 changes the screen brightness, any other type the music stream volume
    public void adjustBrightnessOrVolume(float f, int i) {
        // The brightness branch returns early, so the volume code below runs only for types other
        // than 1.
        if (i == 1) {
            // Doubles the swipe fraction so a half-screen swipe covers the full range. For
            // example, base 0.5 with f 0.1 gives 0.5 + 0.2 = 0.7, shown as 70.
            float f1 = f * 2.0f;
            volumeSeekBar.setVisibility(View.GONE);
            volumeText.setVisibility(View.GONE);
            if (brightness == -1.0f) {
                brightness = getWindow().getAttributes().screenBrightness;
                // The window value is negative when no override is set, which is Android's "use
                // system default", so it is raised to the 0.01 floor to give a usable base.
                if (brightness <= 0.01f) {
                    brightness = 0.01f;
                }
            }
            brightnessSeekBar.setVisibility(View.VISIBLE);
            brightnessText.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = brightness + f1;
            float screenBrightness = attributes.screenBrightness;
            // Clamps to 0.01..1.0, keeping the screen from going fully dark and the value within
            // the window's valid range.
            if (screenBrightness >= 1.0f) {
                attributes.screenBrightness = 1.0f;
            } else if (screenBrightness <= 0.01f) {
                attributes.screenBrightness = 0.01f;
            }
            getWindow().setAttributes(attributes);
            // Converts to a 0..100 percentage for both the vertical bar and its label.
            int x = (int) (attributes.screenBrightness * 100.0f);
            brightnessSeekBar.setProgress(x);
            brightnessText.setText(String.valueOf(x));
            return;
        }
        f = f * 2.0f;
        brightnessSeekBar.setVisibility(View.GONE);
        brightnessText.setVisibility(View.GONE);
        volumeSeekBar.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.VISIBLE);
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Compares the integer volume with a float, so only negative readings become 0.
            if (initialVolume < 0.01f) {
                initialVolume = 0;
            }
        }
        int max = maxVolume;
        // Scales the doubled swipe by the stream's range and adds the baseline. With max 15,
        // initial 5 and f 0.2: (int)(15 * 0.4) + 5 = 11.
        i = (int) (max * f) + initialVolume;
        if (i > max) {
            i = max;
        }
        if (i < 0.01f) {
            i = 0;
        }
        // Flag 0 changes the volume without the system volume panel or sound, since this screen
        // draws its own bar.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);

        // Shows the volume as a percentage with integer division. With max 15, 11 * 100 / 15 = 73.
        i = (i * 100) / maxVolume;
        volumeSeekBar.setProgress(i);
        volumeText.setText(String.valueOf(i));
    }


    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_videoshow);
        // Requests landscape first. The checks below read the display's current rotation and
        // switch to portrait only when it reports ROTATION_180.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        int screenOrientation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();

        if(screenOrientation==Surface.ROTATION_90)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (screenOrientation == Surface.ROTATION_180)

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        this.activity = this;


        this.rotateImage = (ImageView) findViewById(R.id.imgRotate);
        rotateImage.setOnClickListener(new RotateClickListener(this));

        bottomLayout = (LinearLayout) findViewById(R.id.llBottomLayout);
        headerLayout = (LinearLayout) findViewById(R.id.llHeader);

        bottomLayout.setOnClickListener(new ShowControlsClickListener(this));
        headerLayout.setOnClickListener(new ShowTopBarClickListener(this));

        // Both extras are required; getExtras returns null when the intent carries none, so the
        // chained get calls fail without them.
        this.videoPosition = getIntent().getExtras().getInt("songpostion");
        this.videoFileName = getIntent().getExtras().getString("videofilename");
       String projection[]= {BaseColumns._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Video.Media.DURATION, MediaStore.Images.Media.DATE_ADDED};
        // Wraps the album name in SQL LIKE wildcards, so any video whose DATA path contains it
        // matches.
        String cc = new StringBuilder("%")
                .append(SharedState.currentAlbum)
                .append("%").toString();
        String selectionArgs[] = {cc};

        // managedQuery ties the cursor's lifecycle to the activity. Results are ordered by date
        // taken, newest first, so videoPosition indexes that order.
        videoCursor = managedQuery(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, android.provider.MediaStore.Video.Media.DATA +" like?", selectionArgs, android.provider.MediaStore.Images.Media.DATE_TAKEN+" DESC");

        // videoCount and the cursor position are the bounds the next and previous listeners can
        // work with.
        this.videoCount = videoCursor.getCount();
        this.videoCursor.getColumnNames();
        this.videoCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        this.videoCursor.moveToPosition(this.videoPosition);
        // The played path comes from the intent's file name extra, not from the cursor row, so the
        // two can refer to different files.
        this.videoPath = this.videoFileName;
        mediaInfo.path = this.videoPath;
        this.playSeekBar = (SeekBar) findViewById(R.id.seekBarPlay);
        this.songNameView = (TextView) findViewById(R.id.tvSongName);
        File videoFile = new File(this.videoPath);
        this.songNameView.setText(videoFile.getName().toString());
        this.unlockButton = (ImageButton) findViewById(R.id.imgUnsreecnlock);

        this.videoView = (VideoControal) findViewById(R.id.video_view);
        // Needs videoView assigned on the line above; it sizes the view from SharedState.position
        // before any video is loaded.
        resizeVideoToOrientation();


        this.playPauseButton = (ImageButton) findViewById(R.id.imgPlayPush);
         playPauseButton.setOnClickListener(new PlayPauseClickListener(this));

        nextButton = (ImageButton) findViewById(R.id.imgNext);
        nextButton.setOnClickListener(new NextVideoClickListener(this));

        previousButton = (ImageButton) findViewById(R.id.imgPrevise);
        previousButton.setOnClickListener(new PreviousVideoClickListener(this));



        TextView batteryLevel = (TextView) findViewById(R.id.tvBettryCharger);

        shareButton = (ImageButton) findViewById(R.id.imgShare);

        shareButton.setOnClickListener(new ShareVideoClickListener(this));

        backButton = (ImageButton) findViewById(R.id.imgBack);

        backButton.setOnClickListener(new BackClickListener(this));

        cropImage = (ImageView) findViewById(R.id.imgCrop);

        fullScreenImage = (ImageView) findViewById(R.id.imgFullScreen);

        hundredImage = (ImageView) findViewById(R.id.imgHundred);

        screenSizeText = (TextView) findViewById(R.id.textScreenSize);

        hundredImage.setOnClickListener(new HundredClickListener(this));

        cropImage.setOnClickListener(new CropClickListener(this));

        fullScreenImage.setOnClickListener(new FitScreenClickListener(this));

        additionButton = (ImageButton) findViewById(R.id.imgAdditionfuncanality);
        additionButton.setOnClickListener(new SettingsDialogClickListener(this , this));

        screenLockButton = (ImageButton) findViewById(R.id.imgScreenlock);

        screenLockButton.setOnClickListener(new MenuToggleClickListener(this));

        unlockButton = (ImageButton) findViewById(R.id.imgUnsreecnlock);

        unlockButton.setOnClickListener(new ControlsHideClickListener(this));

        timeView = (TextView) findViewById(R.id.tvTime);

        startTimeView = (TextView) findViewById(R.id.tvTimeStart);
        endTimeView = (TextView) findViewById(R.id.tvTimeEnd);




        // The prepared listener is attached before setVideoPath, so it is in place when loading of
        // this path begins.
        this.videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        System.out.println("Video......................."+mediaInfo.path);
        this.videoView.setVideoPath(mediaInfo.path);
        this.videoView.setOnTouchListener(new PlayerTouchListener(this));
        this.playSeekBar.setOnSeekBarChangeListener(new PlaySeekBarListener(this));
        this.volumeText = (TextView) findViewById(R.id.textvolume);
        this.volumeText.setVisibility(View.INVISIBLE);
        this.brightnessText = (TextView) findViewById(R.id.textbrightness);
        this.brightnessText.setVisibility(View.INVISIBLE);
        this.brightnessSeekBar = (verticalprogressbar) findViewById(R.id.SeekBarBrightness);
        this.volumeSeekBar = (verticalprogressbar) findViewById(R.id.SeekbarVolume);

        ImageView fadeOutImageView = (ImageView) findViewById(R.id.imageView);

        this.gestureListener = new GestureListener(this);
        // The detector receives raw events from onTouchEvent and passes recognised gestures to
        // gestureListener.
        this.gestureDetector = new GestureDetector(this.gestureListener);


    }

    /**
     * Returns its second argument unchanged and does not touch the activity.
     */
    public static int setVideoWidth(VideoShowTmp a , int b)
    {

        return b ;
    }
    /**
     * Returns its second argument unchanged and does not touch the activity.
     */
    public static int setVideoHeight(VideoShowTmp a , int b)
    {

        return b;
    }

    /**
     * Pixel height of the default display as reported by DisplayMetrics for the given context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Writes the index into the activity and returns it, so a caller can assign and use the value
     * in one expression.
     */
    public static int setVideoPosition(VideoShowTmp d , int e)
    {
        d.videoPosition = e;
        return e;
    }


    public static Runnable getProgressUpdater(VideoShowTmp d)
    {
        return d.progressUpdater;
    }
    /**
     * Converts milliseconds to m:ss. With 125000 ms, minutes are 2 and seconds are (125000 -
     * 120000) / 1000 = 5, giving "02:05" when isBarEnabled is true and "2:05" when it is false.
     * Minutes are never capped, so 65 minutes prints as 65:00.
     */
    public static String formatTime(int totalTimeInMountSecound, boolean isBarEnabled) {
        String c;
        int minuteCount = totalTimeInMountSecound / 60000;
        int secCount = (totalTimeInMountSecound - minuteCount * 60 * 1000) / 1000;
        c = "";
        if ((minuteCount < 10) && (isBarEnabled)) {
            c = c + "0";
        }
        c = c + minuteCount + ":";
        if (secCount < 10) {
            c = c + "0";
        }
        c = c + secCount;
        return c;
    }
    /**
     * Pixel width of the default display as reported by DisplayMetrics for the given context.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    /**
     * Stores the selected audio track index on the activity and returns it.
     */
    public static int setAudioTrackIndex(VideoShowTmp d , int e)
    {
        d.audioTrackIndex = e;
        return e;
    }
    public static Activity getActivity(VideoShowTmp d)
    {
        return d.activity;
    }
    public static verticalprogressbar getVolumeSeekBar(VideoShowTmp d)
    {
        return d.volumeSeekBar;
    }

    public static TextView getVolumeText(VideoShowTmp d)
    {
        return d.volumeText;
    }
    public static verticalprogressbar getBrightnessSeekBar(VideoShowTmp d)
    {
        return d.brightnessSeekBar;
    }

    public static TextView getBrightnessText(VideoShowTmp d)
    {
        return d.brightnessText;
    }

    public static int getVideoPosition(VideoShowTmp d)
    {
        return d.videoPosition;
    }
    public static int getVideoCount(VideoShowTmp d)
    {
        return d.videoCount;
    }
    public static PathHolder getMediaInfo(VideoShowTmp d)
    {
        return d.mediaInfo;
    }
    public static TextView getScreenSizeText(VideoShowTmp d)
    {
        return d.screenSizeText;
    }
    public static int getAudioTrackIndex(VideoShowTmp d)
    {
        return d.audioTrackIndex;
    }

    /**
     * Reads the playback position last saved by onPause; it is 0 until the first pause.
     */
    public static int getSavedPosition(VideoShowTmp d)
    {
        return d.savedPosition;
    }

    /**
     * Sizes the video 100 pixels smaller than the display in each dimension.
     */
    public void resizeVideoMargin100() {
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int videoWidth = outMetrics.widthPixels - 100;
        int videoHeight = outMetrics.heightPixels - 100;
        videoView.setDimensions(videoWidth, videoHeight);
    }

    /**
     * Jumps 700 ms forward or back, but only while playing; a paused video ignores the call.
     */
    public void seekRelative(boolean isForward) {
        if (videoView.isPlaying()) {
            if (isForward) {
                seekPosition = videoView.getCurrentPosition();
                seekPosition = videoView.getCurrentPosition() + 700;
                videoView.seekTo(seekPosition);
            } else {
                seekPosition = videoView.getCurrentPosition();
                seekPosition = videoView.getCurrentPosition() - 700;
                videoView.seekTo(seekPosition);
            }
        }
    }

    /**
     * When SharedState.position is 1, the height is the display height minus 500 pixels; otherwise
     * the video fills the display. Both branches use the full display width.
     */
    public void resizeVideoToOrientation() {
        int videoWidth;
        VideoControal videoControl;
        Display d;

        int videoHeight;
        if (SharedState.position == 1) {
            d = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            d.getMetrics(outMetrics);
            videoHeight = outMetrics.heightPixels - 500;
            videoWidth = outMetrics.widthPixels;
            videoControl = videoView;
        } else {
            d = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            d.getMetrics(outMetrics);
            videoHeight = outMetrics.heightPixels;
            videoWidth = outMetrics.widthPixels;
            videoControl = videoView;
        }
        videoControl.setDimensions(videoWidth, videoHeight);
    }


    /**
     * Same as resizeVideoMargin100 but with a 50-pixel inset per dimension.
     */
    public void resizeVideoMargin50() {
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int videoWidth = outMetrics.widthPixels - 50;
        int videoHeight = outMetrics.heightPixels - 50;
        videoView.setDimensions(videoWidth, videoHeight);
    }

    /**
     * Sizes the video to the full display width and height.
     */
    public void resizeVideoFullScreen() {
        Display d = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int videoWidth = outMetrics.widthPixels;
        int videoHeight = outMetrics.heightPixels;
        videoView.setDimensions(videoWidth, videoHeight);
    }


    /**
     * Looks up the audio service through the activity field, so it needs onCreate to have set
     * activity first.
     */
    public void initAudio() {
        audioManager = (AudioManager) activity.getSystemService(
                Context.AUDIO_SERVICE);
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity by default, so the explicit finish
        // repeats that step.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onPause() {
        Log.d("VideoShow.........", "onPause called");
        super.onPause();
        // Saves the position and the seek bar progress before pausing, so onResume can restore
        // both.
        savedPosition = videoView.getCurrentPosition();
        pausedProgress = playSeekBar.getProgress();
        System.out.println("VideoShow........1.." + savedPosition+ ".........."+playSeekBar.getProgress());
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("VideoShow............", "onResume called");
        System.out.println("VideoShow........2.." + savedPosition+ "....."+pausedProgress);
        // On first launch savedPosition and pausedProgress are 0, so this also starts playback
        // from the beginning right after onCreate.
        videoView.seekTo(savedPosition);
        playSeekBar.setProgress(pausedProgress);
        videoView.start();

    }

    /**
     * Seek bar progress captured in onPause and restored in onResume.
     */
    public int pausedProgress = 0;



    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // On finger lift, both baselines go back to their -1 sentinels so the next swipe re-reads
        // them. Each brightness and volume widget is also scheduled to be hidden 3 seconds later.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            initialVolume = -1;
            brightness = -1.0f;
            volumeSeekBar.postDelayed(new HideVolumeSeekBarRunnable(this), 3000L);
            volumeText.postDelayed(new HideVolumeTextRunnable(this), 3000L);
            brightnessSeekBar.postDelayed(new HideBrightnessSeekBarRunnable(this),  3000L);
            brightnessText.postDelayed(new HideBrightnessTextRunnable(this),  3000L);

        }

        // Every event, including ACTION_UP, also goes to the gesture detector, and returning true
        // consumes it.
        gestureDetector.onTouchEvent(event);

        return true;
    }
}
