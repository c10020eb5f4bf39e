package com.fentenor.superstore.mvvm.utils

/**
 * Whether a network connection is up, asked before every remote call.
 */
interface NetworkConnectivity {
    fun isConnected(): Boolean
}
