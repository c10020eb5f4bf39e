package com.fentenor.superstore.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Calls observer with each non-null value of observable while this owner is started.
 */
fun <T> LifecycleOwner.observe(observable: LiveData<T>, observer: (T) -> Unit) {
    observable.observe(this) { value -> value?.let { observer(it) } }
}
