/*
 * Shows promo cards in a RecyclerView whose rows come from an AsyncListDiffer, which compares
 * lists off the main thread and dispatches only the changed positions. Callers replace or extend
 * the data through updateItems and appendItems, and both go through setPromoList, so promoList and
 * the differ receive the same list. Each ViewHolder fills text, image, badges and button
 * visibility from one KabisigPromo plus the global PolicyChecker.policy flags. It hands taps back
 * through the three constructor callbacks.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ListKabisigPromoBinding
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker

class KabisigPromoRvAdapter(
    private val onItemClicked: (KabisigPromo) -> Unit,
    private val onCartClicked: (KabisigPromo) -> Unit,
    private val onFavoriteClicked: (KabisigPromo) -> Unit,
) :
    RecyclerView.Adapter<KabisigPromoRvAdapter.ViewHolder>() {

    companion object {
        const val AMOUNT = "amount"
        const val DEALS = "deals"
        const val NATIONAL_BUDGET = "national budget"
        const val PER_MEGASTORE = "budget per megastore"
    }

    /**
     * Last list handed to the differ. appendItems builds on this instead of on differ.currentList,
     * which is only updated after a pending diff completes.
     */
    private var promoList: List<KabisigPromo> = mutableListOf()

    //applying diff utils for recycler view
    private val diffCallBack = object : DiffUtil.ItemCallback<KabisigPromo>() {
        override fun areItemsTheSame(
            oldItem: KabisigPromo,
            newItem: KabisigPromo,
        ): Boolean {
            // Identity uses promo_id and falls back to bulletin_id when promo_id is null. For
            // example, two items with null promo_id and bulletin_id 7 match, and items where both
            // keys are null on both sides also match.
            return (oldItem.promo_id
                ?: oldItem.bulletin_id) == (newItem.promo_id ?: newItem.bulletin_id)
        }

        //return true if both items have equal contents
        override fun areContentsTheSame(
            oldItem: KabisigPromo,
            newItem: KabisigPromo,
        ): Boolean {
            // Relies on KabisigPromo's equals, so any difference it detects causes a rebind of
            // that row.
            return oldItem == newItem
        }
    }


    //computes list differences in the background and dispatches updates to this adapter
    private val differ = AsyncListDiffer(this, diffCallBack)

    inner class ViewHolder(val binding: ListKabisigPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: KabisigPromo) {

            // Cleared first because holders are recycled: when neither description nor text is
            // non-empty, the previous row's text would otherwise remain.
            binding.description.text = ""
            binding.promoName.text = data.title

            // description wins, and text is used only when description is null or empty.
            if(data.description != null && data.description != ""){
                binding.description.text = data.description
            } else if(data.text != null && data.text != ""){
                binding.description.text = data.text
            }

            // Initial cart visibility comes from policy. Later steps for item type and empty
            // qualifiers can still hide it, so the last matching rule decides.
            if(PolicyChecker.policy.kabisig == "true"){
                binding.btnCart.visibility = View.VISIBLE
            } else {
                binding.btnCart.visibility = View.GONE
            }

            // An empty URL loads the logo drawable, so the ImageView always gets a fresh request
            // instead of keeping another row's image.
            if (data.thumbnail_url != "") {
                Picasso
                    .get()
                    .load(data.thumbnail_url).fit().centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .into(binding.imgThumbnail)

            } else {
                Picasso
                    .get()
                    .load(R.drawable.ic_packworks_logo_variation3)
                    .fit().centerCrop()
                    .placeholder(R.drawable.ic_packworks_logo_variation3)
                    .error(R.drawable.ic_packworks_logo_variation3)
                    .into(binding.imgThumbnail)

            }

            // The opt-in date shows only for accepted promos and only to instore_admin. The text
            // is reset before the optional accepted_at, so a recycled row never keeps a stale
            // date.
            if (data.is_accepted) {
                binding.optinDate.visibility = if(PolicyChecker.policy.instore_admin == "true") View.VISIBLE else View.GONE
                binding.optinDate.text = ""
                data.accepted_at?.let {
                    // Converts the stored ISO-style timestamp into a date with a 12-hour clock and
                    // AM/PM marker.
                    binding.optinDate.text =
                        "Promo Joined: " + GeneralUtils.formatDynamicDateTime(
                            it, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd hh:mm a"
                        )
                }
            } else {
                binding.optinDate.visibility = View.GONE
            }

            //remove the add to cart button if item type is a category or brand
            if(data.item_type == "Category" || data.item_type == "Brand"){
                binding.btnCart.visibility = View.GONE
            } else {
                // Re-shows the cart only under the kabisig policy, which restores what the first
                // policy check set for non-category, non-brand items.
                if(PolicyChecker.policy.kabisig == "true"){
                    binding.btnCart.visibility = View.VISIBLE
                }
            }

            binding.viewDetails.visibility =
                if(PolicyChecker.policy.instore_admin == "true") View.VISIBLE else View.GONE

            // Only a non-null empty qualifiers list hides the cart. Null qualifiers leave it as
            // set above.
            if(data.qualifiers?.isEmpty() == true){
                binding.btnCart.visibility = View.GONE
            }

            // Compared with true so that a null is_favorites shows the unliked icon.
            if(data.is_favorites == true){
                binding.likeBtn.setImageResource(R.drawable.liked)
            } else {
                binding.likeBtn.setImageResource(R.drawable.unliked)
            }

            if(data.is_offline){
                binding.promoIndicatorTv.text = "Promo Online / Offline"
            } else {
                binding.promoIndicatorTv.text = "Promo Online"
            }

            // Listeners are reassigned on every bind so they capture this row's data, not the data
            // the holder showed before recycling.
            binding.btnCart.setOnClickListener {
                onCartClicked.invoke(data)
            }

            binding.likeBtn.setOnClickListener {
                onFavoriteClicked.invoke(data)
            }

            binding.viewDetails.setOnClickListener {
                onItemClicked.invoke(data)
            }

            // The budget cap is visible only to instore_admin or instore users.
            if(PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true"){

                // Requires store_budget strictly above zero, so null or 0.0 hides the label.
                if(data.store_budget != null && data.store_budget!! > 0.0){
                    binding.capTv.visibility = View.VISIBLE
                    binding.capTv.text = "Capped at "+ GeneralUtils.formatMoney(data.store_budget!!)
                } else {
                    binding.capTv.visibility = View.GONE
                }

            } else {
                binding.capTv.visibility = View.GONE
            }

        }

    }

    //this also creates a view acting as our row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListKabisigPromoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Counts the differ's list, not promoList, so the count matches what the RecyclerView was last
     * notified about.
     */
    override fun getItemCount(): Int = differ.currentList.size

    //this method from onBindViewHolder maps the data to the view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.bind(data)

        // Tapping anywhere on the row fires the same onItemClicked as the details button, even
        // when that button is hidden.
        holder.itemView.setOnClickListener {
            onItemClicked(data)
        }
    }

    fun onUpdateStart() {

    }

    //keeps the local list and submits it to the differ
    private fun setPromoList(value: List<KabisigPromo>) {
        promoList = value
        // submitList diffs asynchronously, so getItems may briefly return the earlier list.
        differ.submitList(value)
    }

    //to replace data in differ and submitting a new list
    fun updateItems(newItems: List<KabisigPromo>) {
        setPromoList(newItems)
    }

    //appending new items to existing promoList
    fun appendItems(newItems: List<KabisigPromo>) {
        // plus builds a new list instance. The differ ignores a resubmission of the same instance,
        // so mutating and resubmitting promoList would not update the rows.
        val newList = promoList.plus(newItems)
        setPromoList(newList)
    }

    fun getItems(): List<KabisigPromo> {
        return differ.currentList
    }

}
