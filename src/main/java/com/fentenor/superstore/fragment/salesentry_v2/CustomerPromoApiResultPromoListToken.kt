/*
 * Gson type token for a nullable list of nullable Promo entries.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.promo.Promo

class CustomerPromoApiResultPromoListToken : TypeToken<List<Promo?>?>()
