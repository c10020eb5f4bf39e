/*
 * Checks the mvvm data layer under Robolectric, with no screen involved. The tests cover
 * SingleEvent's one-shot delivery, the mapping of error codes to messages through ErrorMapper and
 * ErrorManager, Moshi reading and writing of the DTOs, and a Parcel round trip of ProductDetails.
 * Each test builds its own objects, so no state passes between tests and their order does not
 * matter.
 */
package com.fentenor.superstore.mvvm

import android.os.Parcel
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.data.dto.order.Unit as OrderUnit
import com.fentenor.superstore.mvvm.cases.errors.ErrorManager
import com.fentenor.superstore.mvvm.data.error.CHECK_YOUR_FIELDS
import com.fentenor.superstore.mvvm.data.error.DEFAULT_ERROR
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV_CITY_BRGY
import com.fentenor.superstore.mvvm.data.error.mapper.ErrorMapper
import com.fentenor.superstore.mvvm.utils.SingleEvent
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric is needed because Parcel and the Application handed to ErrorMapper are Android
 * framework objects.
 */
@RunWith(RobolectricTestRunner::class)
class MvvmDataTest {

    @Test
    fun singleEventIsDeliveredOnce() {
        val event = SingleEvent<Any>("Saved")
        assertEquals("Saved", event.getContentIfNotHandled())
        // The second call returns null because the first call marked the content handled, so an
        // observer that sees the event twice acts on it once.
        assertNull(event.getContentIfNotHandled())
    }

    /** The codes the screens toast turn into their text; an unmapped one into the connection hint. */
    @Test
    fun errorCodesBecomeMessages() {
        val errors = ErrorManager(ErrorMapper(RuntimeEnvironment.getApplication()))
        assertEquals("This field is required", errors.getError(CHECK_YOUR_FIELDS).description)
        assertEquals("Please check your connection", errors.getError(DEFAULT_ERROR).description)
    }

    /** The barangay picker's code, like its region/province/city sisters, has its own message. */
    @Test
    fun missingBarangayCodeHasItsMessage() {
        val errors = ErrorManager(ErrorMapper(RuntimeEnvironment.getApplication()))
        assertEquals("Please select a region, province, city and barangay",
            errors.getError(MISSING_REG_PROV_CITY_BRGY).description)
    }

    /** A customer row as the local table gives it: extra keys are skipped, epoch may be text. */
    @Test
    fun customerListParsesFromLocalRows() {
        val json = """[{"customer_id":"C1","customer_name":"Aling Nena","epoch":"1700000000",
            "address":"Quezon City","inventory_financing":[{"credit_id":"CR1","fsp_id":"F1"}]}]"""
        val type = Types.newParameterizedType(List::class.java, Customer::class.java)
        // The builder has no custom adapters added, so parsing relies on the adapters Customer
        // itself brings. The !! fails the test if the reply parses to null.
        val customers = Moshi.Builder().build().adapter<List<Customer>>(type).fromJson(json)!!
        assertEquals("C1", customers[0].customer_id)
        // The epoch arrives as the quoted text "1700000000" but is asserted as the Long
        // 1700000000L, so Customer's adapter must turn the quoted number into a Long.
        assertEquals(1700000000L, customers[0].epoch)
        // The nested inventory_financing array parses into a list, and the !! fails if the field
        // came back null. Only the first element's credit_id is checked.
        assertEquals("CR1", customers[0].inventory_financing!![0].credit_id)
    }

    /** The cart item and its units survive a Parcel round trip field for field. */
    @Test
    fun productDetailsSurvivesParcel() {
        // One unit carries a price and the other a unit code, so both the nested list and fields
        // left at their defaults go through the parcel.
        val item = ProductDetails(sku = "SKU1", quantity = 2.0, unit_ws = "9.50", equivalent = "12",
            selected_price_type = "Retail",
            units = listOf(OrderUnit(qty = "2", unit_price = "10.00"), OrderUnit(qty = "1", unit = "CS")))
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinding is required because after writing, the position sits at the end of the data,
        // and createFromParcel would read from there.
        parcel.setDataPosition(0)
        val copy = ProductDetails.CREATOR.createFromParcel(parcel)
        // The copy is already built at this point, so recycling the parcel does not affect it.
        parcel.recycle()
        // This relies on ProductDetails.equals comparing every field, including the units list.
        assertEquals(item, copy)
    }

    /** Replies are read by Retrofit's Moshi converter: every type in them needs an adapter. */
    @Test
    fun repliesParseWithMoshi() {
        val moshi = Moshi.Builder().build()
        val wallet = moshi.adapter(DynamicResponseAny::class.java).fromJson(
            """{"status":"success","return":[{"id":"1"}],"user":{"accountNumber":"0917"},
            "contact":{"email":"a@b.c"}}""")!!
        // user and contact are nested objects; each !! asserts that the object was parsed rather
        // than left null.
        assertEquals("0917", wallet.user!!.accountNumber)
        assertEquals("a@b.c", wallet.contact!!.email)
        val inbox = moshi.adapter(MessageDetails::class.java).fromJson(
            """{"data":{"SettlementNotif":{"title":"T","body":"B","created_at":"2024-01-01"},
            "notif_date":"2024-01-02"}}""")!!
        // The JSON uses the keys SettlementNotif and created_at while the test reads
        // data.message.date, so MessageDetails maps those JSON names onto differently named
        // properties.
        assertEquals("2024-01-01", inbox.data.message.date)
    }

    /** The order body is written by Moshi too, its products through their own adapter. */
    @Test
    fun orderBodyWritesWithMoshi() {
        // Only three properties are set after construction; the rest keep whatever values the
        // constructor gave them.
        val order = SOWithProduct2().apply {
            sales_type2 = "entry"
            total_loyalty = 5.0
            product_details = listOf(ProductDetails(sku = "SKU1", quantity = 2.0))
        }
        val json = Moshi.Builder().build().adapter(SOWithProduct2::class.java).toJson(order)
        // This is a substring check rather than a full comparison, so other fields and their order
        // in the JSON can change without failing the test.
        assertEquals(true, json.contains("\"sku\":\"SKU1\""))
    }
}
