/*
 * Gson type token for rebuilding inventory-financing payments as a list of CAInfo.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo

class RecreateInvFinPaymentsType : TypeToken<List<CAInfo>>()
