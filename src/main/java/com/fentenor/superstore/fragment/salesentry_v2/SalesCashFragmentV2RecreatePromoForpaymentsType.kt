/*
 * Captures the List<Promo> type for Gson deserialization of promos.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.promo.Promo

class SalesCashFragmentV2RecreatePromoForpaymentsType: TypeToken<List<Promo>>()
