package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets

/** Assets rows are the same item when their asset_id is equal. */
class DiffUtilAssets(oldItems: List<Assets>, newItems: List<Assets>) :
    KeyedDiffCallback<Assets>(oldItems, newItems, { it.asset_id })
