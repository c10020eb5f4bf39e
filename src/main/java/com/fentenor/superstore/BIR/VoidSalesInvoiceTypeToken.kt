/*
 * Lets Gson deserialize JSON into an SOWithProduct2 through this captured type.
 */
package com.fentenor.superstore.BIR

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SOWithProduct2

class VoidSalesInvoiceTypeToken : TypeToken<SOWithProduct2>() {}
