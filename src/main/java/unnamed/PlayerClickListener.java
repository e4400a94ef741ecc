/*
 * Routes clicks from the video player's buttons to the player activity: each listener is built
 * with an integer action code and the activity, and onClick switches on that code. The codes cover
 * playing, pausing and resuming, night mode and mute toggles, the brightness, volume and speed
 * dialogs, showing and hiding the menu, moving to the next or previous video with wrap-around, and
 * locking portrait or landscape orientation. All state lives in the activity and its static
 * PlayerState, and the listener reads and writes it only through their getters and setters. The
 * play and pause cases let exceptions propagate, while every other case discards them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.dialog.BrightnessDialog;
import app.dialog.SpeedDialog;
import app.dialog.VolumeDialog;
import app.media.listeners.HideControlsRunnable;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;
import com.lanbetec.galleryapp.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the video player's controls; {@code action} selects which control was clicked.
 */
public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Which control this instance serves; onClick handles codes 0 to 13, and any other value
     * reaches the default branch and throws.
     */
    public final int action;
    /**
     * Held as Object and cast to Max_Player_VideoViewActivity at each use, so any other type fails
     * with ClassCastException on the first click rather than at construction.
     */
    public final Object activity;

    /**
     * The clicked view is ignored; the result depends only on the action code given at
     * construction.
     */
    @Override
    public final void onClick(View view) {
        // INVISIBLE keeps a view's space, GONE frees it.
        switch(this.action) {
            case 0:
                // Case 0 toggles. A playing video is paused, so a later start resumes it.
                // Otherwise the controls are shown and playback starts.
                if(((Max_Player_VideoViewActivity)this.activity).getVideoView().isPlaying()) {
                    ((Max_Player_VideoViewActivity)this.activity).getVideoView().pause();
                    ((Max_Player_VideoViewActivity)this.activity).getVideoView().setZOrderOnTop(true);
                } else {
                    ((Max_Player_VideoViewActivity)this.activity).getVideoSeekBar().setMax(Max_Player_VideoViewActivity.PlayerState.getCurrentVideo().duration);
                    ((Max_Player_VideoViewActivity)this.activity).getCenterPlayButton().setVisibility(View.GONE);
                    // The same fullscreen state value is set when playback starts from the play
                    // button in case 9.
                    Max_Player_VideoViewActivity.PlayerState.setFullscreenState(1);
                    ((Max_Player_VideoViewActivity)this.activity).getPlayButton().setVisibility(View.INVISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getPauseButton().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getVideoSeekBar().setVisibility(View.VISIBLE);
                    // The portrait layout is shown whenever playback starts from this case.
                    RelativeLayout layout = ((Max_Player_VideoViewActivity)this.activity).getPortraitLayout();
                    layout.setVisibility(View.VISIBLE);
                    // A mute state of 0 is what case 2 stores when the volume is set to 0.0, and
                    // here it shows the unmute button and hides the mute icon; any other state
                    // does the opposite.
                    if(((Max_Player_VideoViewActivity)this.activity).getMuteState() == 0) {
                        ((Max_Player_VideoViewActivity)this.activity).getUnmuteButton().setVisibility(View.VISIBLE);
                        ((Max_Player_VideoViewActivity)this.activity).getMuteIcon().setVisibility(View.GONE);
                    } else {
                        ((Max_Player_VideoViewActivity)this.activity).getUnmuteButton().setVisibility(View.GONE);
                        ((Max_Player_VideoViewActivity)this.activity).getMuteIcon().setVisibility(View.VISIBLE);
                    }

                    ((Max_Player_VideoViewActivity)this.activity).getVideoView().setZOrderOnTop(false);
                    ((Max_Player_VideoViewActivity)this.activity).getVideoView().start();
                    // The seek happens after start(), and a START_FROM extra takes priority over
                    // the stored resume position.
                    Intent intent;
                    // The extra is read from the activity's extras but removed from its intent, so
                    // the seek happens once and later presses of play do not jump back to that
                    // position.
                    if(((Max_Player_VideoViewActivity)this.activity).getIntent().hasExtra("START_FROM")) {
                        ((Max_Player_VideoViewActivity)this.activity).getVideoView().seekTo(((Max_Player_VideoViewActivity)this.activity).getExtras().getInt("START_FROM"));
                        // Removing the extra here is what stops this branch from matching again.
                        // The resume-position branch instead relies on the initial-seek flag, so
                        // it runs at most once while that flag stays true.
                        intent = ((Max_Player_VideoViewActivity)this.activity).getIntent();
                        intent.removeExtra("START_FROM");
                    } else if(Max_Player_VideoViewActivity.PlayerState.getCurrentVideo().resumePosition > 0 && !((Max_Player_VideoViewActivity)this.activity).isInitialSeekDone()) {
                        ((Max_Player_VideoViewActivity)this.activity).getVideoView().seekTo(Max_Player_VideoViewActivity.PlayerState.getCurrentVideo().resumePosition);
                        ((Max_Player_VideoViewActivity)this.activity).setInitialSeekDone(true);
                    }

                    ((Max_Player_VideoViewActivity)this.activity).setCurrentPositionMs((double)((Max_Player_VideoViewActivity)this.activity).getVideoView().getCurrentPosition());
                    ((Max_Player_VideoViewActivity)this.activity).getVideoSeekBar().setProgress((int)((Max_Player_VideoViewActivity)this.activity).getCurrentPositionMs());
                    // The progress task is posted on the activity's handler to run 10 ms after the
                    // seek bar is set to the current position.
                    Max_Player_VideoViewActivity.getHandler((Max_Player_VideoViewActivity)this.activity).postDelayed(Max_Player_VideoViewActivity.getProgressTask((Max_Player_VideoViewActivity)this.activity), 10L);
                    // A visibility of 0 is View.VISIBLE. While the lock button is visible, the
                    // bottom bar and header stay invisible, so playback resumes without bringing
                    // back the controls.
                    if(((Max_Player_VideoViewActivity)this.activity).getLockButton().getVisibility() == 0) {
                        ((Max_Player_VideoViewActivity)this.activity).getRelativeBar().setVisibility(View.INVISIBLE);
                        ((Max_Player_VideoViewActivity)this.activity).getVideoHeaderControls().setVisibility(View.INVISIBLE);
                    } else {
                        ((Max_Player_VideoViewActivity)this.activity).getRelativeBar().setVisibility(View.VISIBLE);
                        ((Max_Player_VideoViewActivity)this.activity).getVideoHeaderControls().setVisibility(View.VISIBLE);
                    }

                    // The seek bar maximum is set again to the video duration the first time the
                    // flag is 0. The flag is then set to 1, so later plays skip this branch while
                    // it stays 1.
                    if(Max_Player_VideoViewActivity.PlayerState.getUiVisibilityFlag() == 0) {
                        ((Max_Player_VideoViewActivity)this.activity).getVideoSeekBar().setMax(Max_Player_VideoViewActivity.PlayerState.getCurrentVideo().duration);
                        Max_Player_VideoViewActivity.PlayerState.setUiVisibilityFlag(1);
                    }
                }

                // Case 0 has no try block, so a failure in any of the calls above reaches the
                // caller.
                return;
            case 1:
                // Night mode toggle: dims the screen to zero brightness or restores the system brightness
                try {
                    // The on/off state is not stored separately: it is read back from the button's
                    // background. A ConstantState equal to that of a freshly loaded fvp_round_bg
                    // counts as off, and any other background counts as on.
                    Drawable background = ((Max_Player_VideoViewActivity)this.activity).getNightModeButton().getBackground();
                    Drawable.ConstantState constantState = background.getConstantState();
                    Drawable roundBg = ((Max_Player_VideoViewActivity)this.activity).getResources().getDrawable(R.drawable.fvp_round_bg);
                    WindowManager.LayoutParams attributes;
                    // When the states match, night mode is switched on and the button gets the
                    // selected background. Otherwise it is switched off and gets the plain
                    // background back.
                    if(Intrinsics.areEqual(constantState, roundBg.getConstantState())) {
                        Log.e("first", "yues");
                        ((Max_Player_VideoViewActivity)this.activity).getNightModeButton().setBackgroundResource(R.drawable.fvp_round_bg_select);
                        attributes = ((Max_Player_VideoViewActivity)this.activity).getWindow().getAttributes();
                        // screenBrightness runs from 0.0 to 1.0 for this window only. The selected
                        // state (night mode on) uses the lowest brightness.
                        attributes.screenBrightness = 0.0F;
                    } else {
                        Log.e("second", "yes");
                        ((Max_Player_VideoViewActivity)this.activity).getNightModeButton().setBackgroundResource(R.drawable.fvp_round_bg);
                        attributes = ((Max_Player_VideoViewActivity)this.activity).getWindow().getAttributes();
                        Log.e("attribute", attributes.toString());
                        // BRIGHTNESS_OVERRIDE_NONE removes this window's own brightness value, so
                        // the screen returns to the system setting.
                        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                    }
                    // The changed attributes take effect only when they are applied to the window
                    // here. Any exception in this case is discarded and leaves the UI as far as it
                    // got.
                    Window window = ((Max_Player_VideoViewActivity)this.activity).getWindow();
                    window.setAttributes(attributes);
                } catch (Exception e) {
                }

                return;
            case 2:
                // Mute toggle: sets the player volume to 0 or 1
                try {
                    // As in case 1, the button's background is the toggle state. A plain
                    // background means the sound is on, so this click mutes it.
                    Drawable background = ((Max_Player_VideoViewActivity)this.activity).getMuteButton().getBackground();
                    Drawable.ConstantState constantState = background.getConstantState();
                    Drawable roundBg = ((Max_Player_VideoViewActivity)this.activity).getResources().getDrawable(R.drawable.fvp_round_bg);
                    MediaPlayer player;
                    float volume;
                    // A plain background leads to muting at volume 0.0; the selected background
                    // leads back to full volume at 1.0.
                    if(Intrinsics.areEqual(constantState, roundBg.getConstantState())) {
                        ((Max_Player_VideoViewActivity)this.activity).getMuteButton().setBackgroundResource(R.drawable.fvp_round_bg_select);
                        player = ((Max_Player_VideoViewActivity)this.activity).getMediaPlayer();
                        volume = 0.0F;
                    } else {
                        ((Max_Player_VideoViewActivity)this.activity).getMuteButton().setBackgroundResource(R.drawable.fvp_round_bg);
                        player = ((Max_Player_VideoViewActivity)this.activity).getMediaPlayer();
                        volume = 1.0F;
                    }
                    // Both channels get the same volume. The following line stores it cast to int,
                    // so 0.0 becomes mute state 0 and 1.0 becomes 1, which case 0 reads to choose
                    // between the mute and unmute controls.
                    player.setVolume(volume, volume);
                    ((Max_Player_VideoViewActivity)this.activity).setMuteState((int) volume);
                } catch (Exception e) {
                }

                return;
            case 3:
                try {
                    // The dialog opens at the brightness saved in the activity, not at the live
                    // window value.
                    Dialog dialog = new BrightnessDialog((Max_Player_VideoViewActivity)this.activity, Max_Player_VideoViewActivity.getSavedBrightness((Max_Player_VideoViewActivity)this.activity));
                    // The dialog also sets the player's window, which keeps the value after it closes.
                    dialog.setOwnerActivity((Max_Player_VideoViewActivity)this.activity);
                    // A dialog that cannot be cancelled is not dismissed by the back key or a
                    // touch outside it, so it must close itself.
                    dialog.setCancelable(false);
                    // A ColorDrawable of color 0 is fully transparent, so only the dialog's own
                    // layout is drawn.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                } catch (Exception e) {
                }

                return;
            case 4:
                try {
                    // The volume dialog starts from the activity's initial volume value.
                    Dialog dialog = new VolumeDialog((Max_Player_VideoViewActivity)this.activity, Max_Player_VideoViewActivity.getInitialVolume((Max_Player_VideoViewActivity)this.activity));
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                } catch (Exception e) {
                }

                return;
            case 5:
                try {
                    Log.e("alexparkaaa", "yes_");
                    Log.e("mediaplayer", ((Max_Player_VideoViewActivity)this.activity).getMediaPlayer().toString());
                    // The speed dialog receives the activity's MediaPlayer itself.
                    MediaPlayer player = ((Max_Player_VideoViewActivity)this.activity).getMediaPlayer();
                    Dialog dialog = new SpeedDialog((Max_Player_VideoViewActivity)this.activity, player);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                } catch (Exception e) {
                }

                return;
            case 6:
                // Case 6 shows the menu and hides its open button, and case 7 reverses both, so
                // one of the two is visible after either click.
                try {
                    ((Max_Player_VideoViewActivity)this.activity).getMenuScrollView().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getMenuShowButton().setVisibility(View.GONE);
                } catch (Exception e) {
                }

                return;
            case 7:
                try {
                    ((Max_Player_VideoViewActivity)this.activity).getMenuScrollView().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity)this.activity).getMenuShowButton().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                return;
            // Case 8 pauses playback and shows the play button in place of the pause button.
            case 8:
                ((Max_Player_VideoViewActivity)this.activity).getRelativeBar().setVisibility(View.VISIBLE);
                ((Max_Player_VideoViewActivity)this.activity).getPlayButton().setVisibility(View.VISIBLE);
                ((Max_Player_VideoViewActivity)this.activity).getPauseButton().setVisibility(View.GONE);
                ((Max_Player_VideoViewActivity)this.activity).getMusicControls().removeCallbacks(Max_Player_VideoViewActivity.getHideControlsTask((Max_Player_VideoViewActivity)this.activity));
                ((Max_Player_VideoViewActivity)this.activity).getVideoView().pause();
                // The activity's own hide task was removed from the music controls just above, so
                // an earlier post cannot fire. A new HideControlsRunnable is then built from the
                // music controls, header, portrait layout, menu button, mute icon and unmute
                // button, and posted to run 3000 ms after the pause.
                View musicControls = ((Max_Player_VideoViewActivity)this.activity).getMusicControls();
                musicControls.postDelayed(new HideControlsRunnable(musicControls, ((Max_Player_VideoViewActivity)this.activity).getVideoHeaderControls(), ((Max_Player_VideoViewActivity)this.activity).getPortraitLayout(), ((Max_Player_VideoViewActivity)this.activity).getMenuShowButton(), ((Max_Player_VideoViewActivity)this.activity).getMuteIcon(), ((Max_Player_VideoViewActivity)this.activity).getUnmuteButton()), 3000L);
                return;
            case 9:
                try {
                    Log.e("platbtn", "yes");
                    ((Max_Player_VideoViewActivity)this.activity).getPauseButton().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getPlayButton().setVisibility(View.INVISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getCenterPlayButton().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity)this.activity).getMusicControls().postDelayed(Max_Player_VideoViewActivity.getHideControlsTask((Max_Player_VideoViewActivity)this.activity), 1000L);
                    Max_Player_VideoViewActivity.PlayerState.setFullscreenState(1);
                    VideoView videoView = ((Max_Player_VideoViewActivity)this.activity).getVideoView();
                    videoView.start();
                } catch (Exception e) {
                }

                return;
            case 10:
                try {
                    ((Max_Player_VideoViewActivity)this.activity).setSeekEnabled(false);
                    int nextPosition = ((Max_Player_VideoViewActivity)this.activity).getItemPosition() + 1;
                    // Next wraps from the last item to the first. With 5 videos at position 4,
                    // nextPosition is 5, which equals the size, so position becomes 0; at position
                    // 2 it becomes 3.
                    if(nextPosition == ((Max_Player_VideoViewActivity)this.activity).getVideoList().size()) {
                        ((Max_Player_VideoViewActivity)this.activity).setItemPosition(0);
                    } else {
                        ((Max_Player_VideoViewActivity)this.activity).setItemPosition(((Max_Player_VideoViewActivity)this.activity).getItemPosition() + 1);
                    }

                    ((Max_Player_VideoViewActivity)this.activity).playCurrentVideo();
                } catch (Exception e) {
                }

                return;
            case 11:
                try {
                    ((Max_Player_VideoViewActivity)this.activity).setSeekEnabled(false);
                    Max_Player_VideoViewActivity playerActivity = (Max_Player_VideoViewActivity)this.activity;
                    int position;
                    // Previous wraps from the first item to the last. With 5 videos at position 0,
                    // position becomes 5 and 4 is stored; at position 3, position 3 gives 2.
                    if(((Max_Player_VideoViewActivity)this.activity).getItemPosition() == 0) {
                        position = ((Max_Player_VideoViewActivity)this.activity).getVideoList().size();
                    } else {
                        position = ((Max_Player_VideoViewActivity)this.activity).getItemPosition();
                    }

                    // The index is reduced by one only after the wrap choice, so both branches
                    // share this single decrement.
                    playerActivity.setItemPosition(position - 1);
                    ((Max_Player_VideoViewActivity)this.activity).playCurrentVideo();
                } catch (Exception e) {
                }

                return;
            case 12:
                try {
                    ((Max_Player_VideoViewActivity)this.activity).getLandscapeButton().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).getPortraitButton().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity)this.activity).setRequestedOrientation(1);
                } catch (Exception e) {
                }

                return;
            case 13:
                try {
                    ((Max_Player_VideoViewActivity)this.activity).getLandscapeButton().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity)this.activity).getPortraitButton().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity)this.activity).setRequestedOrientation(0);
                    ((Max_Player_VideoViewActivity)this.activity).setRequestedOrientation(6);
                } catch (Exception e) {
                }

                return;
            default:
                // Throwing null raises a NullPointerException, so an action code outside 0 to 13
                // fails on click.
                throw null;
        }
    }

    /**
     * One instance is made per control, each with its own code. Both fields are final, so a
     * listener's action and activity never change after construction.
     */
    public PlayerClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
