package com.fentenor.superstore.mvvm.data.dto.order

import com.squareup.moshi.JsonClass

/**
 * Moshi generates UnitJsonAdapter from this class. Every property is nullable with a null default,
 * so any subset of keys parses. Inside this package the name Unit refers to this class, not
 * kotlin.Unit.
 */
@JsonClass(generateAdapter = true)
data class Unit(
    val equivalent: String? = null,
    val value: String? = null,
    val qty: String? = null,
    val tag: String? = null,
    val actual_qty: String? = null,
    val actual_lowest_qty: String? = null,
    val lowest_variance: String? = null,
    val stock_count: String? = null,
    val transfer_stock_count: String? = null,
    val unit: String? = null,
    val unit_price: String? = null,
    val lowest_unit: String? = null,
    val lowest_price: String? = null,
    val unit_amt: String? = null,
    val unit_ws: String? = null,
    val variance: String? = null,
    val counted: String? = null,
    val selected_price_type: String? = null,
    val selected_bir_discount_type: String? = null,
    val discount_5: String? = null,
    val discount_5_price: String? = null,
    val discount_5_applyto: String? = null,
    val discount_20: String? = null,
    val discount_20_price: String? = null,
    val discount_20_applyto: String? = null,
    val discount_regular_price: String? = null,
    val discount_regular: String? = null,
    val vat: String? = null,
    val vatable: String? = null,
    val is_vat_exempt: String? = null,
    val less_vat: String? = null,
    val price_net_vat: String? = null,
    val purchase_price: String? = null,
    val unit_description: String? = null,
)
