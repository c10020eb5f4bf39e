/*
 * Gson type token that keeps the HashMap<String, String> type for deserializing.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class CustomerApiResultHashMapType : TypeToken<HashMap<String, String>>()
