package com.fentenor.superstore.utils

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

// Waits at most 3.5 seconds for the reachability result.
internal suspend fun awaitUrlReachable(future: Future<Boolean>): Boolean {
    // Blocks the calling thread, and throws TimeoutException if no result arrives in time.
    return future.get(3_500, TimeUnit.MILLISECONDS)
}
