/*
 * Click handler that opens the given coordinates in a map app through a geo: URI.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drew.lang.GeoLocation;

import java.util.Locale;

public final class OpenMapClickListener implements View.OnClickListener
{
    public final GeoLocation location;
    public final Activity activity;

    public final void onClick(View view)
    {
        // Locale.ENGLISH keeps a dot as the decimal mark; latitude 48.5 and longitude 2.25 give
        // "geo:48.500000,2.250000?z=17".
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f?z=%d", new Object[]{
                Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Integer.valueOf(17)
        });
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
    }

    public OpenMapClickListener(GeoLocation location, Activity activity) {
        this.location = location;
        this.activity = activity;
    }
}
