/*
 * Holds the generic ArrayList<JsonObject> type so Gson can parse "skus" arrays.
 */
package com.fentenor.superstore.superadmintools

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class InventoryJsonListTypeToken : TypeToken<ArrayList<JsonObject>>()
