/*
 * Fragment with maintenance buttons that work on the "updateInventory_submit" and
 * "addInventory_submit" tables through DBHelper. One action resets both tables' statuses and moves
 * "Inventory Add" rows from the update table into the add table. The other walks the update table
 * and then the add table one pending row at a time. It rebuilds and reinserts the JSON for each
 * row whose key differs from its barcode. Progress and results are written to tv_result.
 */
package com.fentenor.superstore.superadmintools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.CreateNewInventoryFragment
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuperadminOptions : Fragment() {
    val TAG = "SuperadminOptions"
    var PAGE = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.superadminoptions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<Button>(R.id.start_cleaning).setOnClickListener {
        }

        view.findViewById<Button>(R.id.reset_update_add).setOnClickListener {
            recreateJsonUpdateInventory()
        }

        view.findViewById<Button>(R.id.reset_is_sync).setOnClickListener {
            resetIsSyncStatusINV()
        }
    }

    private fun resetIsSyncStatusINV() {
        view?.findViewById<TextView>(R.id.tv_result)?.text = "resetting..."
        val dbHelper = DBHelper(Constants.getMPID(), requireContext())
        dbHelper.resetTableStatus("updateInventory_submit")
        dbHelper.resetTableStatus("addInventory_submit")

        val addList = mutableListOf<JsonObject>()
        // Rows are read under both "false" and "true" statuses, so every row is checked regardless
        // of its state. A row without db_doc_type is skipped by the null check before asString is
        // called.
        val allItems = dbHelper.getDynamicJsonObject("updateInventory_submit", "false")
        allItems.addAll(dbHelper.getDynamicJsonObject("updateInventory_submit", "true"))
        for (jsonObject in allItems) {
            if (jsonObject.get("db_doc_type") != null
                && jsonObject.get("db_doc_type").asString == "Inventory Add") {
                addList.add(jsonObject)
            }
        }
        // Move "Inventory Add" entries from the update table to the add table
        if (addList.size > 0) {
            // The moved rows are deleted from the update table before being inserted, so each
            // appears only in the add table, as pending ("false").
            dbHelper.deleteDynamicInventory("updateInventory_submit", addList)
            dbHelper.insertAddInventory(addList, "false", null)
        }

        view?.findViewById<TextView>(R.id.tv_result)?.text = "reset statuses completed"
    }

    private fun recreateJsonUpdateInventory() {
        view?.findViewById<TextView>(R.id.tv_result)?.text = "Recreating...Please wait."
        CoroutineScope(Dispatchers.Main).launch {
            // delay suspends instead of blocking, so the main thread can draw "Recreating..."
            // before the database walk starts.
            delay(500)
            // The fragment may be detached during the delay. Without this check, requireContext
            // would throw.
            if (!isAdded) return@launch
            getItemFromDB(1, "updateInventory_submit")
        }
    }

    /**
     * Processes at most one entry per call, because every branch breaks right after recursing with
     * page+1. An empty page moves the walk from the update table to the add table's page 1. An
     * empty page in the add table ends the walk.
     */
    private fun getItemFromDB(page: Int, table_name: String) {
        val nextPage = page+1
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
        // Fetches rows with status "false", passing the current page number and a page size of 1.
        val todo_list = dbHelper.getDynamicHashmapWithPagination(table_name, "false", page, 1)
        if (todo_list.isNotEmpty()) {
            for ((key, value) in todo_list) {
               // The barcode comes from "sku" if present, otherwise from the first element of
               // "skus", otherwise it is "". For example, {"skus":[{"sku":"123"}]} gives "123".
               val barcode = if (value.get("sku") != null) {
                    value.get("sku").asString
                } else {
                   val rawListJson = InventoryJsonListTypeToken().type
                   val rawJson = value.get("skus").toString()
                   val list: ArrayList<JsonObject> = Gson().fromJson(rawJson, rawListJson)
                   if (list.size > 0) {
                       list[0].get("sku").asString
                   } else {
                       ""
                   }
                }
                // A key that matches its barcode needs no rebuild, so the walk just advances.
                if (key != barcode) {
                    // get all inventory with wrong barcode
                    var extruckInventory = dbHelper.getExtruckInventoryItemExact(key)

                    // if it doesnt exist and all of them are gone then we just pass the wrong barcode
                    if (extruckInventory.isEmpty()) {
                        // If the exact lookup by key finds nothing, a second query passes the key
                        // as its third argument.
                        extruckInventory = dbHelper.getExtruckInventory("", "", key, 1, "")
                    }
                    if (extruckInventory.isEmpty()) {
                        // With no inventory record to rebuild from, the row is left as it is and
                        // the walk moves on.
                        getItemFromDB(nextPage, table_name)
                        break
                    }
                    // create json
                    val inventoryType = if (table_name == "addInventory_submit") {
                        "add"
                    } else {
                        "update"
                    }

                    // The JSON is rebuilt from the first matching record, tagged "add" or "update"
                    // to match the source table.
                    val json = CreateNewInventoryFragment.createJsonNewInventory(
                        extruckInventory[0],
                        requireContext(),
                        inventoryType
                    )
                    // put all in a list
                    val mainObject = JsonParser().parse(Gson().toJson(json)).asJsonObject
                    val json_dynamic_list = mutableListOf<JsonObject>()
                    json_dynamic_list.add(mainObject)

                    // insert
                    if (table_name == "addInventory_submit")
                        // The rebuilt row is inserted with status "false", so it is treated as
                        // pending again.
                        dbHelper.insertAddInventory(json_dynamic_list, "false", null)
                    else if (table_name == "updateInventory_submit")
                        dbHelper.insertUpdateInventory(json_dynamic_list, "false", null)

                    // recall
                    getItemFromDB(nextPage, table_name)
                    break
                } else {
                    getItemFromDB(nextPage, table_name)
                    break
                }
            }
        } else {
            if (table_name != "addInventory_submit") {
                getItemFromDB(1, "addInventory_submit")
            } else {
                // Reached only after both tables are exhausted, which closes the progress dialog
                // and reports completion.
                ProgressDialogUtils.dismissDialog()
                view?.findViewById<TextView>(R.id.tv_result)?.text = "Recreate Complete!"
            }
        }
    }
}
