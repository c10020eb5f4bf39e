package com.fentenor.superstore.mvvm.data.remote

/**
 * Header name and value kept together for JSON requests.
 */
private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"

private const val token = "token"
/**
 * Connect and read timeouts hold equal values but are independent.
 */
private const val timeoutConnect = 120
private const val timeoutRead = 120
