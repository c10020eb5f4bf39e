/*
 * Gson type token for a nullable ArrayList of nullable InventoryShort entries.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort

import java.util.ArrayList

class ViewBundleInventoryShortListType : TypeToken<ArrayList<InventoryShort?>?>()
