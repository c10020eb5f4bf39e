/*
 * Shows a list of categories in a three-column grid that the user can narrow down by typing, and
 * hands the chosen category back to the caller as a fragment result. onCreateView inflates the
 * layout, and onViewCreated then wires the search box, header, adapter and cancel button through
 * initComponents. A tap on an adapter item calls categoryFinish, which posts the result and closes
 * the dialog.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentenor.superstore.Cache
import com.fentenor.superstore.databinding.DialogCategoryProductTypeBinding
import com.fentenor.superstore.mvvm.data.dto.category.Category
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.CategoryAdapter

class CategoryDialog() : DialogFragment(){
    // The categories and flag are kept in the arguments so they survive the dialog's recreation;
    // the cache is the app's one and is looked up again.
    constructor(categoryList: List<Category>, flag: String, cache: Cache) : this() {
        arguments = bundleOf("categoryList" to ArrayList(categoryList), "flag" to flag)
    }

    /**
     * This getter rereads the arguments on every access and throws if the bundle or key is absent,
     * so the dialog works only when it is built through the secondary constructor.
     */
    private val categoryList: List<Category> get() = requireArguments().getParcelableArrayList<Category>("categoryList")!!
    private val flag: String get() = requireArguments().getString("flag")!!
    /**
     * The context is required here, so this throws if the fragment is read while detached.
     */
    private val cache: Cache get() = Cache.getInstance(requireContext())

    companion object{
        const val TAG = "CategoryDialog"
    }

    private lateinit var binding : DialogCategoryProductTypeBinding
    private lateinit var adapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCategoryProductTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initComponents()
    }

    private fun initComponents(){
        binding.etCategorySearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // The whole current text is passed to the filter for this flag on every change.
                // The lateinit adapter is assigned further down in the same method, before any
                // typing can happen.
                adapter.getFilter(flag).filter(s.toString())
            }

        })
        val caps = flag.uppercase()
        // The header follows the flag, so a flag of "brand" becomes "SELECT BRAND".
        binding.categorySelectHeader.text = "SELECT $caps"
        binding.reclerViewCategory.layoutManager = GridLayoutManager(requireContext(),3, RecyclerView.VERTICAL, false)
        adapter = CategoryAdapter({
            categoryFinish(it)
        }, flag, cache)
        adapter.onAttachedToRecyclerView(binding.reclerViewCategory)
        binding.reclerViewCategory.adapter = adapter
        adapter.setInitialList(categoryList)
        adapter.updateItems(categoryList)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun categoryFinish(item: String?){
        // The caller must listen for the "categoryFinish" key. The flag travels with the chosen
        // item, which may be null, so one listener can tell which kind of dialog answered.
        setFragmentResult("categoryFinish", bundleOf("category" to item, "flag" to flag))
        dismiss()
    }

}
