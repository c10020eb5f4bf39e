// Stand-in for the Matomo Android SDK's org.matomo.sdk.extra.TrackHelper (the SDK is not served by
// any registry here). Builds a hit from the chained calls (custom dimensions, then a screen view,
// an app download or an event) and hands it to the Tracker given to with(), which records it.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    private final Map<String, String> params = new LinkedHashMap<>();

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    /** Sets custom dimension {@code id}; a null value leaves the dimension out of the hit. */
    public TrackHelper dimension(int id, String value) {
        if (value == null) {
            params.remove("dimension" + id);
        } else {
            params.put("dimension" + id, value);
        }
        return this;
    }

    public Screen screen(String path) {
        return new Screen(params, path);
    }

    public Download download() {
        return new Download(params);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(params, category, action);
    }

    public static class Screen {
        private final Map<String, String> params;

        Screen(Map<String, String> base, String path) {
            params = new LinkedHashMap<>(base);
            params.put("url", path);
        }

        public Screen title(String title) {
            params.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }

    public static class Download {
        private final Map<String, String> params;

        Download(Map<String, String> base) {
            params = new LinkedHashMap<>(base);
        }

        public void with(Tracker tracker) {
            params.put("download", tracker.getPackageName());
            tracker.track(params);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> params;

        EventBuilder(Map<String, String> base, String category, String action) {
            params = new LinkedHashMap<>(base);
            params.put("e_c", category);
            params.put("e_a", action);
        }

        public EventBuilder path(String path) {
            params.put("url", path);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }
}
