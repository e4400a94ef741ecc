/*
 * Sets a top bar, bottom bar, controls layout and three icons to GONE when run, doing the same
 * work as the overlay-hiding runnable. It must run on the UI thread that owns these views. The
 * constructor's third parameter is stored as controlsLayout, and arguments must follow the
 * parameter order (top, bottom, layout, left, center, right) rather than the field order.
 */
package app.media.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class HideUnlockedControlsRunnable implements Runnable {
    public final View bottomBar;
    public final View topBar;
    public final ImageView centerIcon;
    public final ImageView leftIcon;
    public final RelativeLayout controlsLayout;
    public final ImageView rightIcon;

    public HideUnlockedControlsRunnable(
            View topBar,
            View bottomBar,
            RelativeLayout relativeLayout,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = relativeLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    public final void run() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        centerIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
    }
}
