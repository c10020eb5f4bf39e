/*
 * Gson type token that keeps the full HashMap<String, String> type at runtime.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ActivityResultHashMapType : TypeToken<HashMap<String, String>>()
