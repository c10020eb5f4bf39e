package com.fentenor.superstore.mvvm.data.remote

/**
 * The screens build their query maps with nullable values; the services take String values.
 * The map is passed on as it is (Retrofit refuses a null value when it builds the request).
 */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, String?>.asQueryMap(): Map<String, String> = this as Map<String, String>

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.asAnyQueryMap(): Map<String, Any> = this as Map<String, Any>
