package com.fentenor.superstore.fragment

/**
 * A callback that passes each item map it receives to the fragment's doRemove.
 */
class RemoveItemCallback(private val fragment: OrderSummaryFragment) : (HashMap<String, String>) -> Unit {
    override fun invoke(item: HashMap<String, String>) {
        fragment.doRemove(item)
    }

}
