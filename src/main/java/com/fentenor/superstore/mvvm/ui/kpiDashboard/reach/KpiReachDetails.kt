/*
 * Shows one KPI's details in a bottom sheet, splitting its stores or assets into two lists that
 * two tabs switch between. onViewCreated parses three JSON arguments with Moshi into the lateinit
 * fields and only then calls initComponents, which reads them. initComponents builds both lists
 * from the KPI number, shows the first one, and adds listeners. Selecting a tab swaps in a new
 * adapter over the matching list. Typing in the search box filters whichever adapter is current.
 * KPI 9 uses asset lists and the asset adapter; every other KPI uses customer lists and the store
 * adapter.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKpiReachDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAssets
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData
import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList

class KpiReachDetails : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentKpiReachDetailsBinding
    /**
     * One Moshi instance is shared by the three parsing steps in onViewCreated.
     */
    private val moshi = Moshi. Builder().build()
    /**
     * The three lateinit data fields are set in onViewCreated before initComponents reads them;
     * reading them any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var kpiCustomers: List<KpiCustomerData>
    private lateinit var kpiAssets: List<KpiAssets>
    private lateinit var kpiList: KpiList
    private lateinit var cache: Cache
    /**
     * Only one of the two adapters is ever assigned: assetAdapter when kpi_number is 9.0, adapter
     * otherwise. Code touching them must use that same test.
     */
    lateinit var adapter: KpiReachAdapter
    lateinit var assetAdapter: KpiReachAssetAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            // The !! requires the BottomSheetDialog to hold its sheet container under the Material
            // id design_bottom_sheet; it runs on show, after the layout exists.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            bottomSheet.setBackgroundResource(R.drawable.custom_rounded_top_border)

            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            // Calculate 60% of screen height
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // Resources.getSystem() gives the whole display's metrics, not this window's. For
            // example, a 2000 px tall screen gives a peek height of 1200.
            val desiredHeight = (screenHeight * 0.6).toInt()

            bottomSheetBehavior.peekHeight = desiredHeight
            // The peek height applies only when collapsed. The sheet opens expanded and dragging
            // is off, so the user cannot drag it down to dismiss it. linBtnBack is the dismiss
            // control set up in initComponents.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        binding = FragmentKpiReachDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments bundle is required. "kpi_customers" and "kpi_list" must hold valid JSON,
        // or the !! calls throw. "kpi_asset" is optional and falls back to an empty list.
        arguments!!.let { bundle ->
            val typeCustomer = Types.newParameterizedType(MutableList::class.java, KpiCustomerData::class.java)
            kpiCustomers = moshi.adapter<List<KpiCustomerData>>(typeCustomer).fromJson(bundle.getString(
                "kpi_customers")!!)!!

            kpiAssets = if (bundle.getString("kpi_asset") != null) {
                val typeAssets = Types.newParameterizedType(MutableList::class.java, KpiAssets::class.java)
                moshi.adapter<List<KpiAssets>>(typeAssets).fromJson(bundle.getString(
                    "kpi_asset")!!)!!
            } else {
                mutableListOf<KpiAssets>()
            }
            kpiList = moshi.adapter(KpiList::class.java).fromJson(bundle.getString(
                "kpi_list")!!)!!
        }

        cache = Cache.getInstance(requireContext())

        initComponents()
    }

    private fun initComponents() {
        binding.tvReachDetailsTitle.text = kpiList.kpi_name
        binding.etKpireachSearch.hint = "Search Customer"
        binding.linBtnBack.setOnClickListener {
            dismiss()
        }

        // kpi_number is a Double, so it is matched against double literals. For example, 5.0 picks
        // the sales-target labels. Any number not listed gives blank labels and, in the loops
        // below, empty lists.
        var label1 = when (kpiList.kpi_number) {
            3.0, 8.0 -> BUYING
            5.0 -> STORES_WITH_MORE_THAN_10K_SALES
            9.0 -> SCANNED
            10.0 -> STORES_ENROLLED
            11.0 -> STORES_ORDER_VIA_POS_APP
            12.0 -> STORES_REDEEMED
            else -> ""
        }
        var label2 = when (kpiList.kpi_number) {
            3.0, 8.0 -> NON_BUYING
            5.0 -> STORES_WITH_LESS_THAN_10K_SALES
            9.0 -> NOT_SCANNED
            10.0 -> STORES_NOT_ENROLLED
            11.0 -> STORES_DID_NOT_ORDER_VIA_POS_APP
            12.0 -> STORES_NOT_REDEEMED
            else -> ""
        }

        // Stores shown in the first tab; the tab labels depend on the KPI
        val resultBuying: MutableList<KpiCustomerData> = mutableListOf()
        // Rules for the first tab: KPI 3 needs total_orders > 0; KPI 5 needs is_sales_target; KPI
        // 8 needs is_past_sales; KPI 10 needs active and enrolled; KPI 11 needs total_orders_pos >
        // 0; KPI 12 needs customer_id in redeemed. A null field used by the current KPI throws on
        // its !!.
        for (item in kpiCustomers) {
            // Labels are also assigned inside this loop, with the same values set above, so an
            // empty customer list keeps the labels set above.
            val result = when (kpiList.kpi_number) {
                3.0 -> {
                    label1 = BUYING
                    label2 = NON_BUYING

                    item.total_orders!! > 0.0
                }
                5.0 -> {
                    label1 = STORES_WITH_MORE_THAN_10K_SALES
                    label2 = STORES_WITH_LESS_THAN_10K_SALES

                    item.is_sales_target!!
                }
                8.0 -> {
                    label1 = BUYING
                    label2 = NON_BUYING

                    item.is_past_sales!!
                }
                10.0 -> {
                    label1 = STORES_ENROLLED
                    label2 = STORES_NOT_ENROLLED

                    item.is_active!! && item.is_enrolled!!
                }
                11.0 -> {
                    label1 = STORES_ORDER_VIA_POS_APP
                    label2 = STORES_DID_NOT_ORDER_VIA_POS_APP

                    item.total_orders_pos!! > 0.0
                }
                12.0 -> {
                    // The reference number is read as a double and truncated, so "12.0" gives the
                    // title "Promo #12". This runs once per customer, so with no customers the
                    // title stays as kpi_name.
                    binding.tvReachDetailsTitle.text = "Promo #${kpiList.reference_number!!.toDouble().toInt()}"
                    label1 = STORES_REDEEMED
                    label2 = STORES_NOT_REDEEMED

                    kpiList.redeemed!!.contains(item.customer_id!!)
                }
                else -> false
            }

            if (result) {
                resultBuying.add(item)
            }
        }

        // Stores shown in the second tab
        val resultNonBuying: MutableList<KpiCustomerData> = mutableListOf()
        // The second tab is not always the exact complement of the first. For KPI 5, a store with
        // no sales target and zero orders lands in neither list. For KPI 10, a store that is not
        // enrolled lands in neither. For KPI 11, a store needs total_orders > 0 to appear.
        for (item in kpiCustomers) {
            val result = when (kpiList.kpi_number) {
                3.0 -> {
                    item.total_orders!! == 0.0
                }
                5.0 -> {
                    !item.is_sales_target!! && item.total_orders!! > 0.0
                }
                8.0 -> {
                    !item.is_past_sales!!
                }
                10.0 -> {
                    !item.is_active!! && item.is_enrolled!!
                }
                11.0 -> {
                    item.total_orders!! > 0.0 && item.total_orders_pos!! <= 0.0
                }
                12.0 -> {
                    kpiList.not_redeemed!!.contains(item.customer_id!!)
                }
                else -> false
            }

            if (result) {
                resultNonBuying.add(item)
            }
        }

        val resultAssets: MutableList<KpiAssets> = mutableListOf()
        // Assets are split on is_scanned whatever the KPI, but the asset lists are shown only when
        // kpi_number is 9.0. A null is_scanned throws.
        for (asset in kpiAssets) {
            // For KPI 9 the labels are also set in this loop, with the same values set above, so
            // with no assets the tabs keep those labels.
            if (kpiList.kpi_number == 9.0) {
                label1 = SCANNED
                label2 = NOT_SCANNED
            }
            if (asset.is_scanned!!) {
                resultAssets.add(asset)
            }
        }

        val resultAssetsNotScanned: MutableList<KpiAssets> = mutableListOf()
        for (asset in kpiAssets) {
            if (!asset.is_scanned!!) {
                resultAssetsNotScanned.add(asset)
            }
        }

        // The store count is written first and then replaced by the asset count when the KPI is 9.
        binding.tvCustomerCount.text = "No. of Stores: ${resultBuying.size}"

        binding.reclerviewReachDetails.layoutManager = LinearLayoutManager(requireContext())
        if (kpiList.kpi_number == 9.0) {
            binding.tvCustomerCount.text = "No. of Assets: ${resultAssets.size}"
            binding.etKpireachSearch.hint = "Search Customer/Asset"

            assetAdapter = KpiReachAssetAdapter(resultAssets)
            assetAdapter.onAttachedToRecyclerView(binding.reclerviewReachDetails)
            binding.reclerviewReachDetails.adapter = assetAdapter
        } else {
            adapter = KpiReachAdapter(resultBuying)
            adapter.onAttachedToRecyclerView(binding.reclerviewReachDetails)
            binding.reclerviewReachDetails.adapter = adapter
        }

        // TabLayout selects the first tab added automatically, before the listener below is
        // attached. That is why the first list and its adapter are set up above rather than by the
        // listener.
        binding.tabLayoutReachDetails.addTab(binding.tabLayoutReachDetails.newTab().setText(label1))
        binding.tabLayoutReachDetails.addTab(binding.tabLayoutReachDetails.newTab().setText(label2))
        binding.tabLayoutReachDetails.tabGravity = TabLayout.GRAVITY_FILL

        binding.tabLayoutReachDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Clearing the text fires onTextChanged, so the old adapter is filtered with an
                // empty string before the new adapter replaces it.
                binding.etKpireachSearch.setText("")
                // Only two tabs exist, so positions 0 and 1 cover every selection.
                when(tab!!.position) {
                    0 -> { // BUYING AND SCANNED
                        if (kpiList.kpi_number == 9.0) {
                            binding.tvCustomerCount.text = "No. of Assets: ${resultAssets.size}"

                            // Each selection builds a fresh adapter over the unfiltered list.
                            // Switching tabs therefore drops any earlier filter as well as the
                            // search text.
                            assetAdapter = KpiReachAssetAdapter(resultAssets)
                            binding.reclerviewReachDetails.adapter = assetAdapter
                        } else {
                            binding.tvCustomerCount.text = "No. of Stores: ${resultBuying.size}"

                            adapter = KpiReachAdapter(resultBuying)
                            binding.reclerviewReachDetails.adapter = adapter
                        }
                    }
                    1 -> { // NON BUYING AND NON SCANNED
                        if (kpiList.kpi_number == 9.0) {
                            binding.tvCustomerCount.text = "No. of Assets: ${resultAssetsNotScanned.size}"

                            assetAdapter = KpiReachAssetAdapter(resultAssetsNotScanned)
                            binding.reclerviewReachDetails.adapter = assetAdapter
                        } else {
                            binding.tvCustomerCount.text = "No. of Stores: ${resultNonBuying.size}"

                            adapter = KpiReachAdapter(resultNonBuying)
                            binding.reclerviewReachDetails.adapter = adapter
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })

        binding.etKpireachSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This branches on the same kpi_number test used when the adapters were created,
                // so the lateinit adapter it reads has already been assigned. Each keystroke
                // filters on the full current text.
                if (kpiList.kpi_number == 9.0) {
                    assetAdapter.getFilter().filter(s.toString())
                } else {
                    adapter.getFilter().filter(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    companion object {
        const val TAG = "Kpi Reach Details"

        /**
         * The label constants are the tab titles, chosen per KPI number in initComponents.
         */
        const val BUYING = "Buying"
        const val NON_BUYING = "Non Buying"
        const val SCANNED = "Scanned"
        const val NOT_SCANNED = "Not scanned"
        const val STORES_WITH_MORE_THAN_10K_SALES = "Stores with more than 10k sales"
        const val STORES_WITH_LESS_THAN_10K_SALES = "Stores with less than 10k sales"
        const val STORES_REDEEMED = "Stores with redemptions"
        const val STORES_NOT_REDEEMED = "Stores without redemptions"

        const val STORES_ENROLLED = "Stores Enrolled"
        const val STORES_NOT_ENROLLED = "Stores Not Enrolled"

        const val STORES_ORDER_VIA_POS_APP = "Stores order via pos app"
        const val STORES_DID_NOT_ORDER_VIA_POS_APP = "Stores did not order via pos app"

        const val CUSTOMERS = "Customers"
        const val AGENTS = "Agents"
    }
}
