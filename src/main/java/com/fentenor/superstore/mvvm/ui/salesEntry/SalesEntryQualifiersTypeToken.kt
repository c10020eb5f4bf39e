/*
 * Keeps the ArrayList<Qualifiers> type argument at runtime so Gson can parse qualifier arrays into
 * it.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers

import java.util.ArrayList

class SalesEntryQualifiersTypeToken : TypeToken<ArrayList<Qualifiers>>()
