/*
 * Gson TypeToken for reading data as a JsonObject tree.
 */
package com.fentenor.superstore.fragment

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SettingsComponentsJsonType : TypeToken<JsonObject>()
