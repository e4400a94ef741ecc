/*
 * Couples a seek bar to the activity's video view. Dragging seeks playback, and letting go
 * schedules the header and footer controls to hide. The progress field keeps the last user-chosen
 * position between callbacks.
 */
package app.media.listeners;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Last progress value the user set. It is passed to VideoView.seekTo, which takes
     * milliseconds, so 15000 means 15 s.
     */
    public int progress;
    public final Max_Player_VideoViewActivity activity;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

        if (seekBar != null)
        {
            // Every progress change, including ones set from code, first hides the brightness bar
            // and its label; a null brightness bar throws.
            SeekBar bseekbar = Max_Player_VideoViewActivity.getBrightnessSeekBar(this.activity);
            if (bseekbar != null)
            {
                bseekbar.setVisibility(View.GONE);
                this.activity.getBrightnessText().setVisibility(View.GONE);
                // Only user drags seek, and only when a video view is present; changes set from
                // code leave progress and playback unchanged.
                if (this.activity.getVideoView()!= null && fromUser)
                {
                    this.progress = progress;
                    VideoView vv = this.activity.getVideoView();
                    vv.seekTo(this.progress);

                }
                else
                {

                    return;
                }

            }
            else
            {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe("seekBar");
            throw null;
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
        if (seekBar == null)
        {
            kotlin.jvm.internal.Intrinsics.throwNpe("seekBar");
            throw null;
        }
    }


    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (seekBar != null) {
            Log.e("seekbarstop", "yes");
            View headerControls = this.activity.getVideoHeaderControls();
            View footerControls = this.activity.getMusicControls();
            if (headerControls != null) {
                // Posted on the header view to run 5000 ms after release. A null footer is not
                // caught here; it throws inside the runnable after the header is hidden.
                headerControls.postDelayed(new HideHeaderFooterRunnable(headerControls, footerControls), 5000);
            } else {
               kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;

            }
        }
        else
        {
           kotlin.jvm.internal.Intrinsics.throwNpe("seekBar");
            throw null;
        }
    }

    public VideoSeekBarListener(Max_Player_VideoViewActivity activity) {
        this.activity = activity;
    }
}
