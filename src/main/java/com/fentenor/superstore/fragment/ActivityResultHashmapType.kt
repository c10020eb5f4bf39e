/*
 * Gson TypeToken that keeps the generic HashMap<String, Any> type for deserialization.
 */
package com.fentenor.superstore.fragment

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ActivityResultHashmapType : TypeToken<HashMap<String, Any>>()
