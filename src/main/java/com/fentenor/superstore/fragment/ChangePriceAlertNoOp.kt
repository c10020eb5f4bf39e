package com.fentenor.superstore.fragment

/**
 * A zero-argument callback whose invoke does nothing, for places that require a () -> Unit.
 */
class ChangePriceAlertNoOp : () -> Unit {
    override fun invoke() {
    }

}
