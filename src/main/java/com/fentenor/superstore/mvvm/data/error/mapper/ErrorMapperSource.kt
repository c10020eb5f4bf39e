/*
 * Contract for turning resource ids and error codes into display text.
 */
package com.fentenor.superstore.mvvm.data.error.mapper

interface ErrorMapperSource {

    fun getErrorString(errorId: Int): String

    fun getErrorsMap(): Map<Int, String>
}
