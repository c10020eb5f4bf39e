package com.fentenor.superstore.mvvm.ui.salesEntry.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListCategoryProductTypeBinding
import com.fentenor.superstore.mvvm.data.dto.category.Category

/**
 * The choices of the sales entry's category picker. flag ("category", "sub category" or "product
 * type") picks the field each row shows; a tap hands that text to onItemSelected.
 */
class CategoryAdapter(
    private val onItemSelected: (String?) -> Unit,
    private val flag: String,
    private val cache: Cache
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var initialList: List<Category> = emptyList()
    private var items: List<Category> = emptyList()

    inner class ViewHolder(private val binding: ListCategoryProductTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Category) = with(binding) {
            val name = nameOf(data, flag)
            etName.text = name
            etSubName.text = ""

            // Best seller and new product have their own pictures, and so has "all" for Selecta;
            // other rows show their own image, or the default one.
            val imageId = when (name?.lowercase()) {
                "best seller" -> R.drawable.categ_bestseller_500
                "new product" -> R.drawable.categ_newproducts_500
                "all" -> if (cache.getString("company", "").lowercase() == "selecta") R.drawable.categ_all_selecta_500 else R.drawable.cat_default
                else -> R.drawable.cat_default
            }
            if (imageId == R.drawable.cat_default && !data.img_url.isNullOrEmpty()) {
                Picasso.get().load(data.img_url).placeholder(R.drawable.cat_default).error(R.drawable.cat_default).into(imgAdp)
            } else {
                Picasso.get().cancelRequest(imgAdp)
                imgAdp.setImageResource(imageId)
            }

            linSalesAgent.setOnClickListener { onItemSelected(name) }
            btnSelect.setOnClickListener { onItemSelected(name) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCategoryProductTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * The full list the filter searches.
     */
    fun setInitialList(list: List<Category>) {
        initialList = list
    }

    fun updateItems(newItems: List<Category>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Keeps the rows of the initial list whose name for flag contains the text, ignoring case; an
     * empty text shows them all.
     */
    fun getFilter(flag: String): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.lowercase() ?: ""
            return FilterResults().apply {
                values = if (text.isEmpty()) initialList
                else initialList.filter { nameOf(it, flag)?.lowercase()?.contains(text) == true }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            updateItems(results?.values as? List<Category> ?: initialList)
        }
    }

    /**
     * A category row reads category_main, or category_name when that is empty.
     */
    private fun nameOf(category: Category, flag: String): String? = when (flag) {
        "sub category" -> category.category_sub
        "product type" -> category.product_type
        else -> category.category_main?.takeIf { it.isNotEmpty() } ?: category.category_name
    }
}
