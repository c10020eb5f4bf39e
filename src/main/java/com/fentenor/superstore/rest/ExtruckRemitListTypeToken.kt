/*
 * Holds the generic ArrayList<ExtruckRemit> type so Gson can deserialize it at runtime.
 */
package com.fentenor.superstore.rest

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.extruck_remittance.ExtruckRemit
import java.util.ArrayList

internal class ExtruckRemitListTypeToken : TypeToken<ArrayList<ExtruckRemit>>()
