package com.fentenor.superstore.mvvm.ui.salesEntry

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSalesEntryBinding
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.ProductsAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.PromoAdapter
import com.fentenor.superstore.mvvm.ui.salesEntry.adapters.SECartAdapter
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.widget.TabSwitchButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
@SuppressLint("LogNotTimber")
class SalesEntry : Fragment(R.layout.fragment_sales_entry) {
    private lateinit var binding : FragmentSalesEntryBinding
    private lateinit var adapter: ProductsAdapter
    private lateinit var cartAdapter: SECartAdapter
    private var promoAdapter: PromoAdapter? = null

    private var mHandler: Handler? = null
    private var mHandlerWait: Handler? = null

    private var selectedUom: String? = null
    private var showPromoTab: Boolean = false
    private var hashFlag: HashMap<String, String> = HashMap()
    private var promoItems: List<ProductDetails> = emptyList()

    private lateinit var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener

    private val moshi: Moshi = Moshi.Builder().build()


    @SuppressLint("SetTextI18n")
    private fun initComponents(){
        mHandler = Handler(Looper.getMainLooper())
        mHandlerWait = Handler(Looper.getMainLooper())
        // The promo tab is hidden when the cached company name contains the checked substring.
        // Otherwise it needs either policy flag to equal the string "true".
        showPromoTab = cache.getString("company").lowercase().contains("selecta").not() &&
                (PolicyChecker.getPolicy().instore_admin == "true" || PolicyChecker.getPolicy().instore == "true")

        if(cache.getString("company").lowercase().contains("selecta")){
            // Preset to the first unit of the same array the spinner uses, so the spinner's
            // initial callback matches and returns early.
            selectedUom = resources.getStringArray(R.array.selecta_unit_spinner)[0]
            binding.viewUomSe.visibility = View.VISIBLE
            binding.linSubCat.visibility = View.GONE
            binding.linProdType.visibility = View.GONE
        }

        // Bundle values are read as strings. A draft_index that is not numeric makes toInt throw.
        if (arguments?.getString("isDraft", "false") == "true") {
            arguments?.apply {
                with(salesEntryViewModel) {
                    // get draft orders details
                    setDraftIndex(getString("draft_index", "0").toInt())

                    // add all order details in cart
                    clearCart()
                    var cartItems = emptyList<ProductDetails>()
                    // Each map entry becomes one cart item and the keys are dropped. The "{}"
                    // default gives an empty cart, but the `!!` throws if the stored JSON is the
                    // literal null.
                    getString("products", "{}").let {
                        moshi.adapter<Map<String, ProductDetails>>(
                            Types.newParameterizedType(
                                Map::class.java,
                                String::class.java,
                                ProductDetails::class.java
                            )
                        ).fromJson(it)!!
                    }.forEach { _, product ->
                        cartItems = cartItems + product
                    }
                    addToCartBulk(cartItems)

                    getString("bundle_customer", "{}").let {
                        moshi.adapter<Customer>(Customer::class.java).fromJson(it)!!
                    }.let {
                        // Falls back to the company name when the customer has no personal name.
                        binding.customerName.setText(it.customer_name ?: it.company_name)
                        binding.tvCustomerCode.text = "Customer Code: ${it.customer_code}"
                        binding.tvCustomerCode.visibility = View.VISIBLE

                        setSelectedCustomer(it)
                    }
                }
            }
        }

        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.selecta_unit_spinner,
            R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.simple_spinner_item)
            binding.spinUom.adapter = adapter
        }

        binding.spinUom.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The spinner reports its initial selection once it is laid out. This guard stops
                // that first callback, and any repeat of the current unit, from reloading the
                // product list a second time.
                if (selectedUom == binding.spinUom.selectedItem.toString()) return
                selectedUom = binding.spinUom.selectedItem.toString()
                Timber.d("showselecteduom$selectedUom")
                getLocalProducts(true)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        if(showPromoTab){
            binding.promoTabswitchTab.visibility = View.VISIBLE
            binding.promoTabswitchTab.addButtons(getString(R.string.promo_items), getString(R.string.other_items))
            binding.promoTabswitchTab.setPushedButtonIndex(0)
            binding.promoTabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton { index ->
                changeProductList(index)
            })
        }

        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager
        adapter = ProductsAdapter(
            productsItemClickListener = { data -> callItemDialog(data, "product_list") },
            queryListener = {
                binding.itemProgressBar.visibility = View.GONE
                binding.itemBottomProgressBar.visibility = View.GONE
            },
            cache
        )
        // Paging loads pass false, while every search or filter change passes true.
        endlessRecyclerOnScrollListener = object: EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore(currentPage: Int) {
                getLocalProducts(false)
            }

            override fun onGone() {
            }

            override fun onShow() {
            }
        }
        adapter.onAttachedToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)

        // cart adapter
        val mLayoutManagerSummary = LinearLayoutManager(requireContext())
        binding.includeSideSummary.recyclerViewSummary.layoutManager = mLayoutManagerSummary
        cartAdapter = SECartAdapter(
            productsItemClickListener =  { data -> callItemDialog(data, "cart_list") },
            cartListener =  { data -> salesEntryViewModel.removeToCart(data).also { cartAdapter.removeItem(data) } },
            cartCheckListener = {
                hashFlag = HashMap()
                promoItems = emptyList()
                onUpdateSummaryView()
            }
        )
        cartAdapter.onAttachedToRecyclerView(binding.includeSideSummary.recyclerViewSummary)
        binding.includeSideSummary.recyclerViewSummary.adapter = cartAdapter

        if(showPromoTab){
            promoAdapter = PromoAdapter(
                { items, promo ->
                    hashFlag = HashMap()
                    promoItems = emptyList()
                    hashFlag["item_count"] = items.size.toString()
                    hashFlag["counter"] = 0.toString()
                    hashFlag["flag"] = "addPromoItemToCart"
                    salesEntryViewModel.addPromoItemToCart(items, promo, promo.qualifiers!![0])
                },
                {
                    // A count of zero swaps the promo list for its empty-state view.
                    if(it == 0){
                        binding.linNoPromo.visibility = View.VISIBLE
                        binding.recyclerViewPromo.visibility = View.GONE
                    } else {
                        binding.linNoPromo.visibility = View.GONE
                        binding.recyclerViewPromo.visibility = View.VISIBLE
                    }

                    // Promo results are re-applied to every item in the cart. An empty cart leaves
                    // the adapter untouched.
                    val promoAppliedItems = mutableListOf<ProductDetails>()
                    cartAdapter.items.forEach { cProd ->
                        promoAppliedItems.add(applyPromoInItem(cProd))
                    }

                    if (promoAppliedItems.isNotEmpty())
                        cartAdapter.updateItems(promoAppliedItems)
                },
                {
                    // The bundle is serialised with Gson and parsed again because onViewBundle
                    // takes a JsonObject.
                    val jsonString = Gson().toJson(it)
                    onViewBundle(JsonParser.parseString(jsonString).asJsonObject)
                }
            )
            binding.recyclerViewPromo.isNestedScrollingEnabled = false
            binding.recyclerViewPromo.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerViewPromo.adapter = promoAdapter
            // Index 0 is the promo list, matching the order passed to addButtons. Without the tab,
            // the fragment goes straight to the other-items list at index 1.
            changeProductList(0)
        } else {
            changeProductList(1)
        }

        binding.etDesc.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Every text change starts a new product query.
                getLocalProducts(true)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        binding.btnViewProducts.setOnClickListener {
            // NavOptions keeps only one popUpTo target, so the later setPopUpTo call (nesFrag,
            // inclusive) replaces the earlier one.
            findNavController().navigate(R.id.action_seFragment_to_productsFragment2, null,
                NavOptions.Builder().setPopUpTo(R.id.productsFragment, true)
                    .setPopUpTo(R.id.nesFrag, true).build())
        }

        binding.customerName.setOnClickListener {
            dialogCustomers()
        }

        binding.clear.setOnClickListener {
            salesEntryViewModel.clearCart()

            // Passing false restores the hint without triggering the dropdown's filtering.
            binding.customerName.setText(getString(R.string.hint_customer), false)
        }

        val categoryDrawerToggle = object : ActionBarDrawerToggle(
            requireActivity(),
            binding.fragmentContainer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
        }
        categoryDrawerToggle.syncState()

        binding.btnCategory.setOnClickListener {
            binding.fragmentContainer.openDrawer(GravityCompat.END)
        }

        binding.etCategory.setOnClickListener {
            getLocalProducts(true)
        }

        binding.etSubCategory.setOnClickListener {
            getLocalProducts(true)
        }

        binding.etProductType.setOnClickListener {
            getLocalProducts(true)
        }

        binding.linClearFilter.setOnClickListener {
            binding.etCategory.setText("")
            binding.etSubCategory.setText("")
            binding.etProductType.setText("")
        }

        binding.includeSideSummary.btnSaveAsDraft.setOnClickListener {
            onSave()
        }
        binding.includeSideSummary.submit.setOnClickListener {
            onPreviewOrder()
        }

        binding.btnViewSummary.setOnClickListener {
            binding.fragmentContainer.openDrawer(GravityCompat.END)
            getLocalProducts(true)
        }

        // Scanning is wired last, so the focus request comes after all views and listeners are set
        // up.
        setupScan()
        requestFocusScan()
    }

}
