package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rows are matched by their record id; a changed field makes the same row's contents differ. */
class DiffUtilsTest {

    @Test
    fun sameItemByIdAndSameContentByFields() {
        // Kotlin data class (compared with equals)
        val points = Loyalty(loyalty_points_id = "L1", amount = "10")
        val loyalty = DiffUtilLoyalty(
            listOf(points, Loyalty(loyalty_points_id = "L2")),
            listOf(points.copy(amount = "15"), Loyalty(loyalty_points_id = "L2"))
        )
        assertTrue(loyalty.areItemsTheSame(0, 0))
        assertFalse(loyalty.areContentsTheSame(0, 0))
        assertFalse(loyalty.areItemsTheSame(0, 1))
        assertTrue(loyalty.areContentsTheSame(1, 1))

        // Java model without equals (compared by its fields)
        fun item(sku: String, qty: String) = InventoryShort().apply { this.sku = sku; quantity = qty }
        val stock = DiffUtilsInventoryShort(listOf(item("A", "1")), listOf(item("A", "1"), item("A", "2"), item("B", "1")))
        assertTrue(stock.areItemsTheSame(0, 0))
        assertTrue(stock.areContentsTheSame(0, 0))
        assertFalse(stock.areContentsTheSame(0, 1))
        assertFalse(stock.areItemsTheSame(0, 2))
    }
}
