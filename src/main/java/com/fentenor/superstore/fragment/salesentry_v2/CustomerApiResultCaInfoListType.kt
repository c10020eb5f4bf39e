/*
 * Gson type token that keeps the ArrayList<CAInfo> element type, which is otherwise erased at
 * runtime, for deserializing JSON.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo

import java.util.ArrayList

class CustomerApiResultCaInfoListType : TypeToken<ArrayList<CAInfo>>()
