// Stand-in for the Matomo Android SDK's org.matomo.sdk.TrackerBuilder (the SDK is not served by any
// registry here). Holds the tracking endpoint and site id a Tracker is built with.
package org.matomo.sdk;

import android.content.Context;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;

    private TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    /** Builds the tracker for this endpoint and site; used by MatomoApplication.getTracker(). */
    public Tracker build(Context context) {
        return new Tracker(apiUrl, siteId, context.getPackageName());
    }
}
