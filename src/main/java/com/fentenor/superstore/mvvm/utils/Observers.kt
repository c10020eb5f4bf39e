package com.fentenor.superstore.mvvm.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Calls action with each non-null value of liveData while owner is started.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(owner) { value -> value?.let { action(it) } }
}

/**
 * Like observe, but tied to the fragment's view: values arrive only while the view is shown, and
 * the observer goes away with the view.
 */
fun <T> observeWhenVisible(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(fragment.viewLifecycleOwner) { value -> value?.let { action(it) } }
}

/**
 * The View.showToast of ViewExt.kt called with the view first; a null data observes nothing.
 */
fun showToast(
    view: View,
    lifecycleOwner: LifecycleOwner,
    data: LiveData<SingleEvent<Any>>?,
    timeLength: Int
) {
    data?.let { view.showToast(lifecycleOwner, it, timeLength) }
}
