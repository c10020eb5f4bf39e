/*
 * Binds inventory search results to rows that show the description and SKU, and opens a
 * ProductItemV2Dialog for the tapped item. Each row click shows a progress dialog and launches a
 * coroutine that switches to the main thread. There it shows the detail dialog through the host
 * activity's support fragment manager, then dismisses the progress dialog. The adapter holds the
 * list it receives from SkuSearchDialog, so the item count follows that list.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.ProductItemV2Dialog
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SkuSearchDialogAdapter(
    val arrayList: ArrayList<Inventory>,
    val context: Context,
    val flag: String
) :
    RecyclerView.Adapter<SkuSearchDialogAdapter.ViewHolder>() {

    /**
     * One SkuSearchDialog with the same flag is created per adapter and passed to every detail
     * dialog this adapter opens. It is a separate instance from the dialog that created the
     * adapter.
     */
    val skuSearchDialog = SkuSearchDialog(flag)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_search_sku, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_itemName.text = arrayList[position].description
        holder.tv_skuDesc.text = arrayList[position].sku

        // The click reads the position captured at bind time, so it opens whichever item sat at
        // that index when the row was bound.
        holder.sku_container.setOnClickListener {
            ProgressDialogUtils.showDialog("Please wait...", context, false)

            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {

                    // The cast requires the context to be a FragmentActivity, otherwise a
                    // ClassCastException is thrown on click.
                    if (arrayList.size > 0) {
                        ProductItemV2Dialog(
                            skuSearchDialog,
                            arrayList[position]
                        ).show(
                            (context as FragmentActivity).supportFragmentManager,
                            "SKUSEARCHDIALOG"
                        )

                    } else {
                        Toast.makeText(context, "Item not found.", Toast.LENGTH_SHORT).show()
                    }
                    // Runs after either branch, closing the progress dialog opened when the row
                    // was tapped.
                    ProgressDialogUtils.dismissDialog()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Looks up the three row views once per inflated row, so binding only sets text and the click
     * listener.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_itemName: TextView = view.findViewById(R.id.tv_itemName)
        val tv_skuDesc: TextView = view.findViewById(R.id.tv_skuDesc)
        val sku_container: LinearLayout = view.findViewById(R.id.sku_container)
    }
}
