/*
 * Shows one promotion in a full-height dialog. onViewCreated parses the promo from the
 * "promo_string" argument with Moshi. setUpView then fills the title, text and poster, and shows a
 * qualifier list and a minimum-purchase list when their JSON arguments exist; it parses both lists
 * with Gson. A tapped qualifier row returns through itemOnclick, which passes that qualifier, its
 * participating items and the promo to onBundleClick and then closes the dialog. setUpView and
 * itemOnclick both read promo, so the promo must be parsed first.
 */
package com.fentenor.superstore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.bulletinbundle.BulletinBundleAdapter
import com.fentenor.superstore.databinding.DialogPromoDetailsBinding
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import timber.log.Timber

/**
 * The callback is optional; when it is null, tapping a bundle only dismisses the dialog.
 */
class PromoDetailsDialog(private var onBundleClick: ((participatingItem: List<ParticipatingItem>, promo: KabisigPromo, qualifiers: Qualifiers)->Unit)?=null): DialogFragment(), BulletinBundleAdapter.AdapterCallback {

    private lateinit var binding: DialogPromoDetailsBinding
    private lateinit var bundle: Bundle
    private lateinit var cache: Cache
    private lateinit var promo: KabisigPromo
    private val moshi: Moshi = Moshi.Builder().build()
    companion object {
        const val TAG = "PromoDetailsDialog"
        const val KEY_TITLE = "title"
        const val KEY_QUALIFIERS = "bulletin_qualifiers"
        const val KEY_MIN_PURCHASE_ITEMS = "min_purchase_items"
    }

    override fun onStart() {
        // Width stays WRAP_CONTENT. The layout is applied here because the dialog's window exists
        // once the fragment has started.
        super.onStart()
        // set full height
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogPromoDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog needs arguments; showing it without a Bundle throws here.
        bundle = arguments!!
        cache = Cache.getInstance(requireContext())

        // Check if has promo passed.. as a safety
        if (bundle.getString("promo_string") != null)
        {
            val promoString = bundle.getString("promo_string")
            val jsonAdapter = moshi.adapter(KabisigPromo::class.java)
            // Moshi returns null for a JSON literal null, and the second !! turns that into an
            // exception.
            promo = jsonAdapter.fromJson(promoString!!)!!
            // Re-serialises the parsed promo with Gson only for the debug log.
            Timber.d(">>> ${Gson().toJson(promo)}")
        }

        initOnlick()
        setUpView()
    }

    override fun itemOnclick(qualifier: Qualifiers?) {
        if (onBundleClick != null){
            // The adapter must pass a non-null qualifier, because its participating_items list is
            // forwarded as the first callback argument.
            onBundleClick!!.invoke(qualifier!!.participating_items, promo, qualifier)
        }
        dialog?.dismiss()
    }

    private fun initOnlick(){

        with(binding){
            btnBack.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    private fun setUpView(){

        with(binding){

            if (bundle.getString(KEY_TITLE) != null)
            {
                bulletinMsgTitleTxtview.text = bundle.getString(KEY_TITLE)
            }else{
                bulletinMsgTitleTxtview.text = "Nothing to show."
            }

            // Description wins over text. If both are null or empty, the message view keeps the
            // text from its layout.
            if(promo.description != null && promo.description != ""){
                bulletinMsgTxtview.text = promo.description
            }else{
                if(promo.text != null && promo.text != ""){
                    bulletinMsgTxtview.text = promo.text
                }
            }

            if(promo.img_url != null && promo.img_url != ""){
                // The image is scaled to fit the view, with morning_img shown while loading and on
                // failure.
                Picasso.get().load(promo.img_url).fit().placeholder(
                    R.drawable.morning_img).error(
                    R.drawable.morning_img).into(bulletinPosterImgView)
            }else{
                // With no URL, the placeholder drawable itself is loaded, so the poster is never
                // left blank.
                Picasso.get().load(R.drawable.morning_img).fit().placeholder(
                    R.drawable.morning_img).error(
                    R.drawable.morning_img).into(bulletinPosterImgView)
            }

            // This key has the same value as KEY_QUALIFIERS. Without it, the list keeps the
            // visibility set in its layout.
            if( bundle.getString("bulletin_qualifiers") != null)
            {
                recyclerview.visibility = View.VISIBLE

                val listType = object : TypeToken<ArrayList<Qualifiers>>() {}.type
                // The TypeToken keeps the element type, so Gson builds Qualifiers objects. An
                // input of "[]" shows a visible but empty list.
                val qualifierList = Gson().fromJson<Any>(bundle.getString("bulletin_qualifiers"), listType) as ArrayList<Qualifiers>

                val adapter = BulletinBundleAdapter(requireActivity(), requireContext(), qualifierList, this@PromoDetailsDialog)
                recyclerview.layoutManager =
                    LinearLayoutManagerWrapper(
                        requireContext()
                    )
                recyclerview.adapter = adapter
            }

            if( bundle.getString(KEY_MIN_PURCHASE_ITEMS) != null)
            {
                linMinPurchaseItems.visibility = View.VISIBLE

                val listType = object : TypeToken<ArrayList<InventoryShort>>() {}.type
                val minPurchaseItems = Gson().fromJson<Any>(bundle.getString(KEY_MIN_PURCHASE_ITEMS), listType) as ArrayList<InventoryShort>
                var items = ""
                minPurchaseItems.forEach {
                    // Each description ends with a newline, so "A" and "B" give "A\nB\n". A null
                    // description adds the text "null".
                    items += it.description + "\n"
                }

                tvItemDescription.text = items
            }

        }
    }
}
