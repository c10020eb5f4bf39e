/*
 * Holds the generic List<JsonObject> type so Gson can deserialize it.
 */
package com.fentenor.superstore.rest

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class JsonObjectListTypeToken : TypeToken<List<JsonObject>>()
