package com.fentenor.superstore.mvvm.utils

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
