/*
 * Captures the ArrayList of string-to-Any maps for Gson deserialization.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken

class SalesCashFragmentV2RecreateVouchersType2: TypeToken<ArrayList<HashMap<String, Any>>>()
