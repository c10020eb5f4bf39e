/*
 * Renders applied discounts on the order summary, where each row is a string map read by key.
 * onBindViewHolder parses "Promo Discount" into a number and titles the row from "title" when a
 * description exists. It also expands JSON stored under "qualifier" or "promo_items" into a
 * multi-line list of "(qty) description" entries, and the cached "company" value decides which
 * quantity fields are read. Coupon rows get a delete icon whose click hands the whole map to
 * adapterOnClick.
 */
package com.fentenor.superstore.adapter.ordersummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import java.util.Locale

class DiscountAdapter(
    private var mContext: Context,
    private var discountmap: List<HashMap<String, String>>,
    val adapterOnClick: (HashMap<String, String>) -> Unit
) : RecyclerView.Adapter<DiscountAdapter.ViewHolder>() {

    /**
     * Read on every bind for the "company" string that decides which quantity fields are used.
     */
    var cache = Cache.getInstance(mContext)

    inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

        var lbl_01: TextView
        var tvdetails: TextView
        var linItemDetails: LinearLayout
        var lbl_02: TextView
        var imgDelete: ImageView

        init {
            lbl_01 = convertView.findViewById(R.id.lbl_01)
            tvdetails = convertView.findViewById(R.id.tvdetails)
            linItemDetails = convertView.findViewById(R.id.linItemDetails)
            lbl_02 = convertView.findViewById(R.id.lbl_02)
            imgDelete = convertView.findViewById(R.id.imgDelete)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_col2, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return discountmap.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = discountmap[position]
        var promo_discount_value = "0.00"

        if (item["Promo Discount"] != null && item["Promo Discount"] != "") {
            promo_discount_value = item["Promo Discount"]!!.replace(",", "")
        }

        var discount_value = promo_discount_value.toDouble()

        if (item["description"] != null) {
            holder.lbl_01.text = "PROMO : " + item["title"]
        } else {
            holder.lbl_01.text = "Promo Disc."
        }

        var details_text = ""

        // Details are shown only when a "qualifier" entry exists. The text is cleared first
        // because the holder may be recycled from another row.
        if (item["qualifier"] != null) {
            holder.linItemDetails.visibility = View.VISIBLE
            holder.tvdetails.text = details_text
            var type = object : TypeToken<Qualifier>() {}.type
            // Gson throws JsonSyntaxException if the stored string is not valid JSON for
            // Qualifier.
            var qualifier: Qualifier = Gson().fromJson(item["qualifier"], type)
            if (qualifier.participating_items != null && qualifier.participating_items.size > 0) {
                for(item in qualifier.participating_items) {

                    // The lowercased cache value is tested with contains against the literal here.
                    // When it matches, only quantity is read, with 1 as the default.
                    if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                        if (item.quantity == null) {
                            details_text = details_text + "(" + 1 + ") " + item.description + "\n"
                        } else {
                            details_text = details_text + "(" + item.quantity + ") " + item.description + "\n"
                        }
                    } else {
                        // Otherwise qty wins over quantity, and 1 is used when both are null. For
                        // example, qty null and quantity "2" puts "(2) " before the description.
                        if (item.qty != null)
                            details_text =
                                details_text + "(" + item.qty + ") " + item.description + "\n"
                        else if (item.quantity != null)
                            details_text =
                                details_text + "(" + item.quantity + ") " + item.description + "\n"
                        else
                            details_text = details_text + "(" + 1 + ") " + item.description + "\n"
                    }
                }

                holder.tvdetails.text = details_text

            } else if (item["promo_items"] != null && item["item_type"] != "Category" && item["item_type"] != "Brand") {
                var type = object : TypeToken<ArrayList<InventoryShort>>() {}.type
                var promo_items: ArrayList<InventoryShort> = Gson().fromJson(item["promo_items"], type)

                if (promo_items.size > 0) {
                    for (item in promo_items) {

                        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                            if (item.quantity == null) {
                                details_text = details_text + "(" + 1 + ") " + item.description + "\n"
                            } else {
                                details_text = details_text + "(" + item.quantity + ") " + item.description + "\n"
                            }
                        } else {
                            // Here the non-matching company path reads only qty and falls back to
                            // 1; quantity is not consulted.
                            if (item.qty == null)
                                details_text = details_text+ "(" + 1 + ") " + item.description + "\n"
                            else
                                details_text = details_text+ "(" + item.qty + ") " + item.description + "\n"
                        }
                    }

                    holder.tvdetails.text = details_text
                }
            }
        } else {
            holder.linItemDetails.visibility = View.GONE
        }

        // Rounds to two decimals before formatting. For example, 3.456 gives Math.round(345.6) =
        // 346, which becomes 3.46.
        holder.lbl_02.text = mContext.getString(R.string.formatted_discount_amount, GeneralUtils.formatMoney(Math.round(discount_value * 100.0) / 100.0))

        // Only the exact string "true" under "is_coupon" shows the delete icon. The listener
        // captures this row's map and passes it to adapterOnClick.
        if (item["is_coupon"] != null && item["is_coupon"] == "true") {

            holder.imgDelete.visibility = View.VISIBLE
            holder.imgDelete.setOnClickListener {
                adapterOnClick(item)
            }

        } else {
            holder.imgDelete.visibility = View.GONE
        }
    }

    fun addAll(result: List<HashMap<String, String>>) {
        for (r in result) {
            add(r)
        }
    }

    private fun add(item: HashMap<String, String>) {
        // No-op: discountmap is not modified here.
    }
}
