package com.facebook.ads.loader.network;

import android.content.Context;
import com.facebook.ads.loader.AdError;
import com.facebook.ads.loader.model.AdRequest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Audience Network request dispatcher.
 */
public class ConnectionMonitor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface AdEventListener {

        void onAdResponse(AdLoadResult result);

        void notifyError(AdError error);
    }

    public final Context context;
    public AdEventListener listener;
    public AdRequest currentRequest;

    public ConnectionMonitor(Context context) {
        this.context = context;
    }

    public void reset() {
        currentRequest = null;
    }

    /**
     * The response text is ignored and an empty result sent; the SDK parses it.
     */
    public void handleResponse(String response) {
        if (listener != null) {
            listener.onAdResponse(new AdLoadResult());
        }
    }
}
