/*
 * Supplies Gson with the SalesOrder type through a TypeToken subclass for deserialization.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SalesOrder

internal class SalesOrderTypeToken : TypeToken<SalesOrder>()
