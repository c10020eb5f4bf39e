package com.fentenor.superstore.diffutils

/**
 * Rows of name/code maps (areas, distributors, principals, ...) are the same item when the maps
 * are equal; tag names the calling list.
 */
class DiffUtilDynamicMap(
    oldItems: List<HashMap<String, String>>,
    newItems: List<HashMap<String, String>>,
    tag: String
) : KeyedDiffCallback<HashMap<String, String>>(oldItems, newItems, { it })
