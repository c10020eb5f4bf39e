/*
 * Callback reporting whether trusting a device succeeded.
 */
package com.fentenor.superstore.mvvm.ui.promo

interface TrustDeviceListener{
    fun onTrustDeviceSuccess(success: Boolean)
}
