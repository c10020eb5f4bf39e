// Stand-in for the Matomo Android SDK's org.matomo.sdk.extra.MatomoApplication (the SDK is not
// served by any registry here): an Application that builds one Tracker from its subclass's
// configuration on first use.
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {

    private Tracker tracker;

    public abstract TrackerBuilder onCreateTrackerConfig();

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = onCreateTrackerConfig().build(this);
        }
        return tracker;
    }
}
