/*
 * Keeps the ArrayList<ParticipatingItem> type argument at runtime, which erasure would drop, so
 * Gson can parse JSON arrays into it.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem

import java.util.ArrayList

class SalesEntryParticipatingItemsTypeToken : TypeToken<ArrayList<ParticipatingItem>>()
