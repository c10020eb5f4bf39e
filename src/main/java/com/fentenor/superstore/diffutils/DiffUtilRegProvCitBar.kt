package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar

/** RegProvCitBar rows are the same item when their id is equal. */
class DiffUtilRegProvCitBar(oldItems: List<RegProvCitBar>, newItems: List<RegProvCitBar>, tag: String) :
    KeyedDiffCallback<RegProvCitBar>(oldItems, newItems, { it.id })
