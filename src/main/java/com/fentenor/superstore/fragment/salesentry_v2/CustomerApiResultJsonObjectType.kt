/*
 * Gson type token for reading JSON into a JsonObject tree.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CustomerApiResultJsonObjectType : TypeToken<JsonObject>()
