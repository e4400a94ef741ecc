package com.facebook.ads.loader.adapters;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for the Audience Network ad markup read from a response item.
 */
public class AdMarkup {

    public String html;
    public String activationCommand;
    public String requestId;
    public String clientToken;
    public int viewabilityCheckInitialDelay;
    public int viewabilityCheckInterval;
    public int skipAfterSeconds;
    public Map<String, String> metadata = new HashMap<>();

    public static AdMarkup fromJson(JSONObject data) {
        AdMarkup markup = new AdMarkup();
        if (data != null) {
            markup.html = data.optString("markup");
            markup.activationCommand = data.optString("activation_command");
            markup.requestId = data.optString("request_id");
            markup.clientToken = data.optString("ct");
            markup.skipAfterSeconds = data.optInt("skip_after_seconds");
        }
        return markup;
    }
}
