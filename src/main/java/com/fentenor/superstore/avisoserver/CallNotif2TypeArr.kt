/*
 * Gives Gson a reusable type token, so the String element type of an ArrayList is kept when it
 * deserializes.
 */
package com.fentenor.superstore.avisoserver

import com.google.gson.reflect.TypeToken

class CallNotif2TypeArr : TypeToken<ArrayList<String>>()
