/*
 * Handles the end of a video. It saves a resume position of 0 for the finished video, then either
 * stops at the end of the list or moves to the next item. The finished video comes from the
 * activity's shared PlayerState, and the views and list come from the activity. Moving to the next
 * item is left to the forward button's own click handler.
 */
package app.media.listeners;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.model.FileInfo;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final Max_Player_VideoViewActivity activity;

    public final void onCompletion(MediaPlayer mp)
    {
        View controlsView;
        Log.e("videoview", "yes");
        ImageView lockButton = this.activity.getLockButton();
        if (lockButton == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        // The music controls are hidden only while the lock button is visible; a null lock button
        // throws before anything is saved.
        if (lockButton.getVisibility() == View.VISIBLE )
        {
            controlsView = this.activity.getMusicControls();
            controlsView.setVisibility(View.GONE);
        }
        // The 0 set here is what commit below writes under the file's path, replacing any position
        // stored earlier; commit writes synchronously.
        Max_Player_VideoViewActivity.PlayerState.getCurrentVideo().resumePosition = 0;
        FileInfo file = Max_Player_VideoViewActivity.PlayerState.getCurrentVideo();
        if (this.activity == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe("c");
            throw null;
        }
        if (file == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe("mediaFile");
            throw null;
        }
        // stored under the file path
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putInt(file.filePath, file.resumePosition).commit();
        // With 5 videos, position 4 gives 4 + 1 == 5, so playback stops with the play buttons
        // shown; position 2 falls through to the forward click.
        if (this.activity.getItemPosition() + 1 ==this.activity.getVideoList().size())
        {
            this.activity.getPlayButton().setVisibility( View.VISIBLE);
            this.activity.getPauseButton().setVisibility(View.GONE);
            this.activity.getCenterPlayButton().setVisibility( View.VISIBLE);
            View footerControls = this.activity.getMusicControls();
            View headerControls = this.activity.getVideoHeaderControls();
            RelativeLayout controls = this.activity.getPortraitLayout();
            ImageView backButton = this.activity.getMenuShowButton();
            ImageView muteIcon = this.activity.getMuteIcon();
            ImageView  playButton = this.activity.getUnmuteButton();
            if (footerControls ==null)
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            else
            {
                // Runs on the UI thread 3000 ms later and hides the controls even if they were
                // shown again in the meantime.
                footerControls.postDelayed(new HideAllViewsRunnable(footerControls, headerControls, controls, backButton, muteIcon, playButton), 3000);
            }
            return;
        }


        this.activity.getForwardButton().performClick();
    }

    public VideoCompletionListener(Max_Player_VideoViewActivity activity)
    {
        this.activity = activity;
    }
}
