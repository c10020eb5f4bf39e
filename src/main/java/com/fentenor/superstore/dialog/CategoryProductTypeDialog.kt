/*
 * Shows a non-cancelable dialog that lists categories passed in as a JSON "item_list" argument, in
 * a three-column grid with a search box that filters it. Arguments are read in onViewCreated
 * before the adapter is built, so the adapter starts from the parsed list and the flag. When the
 * adapter reports a tap through AdapterCallback, the dialog publishes a "categoryFinish" fragment
 * result with the chosen category and the flag, then closes itself.
 */
package com.fentenor.superstore.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Category
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.CategoryAdapter
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import timber.log.Timber

class CategoryProductTypeDialog : DialogFragment(),
    CategoryAdapter.AdapterCallback {

    /**
     * Assigned in onViewCreated after initComponents registers the search listener; this works
     * because text changes only arrive after onViewCreated has finished.
     */
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var categoryLayoutManager: LinearLayoutManager
    /**
     * Starts empty and stays empty when no "item_list" argument is given, which gives an empty
     * grid.
     */
    var categoryList = arrayListOf<Category>()
    var searchText = ""
    var cache: Cache? = null
    var flag: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_category_product_type, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get param data
        val arguments = arguments
        cache = Cache.getInstance(requireContext())

        if (arguments != null) {

            // get flag
            if (arguments.containsKey("flag")) {
                // Callers should pass "flag". setPageFlag below and onCategorySelect both read it,
                // and it stays empty when absent.
                flag = arguments.getString("flag")!!
            }

            if (arguments.containsKey("header_title")) {
                // The header_title value is passed as the format argument of the
                // category_select_header string; without it the layout's own header text stays.
                requireView().findViewById<TextView>(R.id.category_select_header).text =
                    getString(
                        R.string.category_select_header,
                        arguments.getString("header_title")
                    )
            }

            if (arguments.containsKey("item_list")) {
                // A TypeToken keeps the generic element type, so Gson builds Category objects
                // rather than untyped maps.
                val type = object : TypeToken<ArrayList<Category>>() {}.type
                categoryList = Gson().fromJson(arguments.getString("item_list"), type)

            }

        }

        Timber.d(">>>> ${Gson().toJson(categoryList)}")

        // init util functions
        initComponents()

        categoryAdapter = CategoryAdapter(context, categoryList, this)
        // The adapter gets the same flag that is later returned with the result.
        categoryAdapter.setPageFlag(flag)
        requireView().findViewById<RecyclerView>(R.id.recler_view_category).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recler_view_category).layoutManager =
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recler_view_category).adapter = categoryAdapter

        Timber.d("OPEN DIALOG")

        //handling dismiss event when clicking on cancel button
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
           dismiss()
        }
    }

    // Implementing utility functions
    private fun initComponents() {

        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_category_search)
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit hands the whole current text to the adapter's Filter, which
                    // filters off the main thread and then publishes the narrowed list back to the
                    // grid.
                    categoryAdapter.filter.filter(s.toString())
                }

            })

    }

    /**
     * Called by the adapter when a category is tapped. The result reaches the listener registered
     * for "categoryFinish" on this fragment's parent fragment manager, and the flag is echoed back
     * unchanged.
     */
    override fun onCategorySelect(category: String) {
        setFragmentResult(
            "categoryFinish",
            bundleOf(
                "category" to category,
                "flag" to flag
            )
        )
        dismiss()
    }

    /**
     * Always reports false, whatever setCancelable stored.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "com.fentenor.superstore.dialog.CategoryProductTypeDialog"
        /**
         * No arguments are attached here, so the list, the header and the flag keep their
         * defaults.
         */
        fun show(supportFragmentManager: FragmentManager) {
            val editProfileDialog = CategoryProductTypeDialog()
            editProfileDialog.show(supportFragmentManager, TAG)
            // This calls setCancelable(false), which stops back presses and outside taps from
            // closing the dialog.
            editProfileDialog.isCancelable = false
        }

        fun dismiss(supportFragmentManager: FragmentManager) {
            // Looks up the instance by the tag used in show; if none is attached, nothing happens.
            val editProfileDialog =
                supportFragmentManager.findFragmentByTag(TAG) as CategoryProductTypeDialog?
            editProfileDialog?.dismiss()
        }
    }

}
