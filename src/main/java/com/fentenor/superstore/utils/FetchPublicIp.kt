/*
 * Fetches the public IP address as text from api.ipify.org, or returns "error : " plus the
 * exception on any failure.
 */
package com.fentenor.superstore.utils

import java.io.InputStream
import java.net.URL

internal suspend fun fetchPublicIp(): String {
    return try {
        val stream: InputStream = URL("https://api.ipify.org").openConnection().getInputStream()
        val buffer = ByteArray(1024)
        // A single read takes at most 1024 bytes, and use closes the stream.
        val len = stream.use { it.read(buffer) };
        String(buffer, 0, len)
    } catch (e: Exception) {
        "error : $e"
    }
}
