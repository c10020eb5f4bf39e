/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels kept there outlive this
 * fragment.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
