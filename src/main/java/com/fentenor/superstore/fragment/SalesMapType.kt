package com.fentenor.superstore.fragment

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Sales
import java.util.HashMap

/**
 * A Gson TypeToken that keeps the generic HashMap<String, Sales> type for deserialization.
 */
class SalesMapType : TypeToken<HashMap<String, Sales>>()
