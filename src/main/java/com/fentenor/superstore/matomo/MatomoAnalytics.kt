/*
 * Application subclass giving the Matomo SDK a default tracker built for a fixed endpoint and site
 * id.
 */
package com.fentenor.superstore.matomo

import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.MatomoApplication

open class MatomoAnalytics: MatomoApplication() {
    override fun onCreateTrackerConfig(): TrackerBuilder {
        return TrackerBuilder.createDefault("https://tracker.example/matomo.php", 2)
    }
}
