/*
 * Gson type token for reading JSON into a nullable JsonObject.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class FetchItemAndAppendType : TypeToken<JsonObject?>()
