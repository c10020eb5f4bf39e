/*
 * Gson type token for a nullable ArrayList of nullable Qualifier entries.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.promo.Qualifier

import java.util.ArrayList

class ViewBundleQualifierListType : TypeToken<ArrayList<Qualifier?>?>()
