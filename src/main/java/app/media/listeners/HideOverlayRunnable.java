/*
 * Hides a player's top bar, bottom bar, controls layout and left, center and right icons by
 * setting each to GONE. Because it only touches views, it must run on the UI thread that owns
 * them. The constructor takes the views in a different order than the fields are declared, so
 * callers must match the parameter order: top, bottom, layout, left, center, right.
 */
package app.media.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class HideOverlayRunnable implements Runnable {
    public final View bottomBar;
    public final View topBar;
    public final ImageView centerIcon;
    public final ImageView leftIcon;
    public final RelativeLayout controlsLayout;
    public final ImageView rightIcon;

    public HideOverlayRunnable(
            View topBar,
            View bottomBar,
            RelativeLayout controlsLayout,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon
    ) {
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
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
