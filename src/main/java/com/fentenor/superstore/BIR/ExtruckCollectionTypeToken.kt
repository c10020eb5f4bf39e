/*
 * Supplies Gson with the generic type ArrayList<String> for deserializing lists.
 */
package com.fentenor.superstore.BIR

import com.google.gson.reflect.TypeToken

class ExtruckCollectionTypeToken : TypeToken<java.util.ArrayList<String>>() {}
