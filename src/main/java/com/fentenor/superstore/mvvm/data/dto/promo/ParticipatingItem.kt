/*
 * A Parcelable data class whose nine properties are all nullable, so every field may be absent
 * when the item is read from JSON.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ParticipatingItem(
    val attributes: Attributes?,
    val brand: String?,
    val category: String?,
    val description: String?,
    val id: String?,
    val sku: String?,
    val text: String?,
    val qty: String?,
    val quantity: String?
) : Parcelable
