package support.web;

import android.content.Context;

/**
 * Stand-in for the Audience Network web-view helper.
 */
public final class WebViewUtils {

    public static boolean isMarkupRejected(Context context, Object markup) {
        return false;
    }

    public static String getBaseUrl() {
        return "https://www.facebook.com/";
    }
}
