package com.fentenor.superstore.mvvm.data.dto.customer

import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A customer as the sales entry, Kasuki and SariFund screens use it: read from the local
 * customerinstore rows or from the customer API's j_return (Moshi), and written back to the local
 * table by field name (Gson). Keys absent from the payload leave their property null.
 */
@JsonClass(generateAdapter = true)
data class Customer(
    @Json(name = "customer_id") var customer_id: String? = null,
    @Json(name = "customer_code") var customer_code: String? = null,
    @Json(name = "customer_name") var customer_name: String? = null,
    @Json(name = "company_name") var company_name: String? = null,
    @Json(name = "branch_name") var branch_name: String? = null,
    @Json(name = "firstname") var firstname: String? = null,
    @Json(name = "lastname") var lastname: String? = null,
    @Json(name = "owner_name") var owner_name: String? = null,
    @Json(name = "contact_number") var contact_number: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "store_id") var store_id: String? = null,
    @Json(name = "pw_id") var pw_id: String? = null,
    @Json(name = "loyalty_points") var loyalty_points: String? = null,
    @Json(name = "epoch") var epoch: Long? = null,
    @Json(name = "customer_details") var customer_details: String? = null,
    @Json(name = "inventory_financing") var inventory_financing: List<CAInfo>? = null,
) {
    /**
     * The same value as customer_name, for callers that set the typed name.
     */
    var customerName: String?
        get() = customer_name
        set(value) {
            customer_name = value
        }
}
