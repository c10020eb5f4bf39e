package com.fentenor.superstore.diffutils

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson

/**
 * Compares the items an adapter holds before and after an update: two items are the same item
 * when their keys (the record's id) are equal, and have the same contents when they are equal or,
 * for models without equals, serialize to the same JSON.
 */
abstract class KeyedDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val key: (T) -> Any?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        key(oldItems[oldItemPosition]) == key(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old == new || gson.toJson(old) == gson.toJson(new)
    }

    private companion object {
        val gson = Gson()
    }
}
