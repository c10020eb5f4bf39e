/*
 * Shows a full-width dialog where the user types a filter, taps submit and gets matching inventory
 * rows from the local database in a list. The click handler queries DBHelper with the typed text
 * and the flag given at construction. It copies the results into a new list and binds a new
 * SkuSearchDialogAdapter to the RecyclerView. An empty result shows a toast instead. The same flag
 * is handed on to the adapter.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Inventory
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.ProgressDialogUtils

class SkuSearchDialog(private val flag:String) : DialogFragment() {

    lateinit var skuSearchDialogAdapter: SkuSearchDialogAdapter
    lateinit var arrayList: ArrayList<Inventory>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_search_sku, container, false)

        val etSearchSku: EditText = view.findViewById(R.id.et_skuSearch)
        val btnSubmitSku: Button = view.findViewById(R.id.btn_submitSku)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_skuReturn)


        btnSubmitSku.setOnClickListener {

            // A new list is made on every submit, so rows from an earlier search are not merged
            // in. When nothing matches, this list stays empty and the adapter from the previous
            // search remains on the RecyclerView.
            arrayList = ArrayList<Inventory>()

            val dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
            val filter = etSearchSku.text.toString()

            // The raw text is passed as is, so an empty field still runs the query with an empty
            // filter.
            val items = dbHelper.getExtruckInventoryItem1(filter, flag)

            ProgressDialogUtils.showDialog("Please wait...", requireContext(), false)
            if (items.size > 0) {

                recyclerView.layoutManager = LinearLayoutManager(context)
                arrayList.addAll(items)
                skuSearchDialogAdapter =
                    SkuSearchDialogAdapter(
                        arrayList,
                        requireContext(),
                        flag
                    )
                recyclerView.adapter = skuSearchDialogAdapter
            } else {
                Toast.makeText(requireContext(), "Item not found.", Toast.LENGTH_SHORT).show()
            }
            ProgressDialogUtils.dismissDialog()
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Full width with content height makes the dialog span the screen horizontally. The !!
        // throws if the fragment has no dialog, as when it is added as a plain fragment.
        dialog!!.window?.setLayout(width, height)
    }
}
