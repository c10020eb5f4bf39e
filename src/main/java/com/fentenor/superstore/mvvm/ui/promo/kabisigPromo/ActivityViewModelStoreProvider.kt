package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the host activity's ViewModelStore for activity-scoped view models.
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * This throws IllegalStateException if the fragment is not attached when first invoked.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
