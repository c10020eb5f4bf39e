/*
 * Copies each emitted product list into a shared reference that the caller reads after collecting.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class InventoryFirstCollector(
    private val arrInv: Ref.ObjectRef<List<ProductDetails>>,
) : FlowCollector<List<ProductDetails>> {
    override suspend fun emit(value: List<ProductDetails>) {
        // Overwrites rather than appends, so only the last emission survives.
        arrInv.element = value
    }
}
