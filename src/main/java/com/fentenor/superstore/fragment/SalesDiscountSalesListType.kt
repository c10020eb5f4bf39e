/*
 * Gson TypeToken that keeps the ArrayList<Sales> type for deserialization.
 */
package com.fentenor.superstore.fragment

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Sales

import java.util.ArrayList

class SalesDiscountSalesListType : TypeToken<ArrayList<Sales>>()
