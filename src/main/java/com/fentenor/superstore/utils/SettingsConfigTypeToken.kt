/*
 * Gson TypeToken that keeps the HashMap<String, String> type arguments for parsing.
 */
package com.fentenor.superstore.utils

import com.google.gson.reflect.TypeToken

class SettingsConfigTypeToken : TypeToken<HashMap<String, String>>() {}
