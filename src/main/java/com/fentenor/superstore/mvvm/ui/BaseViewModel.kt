/*
 * Gives every view model a field-injected ErrorManager and a shared, mutable storeIdBase string.
 */
package com.fentenor.superstore.mvvm.ui

import androidx.lifecycle.ViewModel
import com.fentenor.superstore.mvvm.cases.errors.ErrorManager
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var errorManager: ErrorManager

	var storeIdBase = ""


}
