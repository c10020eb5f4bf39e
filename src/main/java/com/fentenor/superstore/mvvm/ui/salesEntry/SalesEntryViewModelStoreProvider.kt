/*
 * Supplies the host activity's ViewModelStore, so the fragment's ViewModels are shared at activity
 * scope. Calling it before the fragment is attached throws.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SalesEntryViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment
            .requireActivity()
            .viewModelStore
    }
}
