package app.media.listeners;

import android.view.View;

/**
 * Sets the header and then the footer to GONE. A null footer still leaves the header hidden
 * before the throw.
 */
public final class HideHeaderFooterRunnable implements Runnable
{
    public final View headerView;
    public final View footerView;

    public final void run()
    {
        View v;

        if (this.headerView != null)
        {
            v  = this.headerView;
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

    }

    public HideHeaderFooterRunnable(View headerView, View footerView)
    {
        this.headerView = headerView;
        this.footerView = footerView;
    }
}
