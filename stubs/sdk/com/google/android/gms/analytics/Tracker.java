// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics-impl, not served):
// each sent hit is kept in memory with the tracker's fields; nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void setClientId(String clientId) {
        fields.put("&cid", clientId);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        fields.put("&aat", String.valueOf(enabled));
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        synchronized (sentHits) {
            sentHits.add(hit);
        }
    }
}
