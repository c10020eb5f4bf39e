package com.fentenor.superstore.mvvm.data.remote

/**
 * The screens build their query maps with nullable values; the services take String values.
 * Entries with a null value are left out (Retrofit refuses a null value when it builds the request).
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, String?>.asQueryMap(): Map<String, String> = filterValues { it != null } as Map<String, String>

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.asAnyQueryMap(): Map<String, Any> = this as Map<String, Any>
