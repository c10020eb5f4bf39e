package com.fentenor.superstore.mvvm.ui.profile

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the store customer info map.
 */
class StoreCustomerInfoTypeToken : TypeToken<HashMap<String, Any>>()
