/*
 * Captures the ArrayList of string-map type for Gson deserialization.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken

class SalesCashFragmentV2ApplyVoucherType: TypeToken<ArrayList<HashMap<String, String>>>()
