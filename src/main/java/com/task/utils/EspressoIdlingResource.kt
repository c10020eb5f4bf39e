package com.task.utils

import com.fentenor.superstore.mvvm.utils.SimpleCountingIdlingResource

/***
 * Helper object to handle idling resources for Espresso testing.
 * */
object EspressoIdlingResource {
    /**
     * Tag passed to the counter so this shared resource can be told apart in test output.
     */
    private const val RESOURCE = "GLOBAL"

    @JvmField
    val countingIdlingResource = SimpleCountingIdlingResource(RESOURCE)

    //Function to increment the counter for the idling resources.
    fun increment() {
        countingIdlingResource.increment()
    }

    //Function to decrement the counter for the idling resources.
    fun decrement() {
        // Decrements only while busy, so an unmatched call never drives the counter below zero.
        if (!countingIdlingResource.isIdleNow) {
            countingIdlingResource.decrement()
        }
    }
}
