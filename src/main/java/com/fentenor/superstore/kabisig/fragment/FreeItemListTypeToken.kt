package com.fentenor.superstore.kabisig.fragment

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Sales

/**
 * Named TypeToken so Gson can rebuild the free-item map returned by the free-item screen.
 */
internal class FreeItemListTypeToken : TypeToken<MutableMap<String, Sales>>()
