/*
 * Wraps a MultipartBody, copying its type and length, and reports upload progress as an integer
 * percent through onUploadProgress while the body is written.
 */
package com.fentenor.superstore.utils.uploadListener

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class RequestBodyProgress(private val multipartBody: MultipartBody,
                          var onUploadProgress: ((Int) -> Unit)? = null) : RequestBody() {
    private var mCountingSink: CountingSink? = null

    override fun contentType(): MediaType? = multipartBody.contentType()

    override fun contentLength(): Long = multipartBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Each writeTo call makes a fresh counter, so a repeated write starts again from zero.
        val countingSink = CountingSink(sink)

        mCountingSink = countingSink

        val bufferedSink = countingSink.buffer()
        multipartBody.writeTo(bufferedSink)

        bufferedSink.flush()
    }

    protected inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            bytesWritten += byteCount

            // Progress is computed before the bytes are forwarded, and the percent is truncated:
            // 2500 of 10000 bytes gives 25.
            onUploadProgress?.invoke((100f * bytesWritten / contentLength()).toInt())

            super.write(source, byteCount)

            // Flushing after each chunk pushes it into the underlying sink before the next count.
            delegate.flush()
        }
    }
}
