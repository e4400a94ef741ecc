package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for Material Components' AppBarLayout (not served here): a vertical bar holding the
 * toolbar that setExpanded slides into view (expanded) or up out of view (collapsed).
 */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        float y = expanded ? 0 : -getHeight();
        if (animate) {
            animate().translationY(y);
        } else {
            setTranslationY(y);
        }
    }
}
