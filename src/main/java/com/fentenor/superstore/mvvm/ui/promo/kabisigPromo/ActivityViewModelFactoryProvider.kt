package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the host activity's default factory for activity-scoped view models.
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This throws IllegalStateException if the fragment is not attached to an activity when
     * invoked.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
