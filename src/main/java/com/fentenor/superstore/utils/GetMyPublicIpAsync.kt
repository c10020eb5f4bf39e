/*
 * Runs fetchPublicIp on the IO dispatcher in the receiving scope; awaiting the Deferred gives the
 * IP or error text.
 */
package com.fentenor.superstore.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.getMyPublicIpAsync(): Deferred<String> {
    return async(Dispatchers.IO) { fetchPublicIp() }
}
