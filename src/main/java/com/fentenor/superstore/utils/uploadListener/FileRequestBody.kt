package com.fentenor.superstore.utils.uploadListener

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.buffer
import okio.source

class FileRequestBody(
    private val contentResolver: ContentResolver,
    private val fileUri: Uri,
    private val onProgressUpdate: (Long, Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? {
        val mimeType = contentResolver.getType(fileUri)
        // An unknown MIME type yields no content type.
        return if (mimeType != null) mimeType.toMediaTypeOrNull() else null
    }

    override fun writeTo(sink: BufferedSink) {
        // let the sink write the data to the body
        val countingSink = CountingSink(sink, this, onProgressUpdate)
        // Buffering groups writes, so progress is reported in chunks rather than per read.
        val bufferedSink = countingSink.buffer()

        // If the provider returns no stream, nothing is written, but the sink is still flushed.
        contentResolver.openInputStream(fileUri)?.source()?.use { source ->
            bufferedSink.writeAll(source)
        }

        bufferedSink.flush()
    }

    /**
     * Size comes from the provider's OpenableColumns.SIZE. With no cursor, size column or row, it falls back to
     * OkHttp's default of -1 (unknown length).
     */
    override fun contentLength(): Long {
        val cursor = contentResolver.query(fileUri, null, null, null, null)
        return cursor?.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex >= 0 && it.moveToFirst()) it.getLong(sizeIndex) else null
        } ?: super.contentLength()
    }
}
