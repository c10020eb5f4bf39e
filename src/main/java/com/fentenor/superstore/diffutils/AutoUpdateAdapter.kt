package com.fentenor.superstore.diffutils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * For adapters whose item list is replaced as a whole: autoNotify diffs the old list against the
 * new one and tells the adapter which rows moved, came, went or changed. compare decides whether
 * two rows are the same item; equal rows have the same contents.
 */
interface AutoUpdateAdapter {

    fun <T> RecyclerView.Adapter<*>.autoNotify(oldList: List<T>, newList: List<T>, compare: (T, T) -> Boolean) {
        DiffUtil.calculateDiff(CompareCallback(oldList, newList, compare)).dispatchUpdatesTo(this)
    }
}

private class CompareCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val compare: (T, T) -> Boolean
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
