/*
 * Runnable that hides six player views in one pass. VideoCompletionListener posts one to run 3000
 * ms after the last video ends. Each field is set once by the constructor, and run checks each for
 * null just before hiding it. GONE is used, so the views also give up their layout space until
 * made visible again.
 */
package app.media.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Sets all six views to GONE in a fixed order. Views hidden before a null one stay hidden when
 * the method stops.
 */
public final class HideAllViewsRunnable implements Runnable
{
    /**
     * The field names do not bind which views are passed in. VideoCompletionListener passes its
     * footer controls as headerView and its header controls as footerView, and run treats all six
     * alike.
     */
    public final View headerView;
    public final View footerView;
    public final RelativeLayout controlsLayout;
    public final ImageView backButton;
    public final ImageView playButton;
    public final ImageView menuButton;

    public final void run()
    {
        View v;

        // A null view throws a null-pointer exception out of run, and every later view in this
        // order is left untouched.
        if (headerView != null)
        {
            v = this.headerView;
            v.setVisibility(View.GONE);
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        if (this.footerView != null)
        {
            v = this.footerView;
            v.setVisibility(View.GONE);
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        RelativeLayout vc;
        if (this.controlsLayout != null)
        {
            vc = this.controlsLayout;
            vc.setVisibility(View.GONE);

        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        ImageView vb;
        if (this.backButton != null)
        {
            vb = this.backButton;
            vb.setVisibility(View.GONE);

        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        if (this.playButton != null)
        {
            vb = this.playButton;
            vb.setVisibility(View.GONE);

        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        if (this.menuButton != null)
        {
            vb = this.menuButton;
            vb.setVisibility(View.GONE);

        }
        else
        {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

    }

    /**
     * Stores the six views as given, with no null checks; a null only surfaces when run executes.
     */
    public HideAllViewsRunnable(View headerView, View footerView, RelativeLayout controlsLayout, ImageView backButton, ImageView playButton, ImageView menuButton)
    {
        this.headerView = headerView;
        this.footerView = footerView;
        this.controlsLayout = controlsLayout;
        this.backButton = backButton;
        this.playButton = playButton;
        this.menuButton = menuButton;
    }
}
