/*
 * Gson TypeToken that keeps the SOWithProduct2 type for JSON deserialization.
 */
package com.fentenor.superstore.utils

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SOWithProduct2

class SalesOrderTypeToken : TypeToken<SOWithProduct2>() {}
