package com.fentenor.superstore;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application the manifest names: Hilt's root (DaggerBusinessPackApplication_HiltComponents_SingletonC
 * through Hilt_BusinessPackApplication) and, through MatomoAnalytics, the Matomo tracker that the
 * screens take from getTracker().
 */
@HiltAndroidApp
public class BusinessPackApplication extends Hilt_BusinessPackApplication {
}
