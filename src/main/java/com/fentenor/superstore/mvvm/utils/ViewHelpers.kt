package com.fentenor.superstore.mvvm.utils

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Moves the focus into this field and raises the keyboard.
 */
fun EditText.focus() {
    requestFocus()
    showKeyboard()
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
