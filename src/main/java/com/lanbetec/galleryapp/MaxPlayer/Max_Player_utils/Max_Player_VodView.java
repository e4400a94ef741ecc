/*
 * VideoView subclass that adds a way to set the size of the surface buffer directly. The three
 * constructors only pass through to VideoView, so the view can be built from code or inflated from
 * XML.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

public final class Max_Player_VodView extends VideoView {

    public Max_Player_VodView(Context context) {
        super(context);
    }

    public final void setFixedSize2(final int width, final int height) {

        Log.e("width", String.valueOf(width));
        Log.e("geight", String.valueOf(height));
        // This sets the SurfaceHolder buffer size, which is separate from the view's layout size,
        // so the video surface can be scaled on its own.
        getHolder().setFixedSize(width, height);
    }

    /**
     * Pinch zoom: sizes the surface buffer to the new width and height; the caller sets the
     * layout size.
     */
    public final void setDimensions(final int width, final int height) {
        setFixedSize2(width, height);
    }

    public Max_Player_VodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public Max_Player_VodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}
