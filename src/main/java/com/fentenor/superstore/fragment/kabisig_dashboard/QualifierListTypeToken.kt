/*
 * Captures ArrayList<Qualifier> as a runtime type so Gson can deserialize lists of qualifiers.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.promo.Qualifier
import java.util.ArrayList

internal class QualifierListTypeToken : TypeToken<ArrayList<Qualifier>>()
