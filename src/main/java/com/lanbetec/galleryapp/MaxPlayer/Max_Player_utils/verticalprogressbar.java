/*
 * Vertical, touch-draggable progress bar built by rotating a normal horizontal ProgressBar.
 * onMeasure and onSizeChanged hand the parent swapped width and height, and onDraw rotates the
 * canvas to match. Dragging maps the touch Y to a progress value. Each setProgress call replays
 * the last stored size through onSizeChanged, so the parent keeps the swapped dimensions.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ProgressBar;

public final class verticalprogressbar extends ProgressBar {

    /**
     * These hold the unswapped size from the last onSizeChanged call; setProgress passes them back
     * in.
     */
    public int height;
    public int oldHeight;
    public int oldWidth;
    public int width;

    public verticalprogressbar(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotate the canvas so the horizontal bar is drawn vertically, filling from the bottom
        canvas.rotate(-90.0f);
        // After the -90 degree rotation, this shift by the view height moves the drawing back into
        // the visible area.
        canvas.translate(-((float) getHeight()), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (!isEnabled()) {

            return false;
        }
        // Action codes 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE.
        switch (motionEvent.getAction()) {
            case 0:
                setSelected(true);
                setPressed(true);
                break;
            case 1:
                setSelected(false);
                setPressed(false);
                break;
            case 2:
                // Top of the view is the maximum, bottom is zero
                setProgress(getMax() - ((int) ((((float) getMax()) * motionEvent.getY()) / ((float) getHeight()))));
                // This is called with old sizes of 0 and the current view size.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        return true;

    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public verticalprogressbar( Context context,  AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public verticalprogressbar( Context context,  AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }


    // Width and height are swapped because the bar is drawn rotated
    @Override
    public synchronized void onMeasure(int n, int n2) {
        // The measure specs are swapped on the way in, and the measured result is swapped back.
        super.onMeasure(n2, n);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int n, int n2, int n3, int n4) {
        super.onSizeChanged(n2, n, n4, n3);
        this.width = n;
        this.height = n2;
        this.oldWidth = n3;
        this.oldHeight = n4;
    }

    @Override
    public synchronized void setProgress(int i) {
        // A drag below the view gives a negative value, e.g. y 250 with height 200 gives -25,
        // which is clamped to 0.
        if (i >= 0) {
            super.setProgress(i);
        } else {
            super.setProgress(0);
        }
        onSizeChanged(this.width, this.height, this.oldWidth, this.oldHeight);
    }
}
