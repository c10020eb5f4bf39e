package com.fentenor.superstore.mvvm.ui.profile

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the nested store customer info map.
 */
class StoreCustomerInfoNestedTypeToken : TypeToken<HashMap<String, Map<String, String>>>()
