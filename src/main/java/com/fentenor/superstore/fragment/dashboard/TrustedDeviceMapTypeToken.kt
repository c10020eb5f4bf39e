package com.fentenor.superstore.fragment.dashboard

import com.google.gson.reflect.TypeToken

/**
 * Type token for trusted device map in DashboardFragment.
 */
class TrustedDeviceMapTypeToken : TypeToken<HashMap<String?, String?>?>()
