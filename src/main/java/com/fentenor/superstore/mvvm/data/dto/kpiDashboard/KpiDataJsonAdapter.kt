/*
 * Converts a KpiData JSON object to and from the model. Five lists of nested records go through
 * list adapters that Moshi builds around each element type, and the fourteen numeric totals share
 * one Double adapter. fromJson walks the object's names once, keeping each value in a local and
 * clearing one bit per name in a 19-bit mask. Names that are absent leave their bits set, which
 * sends construction through a cached reflective constructor that applies property defaults.
 * toJson writes all nineteen names in the table's order.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KpiDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KpiData>() {
  /**
   * Table order sets the indices selectName returns; for example, index 18 ("total_past_sales")
   * maps to bit 18. The when branches, the bit constants and the constructor argument order all
   * rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agents", "assets", "customers",
      "kpi", "total_amount", "total_asset", "total_asset_scanned", "total_buying_customers",
      "total_customers", "total_customers_active", "total_customers_enrolled", "total_claimable",
      "total_claimed", "total_orders", "total_orders_pos", "asset_scanning", "assortment",
      "average_order_size", "total_past_sales")

  /**
   * Reads a JSON array element by element with the adapter Moshi resolves for KpiAgentData, and
   * gives null for a JSON null; the other list adapters below work the same way for their element
   * types.
   */
  private val nullableListOfKpiAgentDataAdapter: JsonAdapter<List<KpiAgentData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KpiAgentData::class.java),
      emptySet(), "agents")

  private val nullableListOfKpiAssetsAdapter: JsonAdapter<List<KpiAssets>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KpiAssets::class.java), emptySet(),
      "assets")

  /**
   * Each customer record goes through whatever adapter this Moshi instance supplies for
   * KpiCustomerData, so that adapter's defaults handling applies per element.
   */
  private val nullableListOfKpiCustomerDataAdapter: JsonAdapter<List<KpiCustomerData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KpiCustomerData::class.java),
      emptySet(), "customers")

  private val nullableListOfKpiListAdapter: JsonAdapter<List<KpiList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KpiList::class.java), emptySet(),
      "kpi")

  /**
   * One adapter serves all fourteen numeric fields, so integer JSON values come back as doubles;
   * for example, 12 becomes 12.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "total_amount")

  private val nullableListOfAssortmentDataAdapter: JsonAdapter<List<AssortmentData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssortmentData::class.java),
      emptySet(), "assortment")

  @Volatile
  private var constructorRef: Constructor<KpiData>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("KpiData").append(')')
      }

  override fun fromJson(reader: JsonReader): KpiData {
    // All bits start set. Reading option i clears bit i, so any bit still set after the loop names
    // a property that should take its default.
    var mask0 = -1
    reader.beginObject()
    var agents: List<KpiAgentData>? = null
    var assets: List<KpiAssets>? = null
    var customers: List<KpiCustomerData>? = null
    var kpi: List<KpiList>? = null
    var total_amount: Double? = null
    var total_asset: Double? = null
    var total_asset_scanned: Double? = null
    var total_buying_customers: Double? = null
    var total_customers: Double? = null
    var total_customers_active: Double? = null
    var total_customers_enrolled: Double? = null
    var total_claimable: Double? = null
    var total_claimed: Double? = null
    var total_orders: Double? = null
    var total_orders_pos: Double? = null
    var asset_scanning: Double? = null
    var assortment: List<AssortmentData>? = null
    var average_order_size: Double? = null
    var total_past_sales: Double? = null
    // The loop stops at the closing brace; a repeated name overwrites the earlier value, and its
    // bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agents = nullableListOfKpiAgentDataAdapter.fromJson(reader)
          // Clearing happens even for an explicit null, so "agents": null yields a null list
          // rather than the default, while a missing "agents" keeps the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assets = nullableListOfKpiAssetsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          customers = nullableListOfKpiCustomerDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          kpi = nullableListOfKpiListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          total_amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          total_asset = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          total_asset_scanned = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          total_buying_customers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          total_customers = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          total_customers_active = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          total_customers_enrolled = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          total_claimable = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          total_claimed = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          total_orders = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          total_orders_pos = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          asset_scanning = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          assortment = nullableListOfAssortmentDataAdapter.fromJson(reader)
          // 0xfffeffff has every bit set except bit 16, which matches index 16, "assortment", in
          // the options table.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          average_order_size = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          total_past_sales = nullableDoubleAdapter.fromJson(reader)
          // Bit 18 is the highest one used: nineteen properties occupy bits 0 to 18, and the
          // higher bits are never cleared.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including nested arrays or objects, so an unknown
          // key cannot desynchronise the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff80000 is the starting mask with the low nineteen bits cleared, so it matches only when
    // every name was present. A response with only "agents" and "kpi" leaves mask0 at 0xfffffff6
    // (bits 0 and 3 cleared), so the else branch runs and the constructor defaults the other
    // seventeen.
    return if (mask0 == 0xfff80000.toInt()) {
      KpiData(
          agents = agents,
          assets = assets,
          customers = customers,
          kpi = kpi,
          total_amount = total_amount,
          total_asset = total_asset,
          total_asset_scanned = total_asset_scanned,
          total_buying_customers = total_buying_customers,
          total_customers = total_customers,
          total_customers_active = total_customers_active,
          total_customers_enrolled = total_customers_enrolled,
          total_claimable = total_claimable,
          total_claimed = total_claimed,
          total_orders = total_orders,
          total_orders_pos = total_orders_pos,
          asset_scanning = asset_scanning,
          assortment = assortment,
          average_order_size = average_order_size,
          total_past_sales = total_past_sales
      )
    } else {
      // The parameter types are four Lists, twelve Doubles, a List, then two Doubles, followed by
      // the int mask and the marker type. They must mirror KpiData's declaration exactly, or the
      // lookup throws NoSuchMethodException.
      val localConstructor: Constructor<KpiData> = this.constructorRef ?:
          KpiData::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // The arguments go in the same order as the lookup above; the mask selects which of them the
      // constructor replaces with defaults, and the final null occupies the marker slot.
      localConstructor.newInstance(
          agents,
          assets,
          customers,
          kpi,
          total_amount,
          total_asset,
          total_asset_scanned,
          total_buying_customers,
          total_customers,
          total_customers_active,
          total_customers_enrolled,
          total_claimable,
          total_claimed,
          total_orders,
          total_orders_pos,
          asset_scanning,
          assortment,
          average_order_size,
          total_past_sales,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written even when it is null; whether a null name survives depends on the
   * writer's serializeNulls setting. Only a null KpiData is rejected with the exception below.
   */
  override fun toJson(writer: JsonWriter, value_: KpiData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agents")
    nullableListOfKpiAgentDataAdapter.toJson(writer, value_.agents)
    writer.name("assets")
    nullableListOfKpiAssetsAdapter.toJson(writer, value_.assets)
    writer.name("customers")
    nullableListOfKpiCustomerDataAdapter.toJson(writer, value_.customers)
    writer.name("kpi")
    nullableListOfKpiListAdapter.toJson(writer, value_.kpi)
    writer.name("total_amount")
    nullableDoubleAdapter.toJson(writer, value_.total_amount)
    writer.name("total_asset")
    nullableDoubleAdapter.toJson(writer, value_.total_asset)
    writer.name("total_asset_scanned")
    nullableDoubleAdapter.toJson(writer, value_.total_asset_scanned)
    writer.name("total_buying_customers")
    nullableDoubleAdapter.toJson(writer, value_.total_buying_customers)
    writer.name("total_customers")
    nullableDoubleAdapter.toJson(writer, value_.total_customers)
    writer.name("total_customers_active")
    nullableDoubleAdapter.toJson(writer, value_.total_customers_active)
    writer.name("total_customers_enrolled")
    nullableDoubleAdapter.toJson(writer, value_.total_customers_enrolled)
    writer.name("total_claimable")
    nullableDoubleAdapter.toJson(writer, value_.total_claimable)
    writer.name("total_claimed")
    nullableDoubleAdapter.toJson(writer, value_.total_claimed)
    writer.name("total_orders")
    nullableDoubleAdapter.toJson(writer, value_.total_orders)
    writer.name("total_orders_pos")
    nullableDoubleAdapter.toJson(writer, value_.total_orders_pos)
    writer.name("asset_scanning")
    nullableDoubleAdapter.toJson(writer, value_.asset_scanning)
    writer.name("assortment")
    nullableListOfAssortmentDataAdapter.toJson(writer, value_.assortment)
    writer.name("average_order_size")
    nullableDoubleAdapter.toJson(writer, value_.average_order_size)
    writer.name("total_past_sales")
    nullableDoubleAdapter.toJson(writer, value_.total_past_sales)
    writer.endObject()
  }
}
