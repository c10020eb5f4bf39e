/*
 * Shows the financial service provider offer for the current store and sends the user on from
 * there. onViewCreated sets up the observer, the list and the buttons, then asks for page 1
 * through the activity-scoped FSPViewModel. The result returns through liveDataAny into
 * handleDataResult. There the untyped j_return becomes FspInfo objects, which are merged after any
 * entries already in the adapter, and the first entry becomes fspViewModel.selectedFsp.
 * applyFspView then either swaps in the transaction history, when that provider already has a
 * credit id and an application id, or shows the apply panel, whose buttons open the credit
 * application form.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class FspListPage : Hilt_FspListPage() {

    companion object {
        const val TAG = "FspListPage"
        /**
         * handleDataResult only processes a successful response whose actionFlag equals this
         * value, and getFspApi sends this value as its actionFlag.
         */
        const val GET_FSP = "get_fsp"
    }

    /**
     * Scoped to the host activity rather than to this fragment, so the selectedFsp set here can be
     * read by other fragments of the same activity that use this view model.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    /**
     * Reused by handleDataResult for both the raw List adapter and the typed FspInfo adapter.
     */
    private val moshi = Moshi.Builder().build()
    lateinit var binding: FragmentFspBinding
    /**
     * Page number sent by getFspApi. It starts at 1, is reset to 1 on swipe-refresh and is
     * advanced by the scroll listener.
     */
    internal var mPage = 1
    lateinit var createdProductInfo: HashMap<String, Any>
    lateinit var adapter: FspRecyclerViewAdapter
    private var s_id: String = GeneralUtils.createUUID()
    private lateinit var cache: Cache
    lateinit var etCheck: ArrayList<EditText>

    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFspBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before getFspApi runs, because that method reads user, token, store and
        // customer ids from the cache.
        cache = Cache.getInstance(requireContext())
        initObservers()
        initRecyclerview()
        initListeners()
        initOnClick()

        if (arguments != null) {
            if (requireArguments().containsKey("description") && requireArguments().containsKey("productRequest")) {
                val moshi: Moshi = Moshi.Builder().build()
                val productAdapter = moshi.adapter(ProductRequest::class.java)
            }
        }

        getFspApi(mPage)
    }

    private fun initOnClick() {

        // initOnClick runs after initListeners, so this listener replaces the popBackStack one.
        // Tapping back therefore finishes the whole activity.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }

    }

    /**
     * Sets a back handler that pops the back stack, and a swipe-to-refresh handler that reloads
     * from page 1.
     */
    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            callBackBtn()
        }

        //Swipe layout
        binding.swipeContainer.setOnRefreshListener {
            // Clearing the adapter matters because handleDataResult puts adapter.fspList ahead of
            // new results. Stale entries would otherwise stay first and be picked as the selected
            // provider.
            endlessRecyclerOnScrollListener.reset()
            adapter.updateItems(ArrayList())
            mPage = 1
            getFspApi(mPage)
        }
    }

    /**
     * Wraps callBackBtn so it can be passed where a Runnable is expected, for example to
     * successPopup or retryPopup.
     */
    var returnRun: Runnable = Runnable { callBackBtn() }
    private fun callBackBtn() {
        Timber.d(">>>>>>>>>>>>>")
        // Pops the activity's own fragment manager, not parentFragmentManager, then plays the
        // right-exit animations.
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().overridePendingTransition(
            R.anim.to_right,
            R.anim.to_left
        )
    }

    /**
     * Checks every field in etCheck before returning, so all blank fields (after trimming) get an
     * error at once. Submission goes ahead only when none are blank.
     */
    private fun verifyInputs() {
        var bHasError = false
        for (x in etCheck.indices) {
            if (etCheck[x].text.toString().trim() == "") {
                etCheck[x].error = "Must have a value"
                bHasError = true
            }
        }
        if (bHasError) return
        createSubmitProductRequest()
    }

    private fun createSubmitProductRequest() {
        createJsonForSubmit()
    }

    /**
     * Builds the request parameters and a single SKU row keyed by cached company, with empty
     * image, unit and price fields.
     */
    private fun createJsonForSubmit(): java.util.HashMap<String?, String?> {
        val mappedParams = HashMap<String, Any>()
        mappedParams["company"] = cache.getString("company")
        mappedParams["db_identifier"] = Constants.getDbIdentifier()
        mappedParams["user_id"] = cache.getString("user_id")
        mappedParams["warehouse_db_name"] = cache.getString("warehouse_db_name")
        mappedParams["db_doc_type"] = "Inventory Add"
        mappedParams["store_id"] = cache.getString("store_id")
        val rows: MutableMap<String, String> = HashMap()
        rows["company"] = cache.getString("company")
        rows["image_url_icon50"] = ""
        rows["image_url_thumbnail"] = ""
        rows["image_url_a"] = ""
        rows["unit_value"] = ""
        rows["unit_equivalent"] = ""
        rows["price"] = ""
        // Gson round-trips the string map to a JsonObject, so that "skus" holds a list of JSON
        // objects instead of plain maps.
        val gson = Gson()
        val json1 = gson.toJson(rows)
        val type1 = object : TypeToken<JsonObject?>() {}.type
        val jsonObject = gson.fromJson<JsonObject>(json1, type1)
        val rowsList = ArrayList<JsonObject>()
        rowsList.add(jsonObject)
        mappedParams["skus"] = rowsList
        mappedParams["dated_at"] = GeneralUtils.getTimestamp()
        mappedParams["created_at"] = GeneralUtils.getTimestamp()
        return rows as java.util.HashMap<String?, String?>
    }

    private fun initRecyclerview() {
        // Two-column vertical grid. The list itself starts hidden, and handleDataResult never
        // makes it visible.
        mLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE
        // A tap on a grid item opens the credit application form for that item.
        adapter = FspRecyclerViewAdapter(context, ArrayList<FspInfo>(), TAG) { data: FspInfo ->
            goToFspDetails(data)
        }

        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(mLayoutManager) {

                // Called by the scroll listener. It only advances mPage.
                override fun onLoadMore() {
                    mPage++
                }

            }

        adapter.onAttachedToRecyclerView(binding.recyclerview)

        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun goToFspDetails(data: FspInfo) {
        // The FspInfo travels to the form as a Gson JSON string under the key "fsp".
        val args = Bundle()
        args.putString(
            "fsp",
            Gson().toJson(data)
        )

        // Add the fragment
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            // The form is added on top while this page is only hidden, and the transaction goes on
            // the back stack. Pressing back therefore shows this page again with its state intact.
            add(R.id.fragment_container_view, FspCreditApplicationForm::class.java, args, FspCreditApplicationForm.TAG)
            hide(this@FspListPage)
            addToBackStack(FspCreditApplicationForm.TAG)
        }
    }

    private fun initObservers() {
        observe(fspViewModel.liveDataAny, ::handleDataResult)

    }

    /**
     * Loading shows a progress dialog, and both Success and DataError dismiss it. Other result
     * types are ignored.
     */
    internal fun handleDataResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                Timber.d("receives data from repo")
                val response = it.data
                response?.let {
                    Timber.d(">>>" + it.actionFlag )
                    when (it.actionFlag) {
                        GET_FSP -> {
                            // Stops the swipe-refresh spinner before any early return, so a failed
                            // token check does not leave it spinning.
                            binding.swipeContainer.isRefreshing = false
                            if (response?.message!= null) {
                                // A message containing "token" in any letter case is shown as a
                                // toast, and the method returns without changing the visible
                                // panels.
                                if (response?.message.toString().lowercase().contains("token") ) {
                                    Toast.makeText(requireContext(),response?.message.toString(),Toast.LENGTH_SHORT).show()
                                    return
                                }
                            }

                            val j_return = it.j_return
                            var jsonAdapter : JsonAdapter<List<*>> = moshi.adapter(List::class.java)
                            var jsonString = jsonAdapter.toJson(j_return)
                            Timber.d("get fsp>>>>>>>>>>>CONVERTED " + jsonString)
                            val newType = Types.newParameterizedType(
                                MutableList::class.java,
                                FspInfo::class.java
                            )
                            // j_return arrives untyped, so it is written back to JSON with a raw
                            // List adapter and re-read with a typed adapter to get FspInfo
                            // objects. A null j_return (the literal null) reads as no entries.
                            var fspList = moshi.adapter<List<FspInfo>>(newType).fromJson(jsonString).orEmpty()
                            fspList.let { fspL ->
                                val moreProduct: MutableList<FspInfo> = ArrayList()
                                // Existing adapter entries come first and new ones follow. For
                                // example, 0 existing plus 3 received gives 3 entries, and the
                                // first received one is selected.
                                moreProduct.addAll(adapter.fspList)
                                moreProduct.addAll(fspL)
                                Timber.d("count of items >> " + moreProduct.size)

                                // Both the single-item and the multi-item branch select entry 0
                                // and show it. Only an empty result shows the no-provider panel
                                // instead.
                                if (moreProduct.size > 0) {
                                    if (moreProduct.size == 1) {
                                        fspViewModel.selectedFsp = moreProduct[0]
                                        applyFspView(moreProduct[0])
                                        binding.linNoFsp.visibility = View.GONE
                                    }else {
                                        fspViewModel.selectedFsp = moreProduct[0]
                                        applyFspView(moreProduct[0])
                                        binding.linNoFsp.visibility = View.GONE
                                    }
                                } else {
                                    binding.linFsp.visibility = View.GONE
                                    binding.linNoFsp.visibility = View.VISIBLE
                                }
                            }

                        }

                        else -> {}
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // A null errorCode shows no toast.
                it.errorCode?.let { it1 ->
                    fspViewModel.showToastMessage(
                        it1
                    )
                }
            }

            else -> {}
        }

    }

    private fun applyFspView(fspInfo: FspInfo) {
        binding.linNoFsp.visibility = View.GONE
        Timber.d(">>>>> " + Gson().toJson(fspInfo) )
        Timber.d("condition :" + ((fspInfo.credit_id != null && fspInfo.credit_id != "") && (fspInfo.credit_application_id != null && fspInfo.credit_application_id != "")))
        // Both ids must be non-null and non-empty. For example, a credit_id of "12" with an empty
        // credit_application_id still falls to the apply panel.
        if ((fspInfo.credit_id != null && fspInfo.credit_id != "")&& (fspInfo.credit_application_id != null && fspInfo.credit_application_id != "")) {
            //Show the Credit fsp transaction history  Screen
            val args = Bundle()
            args.putString(
                "fsp",
                Gson().toJson(fspInfo)
            )

            parentFragmentManager.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                // replace removes this page from the container, and no back-stack entry is added,
                // so back does not return here from the history.
                replace(R.id.fragment_container_view, FspTransactionHistory::class.java, args)
            }
        } else {  // New Fsp Application
            binding.linFsp.visibility = View.VISIBLE
            // A non-empty url_icon is loaded from the network, with the header drawable shown
            // while loading and on failure.
            if (fspInfo.url_icon != null && fspInfo.url_icon != "") {
                Picasso.get().load(fspInfo.url_icon).fit()
                    .placeholder(R.drawable.header_sarifund)
                    .error(R.drawable.header_sarifund)
                    .noFade()
                    .into(binding.imgFsp)
            }
            else {
                // Reached only when url_icon is missing. A null fsp_name throws here, and a name
                // without the match leaves the image view unchanged.
                if (fspInfo.fsp_name!!.lowercase().contains("cebuana") ) {
                    Picasso.get().load(R.drawable.cebuana_small).fit()
                        .placeholder(R.drawable.header_sarifund)
                        .error(R.drawable.header_sarifund)
                        .noFade()
                        .into(binding.imgFsp)
                }
            }

            // An empty description leaves whatever text the layout already holds.
            if (fspInfo.description != null && fspInfo.description != "") {
                binding.tvInterestDescription.setText(fspInfo.description)
            }

            binding.btnApply.setOnClickListener {
                // Uses selectedFsp, which handleDataResult sets just before calling applyFspView,
                // so it refers to the provider shown on this panel.
                goToFspDetails(fspViewModel.selectedFsp!!)
            }
            binding.btnApply2.setOnClickListener {
                goToFspDetails(fspViewModel.selectedFsp!!)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. OK runs the given action first and
     * then closes the dialog.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(context)
            .setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_order_received_check
                )
            )
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n$strReturn")
            .setPositiveButton("OK") { dl: DialogInterface, i: Int ->
                runnable.run()
                dl.dismiss()
            }
            .show()
    }

    fun retryPopup(runnable1: Runnable, runnable2: Runnable, strReturn: String, callFlag: String?) {
        // Also non-cancelable. Retry runs runnable1 and then closes the dialog.
        val dl = AlertDialog.Builder(context)
            .setIcon(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_cross
                )
            )
            .setCancelable(false)
            .setTitle("Failed")
            .setMessage("Unable to submit your Request.\nError : $strReturn")
            .setPositiveButton("Retry") { dl1: DialogInterface, i: Int ->
                runnable1.run()
                dl1.dismiss()
            }
        dl.setOnCancelListener { }
        dl.show()
    }

    /**
     * Requests one page of at most 20 entries. The result arrives asynchronously through
     * fspViewModel.liveDataAny, which initObservers must already be observing.
     */
    private fun getFspApi(page: Int) {
        val args: HashMap<String, String> = HashMap()
        args["user_id"] = cache.getString("user_id")
        args["token"] = cache.getString("mobile_token")
        args["db_identifier"] = Constants.getDbIdentifier()
        args["mobile"] = "1"
        args["page"] = page.toString()
        args["limit"] = 20.toString()
        args["actionFlag"] = GET_FSP
        args["store_id"] = cache.getString("store_id")
        args["customer_id"] = cache.getString("customer_id")
        fspViewModel.getFsp(args)
    }
}
