/*
 * Lazily supplies the host activity's default ViewModel factory, so ViewModels created with it are
 * scoped to the activity.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SalesEntryViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * requireActivity throws IllegalStateException if this runs before the fragment is attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
