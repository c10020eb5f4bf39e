/*
 * Supplies Gson with the SOWithProduct2 type through a TypeToken subclass.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.SOWithProduct2

class SalesEntryOrderTypeToken : TypeToken<SOWithProduct2>()
