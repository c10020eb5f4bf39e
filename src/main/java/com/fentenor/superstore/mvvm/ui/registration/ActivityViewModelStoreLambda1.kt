/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there last as long as the
 * activity's store.
 */
package com.fentenor.superstore.mvvm.ui.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

private class ActivityViewModelStoreLambda1(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Fails with IllegalStateException before attachment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
