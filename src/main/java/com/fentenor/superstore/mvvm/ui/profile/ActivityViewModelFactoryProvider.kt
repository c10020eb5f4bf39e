package com.fentenor.superstore.mvvm.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the hosting activity's default [ViewModelProvider.Factory] for the fragment's activity-scoped view models.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Resolved on each call, not stored. Throws IllegalStateException when the fragment is
     * detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
