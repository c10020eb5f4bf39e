/*
 * Gives Gson a reusable type token, so the String key and value types of a HashMap are kept when
 * it deserializes.
 */
package com.fentenor.superstore.avisoserver

import com.google.gson.reflect.TypeToken

class CallNotif2TypeHash : TypeToken<HashMap<String, String>>()
