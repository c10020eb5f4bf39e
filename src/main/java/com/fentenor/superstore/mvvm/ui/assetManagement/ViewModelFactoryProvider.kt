/*
 * Supplies the hosting activity's default ViewModel factory, so view models are created at
 * activity scope. The fragment must be attached.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
