/*
 * Forwards each write to the wrapped sink, then reports the running byte count and the body's
 * declared total.
 */
package com.fentenor.superstore.utils.uploadListener

import okhttp3.RequestBody

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class CountingSink(
    sink: Sink,
    private val requestBody: RequestBody,
    private val onProgressUpdate: (Long, Long) -> Unit
) : ForwardingSink(sink) {

    private var bytesWritten: Long = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
        // The total is re-read from contentLength on every write.
        onProgressUpdate(bytesWritten, requestBody.contentLength())
    }
}
