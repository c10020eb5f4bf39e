/*
 * Gson type token that keeps the ArrayList<ProductDetailForSO2> element type for deserializing.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.ProductDetailForSO2

import java.util.ArrayList

class UpdateSummaryProductListType : TypeToken<ArrayList<ProductDetailForSO2>>()
