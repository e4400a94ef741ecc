/*
 * Lets the user drag a floating window and expand it with a tap. On touch-down it records the
 * window's layout position and the raw screen point. Each move sets the position to that start
 * plus the finger's offset and pushes it to the window manager. A release that stayed near the
 * start point shows the expanded view if the host allows it. Move and release read the touch-down
 * fields, so they assume a down event came first, and every event also goes to the host's gesture
 * detector.
 */
package app.floating;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingTouchListener implements View.OnTouchListener {
    public float touchDownX;
    public float touchDownY;
    public final View expandedView;
    public final FloatingWindow host;
    public final WindowManager.LayoutParams params;
    public int startX;
    public int startY;

    public FloatingTouchListener(FloatingWindow floatingWindow, WindowManager.LayoutParams layoutParams, View view) {
        this.host = floatingWindow;
        this.params = layoutParams;
        this.expandedView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "v");
            throw null;
        } else if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "event");
            throw null;
        } else {
            // Runs before the action switch, so the detector also sees events this listener then
            // returns false for.
            this.host.gestureDetector.onTouchEvent(motionEvent);
            int action = motionEvent.getAction();
            // Action codes 0, 1 and 2 are down, up and move.
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        return false;
                    }
                    WindowManager.LayoutParams layoutParams = this.params;
                    // Example: with start x 100, touch-down at raw x 50 and the finger now at 80,
                    // x becomes 100 + 30 = 130.
                    layoutParams.x = this.startX + ((int) (motionEvent.getRawX() - this.touchDownX));
                    layoutParams.y = this.startY + ((int) (motionEvent.getRawY() - this.touchDownY));
                    WindowManager windowManager = FloatingWindow.getWindowManager(this.host);
                    if (windowManager != null) {
                        windowManager.updateViewLayout(FloatingWindow.getRootView(this.host), this.params);
                        return true;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                int rawY = (int) (motionEvent.getRawY() - this.touchDownY);
                // A release close to the touch-down point counts as a tap.
                if (Math.abs((int) (motionEvent.getRawX() - this.touchDownX)) < 10 && Math.abs(rawY) < 10 && FloatingWindow.canExpand(this.host)) {
                    View view2 = this.expandedView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) view2, "expandedView");
                    view2.setVisibility(View.VISIBLE);
                }
                return true;
            }
            WindowManager.LayoutParams layoutParams2 = this.params;
            this.startX = layoutParams2.x;
            this.startY = layoutParams2.y;
            this.touchDownX = motionEvent.getRawX();
            this.touchDownY = motionEvent.getRawY();
            return true;
        }
    }
}
