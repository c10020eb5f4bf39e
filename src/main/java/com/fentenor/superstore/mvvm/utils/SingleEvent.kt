package com.fentenor.superstore.mvvm.utils

/**
 * A value posted through LiveData that is to be acted on once, such as a toast or snackbar text.
 * An observer that comes back (after a rotation, say) sees the event again, but it is already
 * handled, so nothing is shown twice.
 */
open class SingleEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
