/*
 * Carries the KPI dashboard payload: lists of agents, assets, customers, KPI entries and
 * assortment items, plus numeric totals. It is read from JSON by a Moshi-generated adapter and
 * written to and read from an Android Parcel by hand. writeToParcel writes every property in
 * declaration order, each behind a 0/1 presence flag. CREATOR.createFromParcel reads them back in
 * the same order. The two methods form one wire format: any added, removed or reordered property
 * must change both in step, or every later read picks up the wrong bytes.
 */
package com.fentenor.superstore.mvvm.data.dto.kpiDashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class KpiData(
    @Json(name = "agents") var agents: List<KpiAgentData>? = arrayListOf(),
    @Json(name = "assets") var assets: List<KpiAssets>? = arrayListOf(),
    @Json(name = "customers") var customers: List<KpiCustomerData>? = arrayListOf(),
    @Json(name = "kpi") var kpi: List<KpiList>? = arrayListOf(),
    @Json(name = "total_amount") var total_amount: Double? = 0.0,
    @Json(name = "total_asset") var total_asset: Double? = 0.0,
    @Json(name = "total_asset_scanned") var total_asset_scanned: Double? = 0.0,
    @Json(name = "total_buying_customers") var total_buying_customers: Double? = 0.0,
    @Json(name = "total_customers") var total_customers: Double? = 0.0,
    @Json(name = "total_customers_active") var total_customers_active: Double? = 0.0,
    @Json(name = "total_customers_enrolled") var total_customers_enrolled: Double? = 0.0,
    @Json(name = "total_claimable") var total_claimable: Double? = 0.0,
    @Json(name = "total_claimed") var total_claimed: Double? = 0.0,
    @Json(name = "total_orders") var total_orders: Double? = 0.0,
    @Json(name = "total_orders_pos") var total_orders_pos: Double? = 0.0,
    @Json(name = "asset_scanning") var asset_scanning: Double? = 0.0,
    @Json(name = "assortment") var assortment: List<AssortmentData>? = arrayListOf(),
    @Json(name = "average_order_size") var average_order_size: Double? = 0.0,
    @Json(name = "total_past_sales") var total_past_sales: Double? = 0.0,
) : Parcelable {

    // Each property takes an int flag, 0 for null and 1 for present, followed by its value. For a
    // list of two agents the output is 1, 2, agent, agent; for a null list it is a single 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null list writes only the 0 flag and no size, which matches the reader skipping
            // its size read when the flag is 0.
            if(agents == null){ // agents can be null
                writeInt(0)
            }
            else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many to rebuild. Each
                // element writes itself with no class marker, so the reader must use the creator
                // of the same concrete type.
                writeInt(agents!!.size)
                for(i in 0 until agents!!.size)
                    agents!![i].writeToParcel(parcel, flags)
            }

            if(assets == null){ // assets can be null
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(assets!!.size)
                for(i in 0 until assets!!.size)
                    assets!![i].writeToParcel(parcel, flags)
            }

            if(customers == null){ // customers can be null
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(customers!!.size)
                for(i in 0 until customers!!.size)
                    customers!![i].writeToParcel(parcel, flags)
            }

            // The kpi list follows the same flag, size and elements layout as the three lists
            // above it.
            if(kpi == null){ // kpi can be null
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(kpi?.size!!)
                for (i in 0 until kpi?.size!!)
                    kpi!![i].writeToParcel(parcel, flags)
            }

            // Scalar layout: total_amount = 12.5 writes 1 then 12.5, and null writes only 0. Every
            // Double property below repeats this, in declaration order.
            if (total_amount == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_amount!!)
            }
            if (total_asset == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeDouble(total_asset!!)
            }
            if (total_asset_scanned == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_asset_scanned!!)
            }

            if (total_buying_customers == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_buying_customers!!)
            }
            if (total_customers == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_customers!!)
            }

            if (total_customers_active == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_customers_active!!)
            }
            if (total_customers_enrolled == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_customers_enrolled!!)
            }
            if (total_claimable == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_claimable!!)
            }
            if (total_claimed == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_claimed!!)
            }
            if (total_orders == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_orders!!)
            }
            if (total_orders_pos == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_orders_pos!!)
            }

            if (asset_scanning == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(asset_scanning!!)
            }
            // assortment is the only list that follows the scalars, so its position between
            // asset_scanning and average_order_size must match the reader exactly.
            if (assortment == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(assortment!!.size)
                for(i in 0 until assortment!!.size)
                    assortment!![i].writeToParcel(parcel, flags)
            }

            if (average_order_size == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(average_order_size!!)
            }

            // total_past_sales is written last. A new property has to be appended at the same
            // point in both writeToParcel and createFromParcel.
            if (total_past_sales == null){
                writeInt(0)
            }
            else {
                writeInt(1)
                writeDouble(total_past_sales!!)
            }
        }
    }

    // 0 signals that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up to rebuild KpiData from a Parcel.
    companion object CREATOR : Parcelable.Creator<KpiData> {
        override fun createFromParcel(parcel: Parcel): KpiData {
            // All locals start as null. A property whose flag was 0 therefore reaches the
            // constructor as null instead of its default, so a null written out comes back as
            // null.
            var agents : ArrayList<KpiAgentData>? = null
            var customers : ArrayList<KpiCustomerData>? = null
            var assets : ArrayList<KpiAssets>? = null
            var kpis: ArrayList<KpiList>? = null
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
            var assortment: ArrayList<AssortmentData>? = null
            var average_order_size: Double? = null
            var total_past_sales: Double? = null

            parcel.run {
                // The reads run in the same sequence as writeToParcel: the four lists, then the
                // scalars, with assortment between asset_scanning and average_order_size.
                if (readInt() != 0) {
                    val list = mutableListOf<KpiAgentData>()
                    val size = readInt()
                    for(i in 0 until size)
                        // parcelableCreator looks up KpiAgentData's generated creator. Each call
                        // consumes exactly the bytes that one agent's writeToParcel produced.
                        list.add(i, parcelableCreator<KpiAgentData>().createFromParcel(parcel))
                    agents = list as ArrayList<KpiAgentData>
                }

                if (readInt() != 0) {
                    val alist = mutableListOf<KpiAssets>()
                    val size = readInt()
                    for(i in 0 until size)
                        alist.add(i, parcelableCreator<KpiAssets>().createFromParcel(parcel))
                    assets = alist as ArrayList<KpiAssets>
                }

                if (readInt() != 0) {
                    val clist = mutableListOf<KpiCustomerData>()
                    val size = readInt()
                    for(i in 0 until size)
                        // Customers are rebuilt through KpiCustomerData's companion
                        // createFromParcel directly instead of through parcelableCreator.
                        clist.add(i, KpiCustomerData.createFromParcel(parcel))
                    customers = clist as ArrayList<KpiCustomerData>
                }

                if(readInt() != 0){
                    val list = mutableListOf<KpiList>()
                    var size = readInt()
                    for (i in 0 until size)
                        list.add(i, parcelableCreator<KpiList>().createFromParcel(parcel))
                    kpis = list as ArrayList<KpiList>
                }
                // Each scalar reads its flag first and reads the double only when the flag is
                // non-zero. Otherwise the local stays null.
                if (readInt() != 0) { total_amount = readDouble() }
                if (readInt() != 0) { total_asset = readDouble() }
                if (readInt() != 0) { total_asset_scanned = readDouble() }
                if (readInt() != 0) { total_buying_customers = readDouble() }
                if (readInt() != 0) { total_customers = readDouble() }
                if (readInt() != 0) { total_customers_active = readDouble() }
                if (readInt() != 0) { total_customers_enrolled = readDouble() }
                if (readInt() != 0) { total_claimable = readDouble() }
                if (readInt() != 0) { total_claimed = readDouble() }
                if (readInt() != 0) { total_orders = readDouble() }
                if (readInt() != 0) { total_orders_pos = readDouble() }
                if (readInt() != 0) { asset_scanning = readDouble() }
                if(readInt() != 0){
                    val list = mutableListOf<AssortmentData>()
                    var size = readInt()
                    for (i in 0 until size)
                        list.add(i, parcelableCreator<AssortmentData>().createFromParcel(parcel))
                    assortment = list as ArrayList<AssortmentData>
                }
                if (readInt() != 0) { average_order_size = readDouble() }
                if (readInt() != 0) { total_past_sales = readDouble() }
            }

            // The arguments are positional and must follow the constructor order; the local kpis
            // fills the kpi property.
            return KpiData(agents, assets, customers, kpis, total_amount, total_asset, total_asset_scanned, total_buying_customers, total_customers, total_customers_active, total_customers_enrolled, total_claimable, total_claimed, total_orders, total_orders_pos, asset_scanning, assortment, average_order_size, total_past_sales)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<KpiData?> {
            return arrayOfNulls(size)
        }
    }


}
