/*
 * Shared stateless click handler; a view given it gets a handler that ignores every click.
 */
package app.media.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener
{
    public static final NoOpClickListener instance = new NoOpClickListener();

    public final void onClick(View v) {
    }
}
