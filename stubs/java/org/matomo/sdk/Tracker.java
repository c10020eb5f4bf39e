// Stand-in for the Matomo Android SDK's org.matomo.sdk.Tracker (the SDK is not served by any
// registry here). It records every hit it is given, in order, and sends nothing anywhere.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final String packageName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String apiUrl, int siteId, String packageName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.packageName = packageName;
    }

    /** Records one hit (Matomo tracking parameters) addressed to this tracker's site. */
    public synchronized void track(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>(params);
        hit.put("idsite", String.valueOf(siteId));
        hit.put("endpoint", apiUrl);
        hits.add(Collections.unmodifiableMap(hit));
    }

    /** The hits recorded so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }

    public String getPackageName() {
        return packageName;
    }
}
