package com.fentenor.superstore.mvvm.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the hosting activity's [ViewModelStore] for the fragment's activity-scoped view models.
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so call this
     * only when attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
