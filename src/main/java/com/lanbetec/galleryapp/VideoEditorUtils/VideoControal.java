package com.lanbetec.galleryapp.VideoEditorUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView whose shown size is set by the player's size modes (100 %, crop, fit to screen).
 */
public class VideoControal extends VideoView {
    public int videoWidth;
    public int videoHeight;

    public VideoControal(Context context) {
        super(context);
    }

    public VideoControal(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VideoControal(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Sets the displayed width and height in pixels.
     */
    public void setDimensions(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
