package com.fentenor.superstore;

import android.content.Context;

import java.io.IOException;

/**
 * App-wide state set up by the first screens (splash, main): the Cache is opened over the
 * application context, so that Cache.open() works everywhere afterwards.
 */
public class AppState {

    /**
     * Declared to throw IOException, which both callers catch and print before going on.
     */
    public static void initialize(Context context) throws IOException {
        Cache.getInstance(context);
    }
}
