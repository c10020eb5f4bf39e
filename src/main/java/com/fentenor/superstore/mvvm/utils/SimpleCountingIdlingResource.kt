package com.fentenor.superstore.mvvm.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the operations still running, so a test can wait until the app is idle. resourceName
 * tells the counters apart.
 */
class SimpleCountingIdlingResource(private val resourceName: String) {

    private val counter = AtomicInteger(0)

    /**
     * True when no operation is running.
     */
    val isIdleNow: Boolean
        get() = counter.get() == 0

    fun increment() {
        counter.getAndIncrement()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
