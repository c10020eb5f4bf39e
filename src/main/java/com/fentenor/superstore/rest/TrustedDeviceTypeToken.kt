/*
 * Holds the generic HashMap<String, String> type so Gson can deserialize it.
 */
package com.fentenor.superstore.rest

import com.google.gson.reflect.TypeToken
import java.util.HashMap

internal class TrustedDeviceTypeToken : TypeToken<HashMap<String, String>>()
