/*
 * Each subclass's onCreate runs the Fragment's own setup, then initViewBinding, then
 * observeViewModel, always in that order.
 */
package com.fentenor.superstore.mvvm.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        observeViewModel()
    }

    protected abstract fun initViewBinding()
    abstract fun observeViewModel()
}
