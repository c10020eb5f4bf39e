/*
 * Gson type token for rebuilding inventory-financing payments as a list of maps.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken

class RecreateInvFinPaymentsMapType : TypeToken<ArrayList<HashMap<String, Any>>>()
