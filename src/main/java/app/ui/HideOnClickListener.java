/*
 * Click handler that hands the anchor view, the activity and the target's getTarget() result to
 * Q.a, then hides the hint text.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import b.x.Q;

import app.media.MediaItem;

public final class HideOnClickListener implements View.OnClickListener
{
    public final View anchorView;
    public final Activity activity;
    public final MediaItem target;
    public final TextView hintView;

    public final void onClick(View view)
    {
        Q.a(this.anchorView, this.activity, this.target.getTarget());
        // INVISIBLE keeps the hint's layout space, so the views around it do not shift.
        this.hintView.setVisibility(View.INVISIBLE);
    }

    public HideOnClickListener(View anchorView, Activity activity, MediaItem target, TextView hintView) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.target = target;
        this.hintView = hintView;
    }
}
