/*
 * Contract for turning a numeric error code into an Error object.
 */
package com.fentenor.superstore.mvvm.cases.errors

import com.fentenor.superstore.mvvm.data.error.Error

interface ErrorUseCase {
    fun getError(errorCode: Int): Error
}
