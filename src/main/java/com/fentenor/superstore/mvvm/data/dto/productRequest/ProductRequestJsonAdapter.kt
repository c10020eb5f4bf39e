/*
 * Converts ProductRequest to and from a JSON object with Moshi. Reading walks the object's keys
 * once and decodes each value with one of two shared adapters. Each key found clears its bit in a
 * mask, and that mask then picks either the plain constructor or the default-argument constructor.
 * Writing emits all fourteen keys in a fixed order. The cached constructor is the only state kept
 * between calls.
 */
package com.fentenor.superstore.mvvm.data.dto.productRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRequest>() {
    /**
     * A name's index here is both its branch number in fromJson and its bit in the mask, so
     * reordering, adding or removing a name means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("db_identifier", "mobile",
			"user_id", "s_id", "product_request_id", "sku", "description", "inventory", "store_id",
			"actionFlag", "status", "customer_id", "binded_description", "remarks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "db_identifier")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
			moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
			String::class.java), emptySet(), "inventory")

    @Volatile
    private var constructorRef: Constructor<ProductRequest>? = null

    override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter(").append("ProductRequest").append(')')
		}

    override fun fromJson(reader: JsonReader): ProductRequest {
			var db_identifier: String? = null
			var mobile: String? = null
			var user_id: String? = null
			var s_id: String? = null
			var product_request_id: String? = null
			var sku: String? = null
			var description: String? = null
			var inventory: Map<String, String>? = null
			var store_id: String? = null
			var actionFlag: String? = null
			var status: String? = null
			var customer_id: String? = null
			var binded_description: String? = null
			var remarks: String? = null
			// Starts with all bits set; each key found clears its bit, so any bit still set marks
			// a property the JSON left out.
			var mask0 = -1
			reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						// Keys not in options are dropped with their values, so extra input fields
						// don't fail the read.
						reader.skipValue()
					}
					0 -> {
						// A JSON null still clears the bit, so an explicit null reaches the
						// constructor instead of the default; a repeated key overwrites the
						// earlier value.
						db_identifier = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (1.inv())
					}
					1 -> {
						mobile = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (2.inv())
					}
					2 -> {
						user_id = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (4.inv())
					}
					3 -> {
						s_id = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (8.inv())
					}
					4 -> {
						product_request_id = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (16.inv())
					}
					5 -> {
						sku = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (32.inv())
					}
					6 -> {
						description = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (64.inv())
					}
					7 -> {
						inventory = nullableMapOfStringStringAdapter.fromJson(reader) 
						mask0 = mask0 and (128.inv())
					}
					8 -> {
						store_id = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (256.inv())
					}
					9 -> {
						actionFlag = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (512.inv())
					}
					10 -> {
						status = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (1024.inv())
					}
					11 -> {
						customer_id = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (2048.inv())
					}
					12 -> {
						binded_description = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (4096.inv())
					}
					13 -> {
						remarks = nullableStringAdapter.fromJson(reader)
						mask0 = mask0 and (8192.inv())
					}
				}
			}
			reader.endObject()
			// -16384 is -1 with its low fourteen bits cleared, so every key was present and the
			// ordinary constructor can take all values.
			if (mask0 == -16384) {
				@Suppress("UNCHECKED_CAST") 
				return ProductRequest(
					db_identifier = db_identifier,
					mobile = mobile,
					user_id = user_id,
					s_id = s_id,
					product_request_id = product_request_id,
					sku = sku,
					description = description,
					inventory = inventory,
					store_id = store_id,
					actionFlag = actionFlag,
					status = status,
					customer_id = customer_id,
					binded_description = binded_description,
					remarks = remarks
				)
			} else {
				// Some key was missing, so Kotlin's default-argument constructor is used: fourteen
				// values, then the mask whose set bits select defaults, then a marker.
				@Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProductRequest> =
						this.constructorRef ?: ProductRequest::class.java.getDeclaredConstructor(String::class.java,
						String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						String::class.java, Map::class.java, String::class.java, String::class.java,
						String::class.java, String::class.java, String::class.java, String::class.java,
						Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.constructorRef = it }
				// Example: if only sku (bit 5, value 32) was absent, mask0 is -16384 + 32 =
				// -16352, and sku takes its declared default while the rest come from the JSON.
				return localConstructor.newInstance(
						db_identifier,
						mobile,
						user_id,
						s_id,
						product_request_id,
						sku,
						description,
						inventory,
						store_id,
						actionFlag,
						status,
						customer_id,
						binded_description,
						remarks,
						mask0,
						null
				)
			}
    }

    /**
     * Writes the keys in the same order as options. Whether keys with null values appear depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductRequest?) {
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			writer.beginObject()
			writer.name("db_identifier")
			nullableStringAdapter.toJson(writer, value.db_identifier)
			writer.name("mobile")
			nullableStringAdapter.toJson(writer, value.mobile)
			writer.name("user_id")
			nullableStringAdapter.toJson(writer, value.user_id)
			writer.name("s_id")
			nullableStringAdapter.toJson(writer, value.s_id)
			writer.name("product_request_id")
			nullableStringAdapter.toJson(writer, value.product_request_id)
			writer.name("sku")
			nullableStringAdapter.toJson(writer, value.sku)
			writer.name("description")
			nullableStringAdapter.toJson(writer, value.description)
			writer.name("inventory")
			nullableMapOfStringStringAdapter.toJson(writer, value.inventory)
			writer.name("store_id")
			nullableStringAdapter.toJson(writer, value.store_id)
			writer.name("actionFlag")
			nullableStringAdapter.toJson(writer, value.actionFlag)
			writer.name("status")
			nullableStringAdapter.toJson(writer, value.status)
			writer.name("customer_id")
			nullableStringAdapter.toJson(writer, value.customer_id)
			writer.name("binded_description")
			nullableStringAdapter.toJson(writer, value.binded_description)
			writer.name("remarks")
			nullableStringAdapter.toJson(writer, value.remarks)
			writer.endObject()
    }
}
