/*
 * Loads the FSP records for the cached user and store and decides which screen state to show.
 * onViewCreated sets the cache, subscribes to the activity-scoped FSPViewModel, builds the grid
 * and then asks for page 1 through getFspApi. The ViewModel's answer comes back through
 * liveDataAny into handleDataResult, which picks a branch from the response's actionFlag and
 * message. A usable GET_FSP response is parsed into FspInfo entries, and the first one is stored
 * in fspViewModel.selectedFsp. applyFspView then either replaces this fragment with the
 * transaction history or shows one of two panels. Item taps and the accept button open other
 * fragments over this one through the parent FragmentManager.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspMegastoreBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationForm
import com.fentenor.superstore.mvvm.ui.sariFund.FspRecyclerViewAdapter
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class FspListPageMegastore : Hilt_FspListPageMegastore() {

    companion object {
        const val TAG = "FspListPageMegastore"
        /**
         * GET_FSP is sent as actionFlag by getFspApi and is matched against the response's
         * actionFlag in handleDataResult. AGREE_FSP is only matched there, against responses
         * produced elsewhere.
         */
        const val GET_FSP = "get_fsp"
        const val AGREE_FSP = "agree_fsp"
    }

    lateinit var binding: FragmentFspMegastoreBinding
    lateinit var etCheck: ArrayList<EditText>
    lateinit var createdProductInfo: HashMap<String, Any>
    lateinit var adapter: FspRecyclerViewAdapter
    private lateinit var cache: Cache
    private val moshi = Moshi.Builder().build()
    /**
     * activityViewModels returns the host activity's instance, so the selectedFsp written here can
     * be read by any fragment of that activity that gets FSPViewModel the same way.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private var s_id = GeneralUtils.createUUID()
    /**
     * This is the page number sent as "page" by getFspApi; it starts at 1 and onLoadMore
     * increments it.
     */
    var mPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFspMegastoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cache must be set before getFspApi at the end of this method, because that request
        // reads user_id, mobile_token and store_id from it.
        cache = Cache.getInstance(requireContext())

        initObservers()
        // initRecyclerview creates adapter, and handleDataResult reads adapter.fspList, so both
        // setup calls come before the first request.
        initRecyclerview()
        initListeners()

        if (arguments != null) {
            if (requireArguments().containsKey("description") && requireArguments().containsKey("productRequest")) {
                val moshi = Moshi.Builder().build()
                val jsonPRequestAdapter = moshi.adapter(ProductRequest::class.java)
            }
        }

        // The request is asynchronous; its Loading, Success or DataError result arrives later in
        // handleDataResult.
        getFspApi(mPage)
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            callBackBtn()
        }

        // Accept opens SariFundTC with an empty pageflag. This fragment is hidden rather than
        // removed and the transaction goes on the back stack, so Back pops SariFundTC and shows
        // this list again with its state intact.
        binding.btnAccept.setOnClickListener {

            val bundle = Bundle()
            bundle.putString("pageflag", "")

            val fm = parentFragmentManager
            fm.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                add<SariFundTC>(R.id.fragment_container_view, SariFundTC.TAG, bundle)
                hide(this@FspListPageMegastore)
                addToBackStack(FspCreditApplicationForm.TAG)
            }

        }
    }

    /**
     * Calling this runnable finishes the host activity, so it can be passed to successPopup to
     * leave the screen once OK is pressed.
     */
    var returnRun = Runnable {
        callBackBtn()
    }

    private fun callBackBtn() {
        Timber.d(">>>>>>>>>>>>>")
        requireActivity().finish()
        // The transition is set after finish so that it applies to the activity's exit animation.
        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }

    /**
     * Every field in etCheck is checked before returning, so each blank field is flagged at once.
     * A field holding only spaces counts as blank because of trim. etCheck must be assigned before
     * this runs, or the lateinit access throws.
     */
    private fun verifyInputs() {
        var hadError = false

        for (e in etCheck) {
            if (e.text.toString().trim() == "") {
                e.error = "Must have a value"
                hadError = true
            }
        }

        if (hadError) {
            return
        }

        createSubmitProductRequest()
    }


    private fun createSubmitProductRequest() {
        createJsonForSubmit()
    }

    /**
     * The method builds a request map with company, user, warehouse and store values from the
     * cache, a fixed doc type, timestamps and a one-element skus list. It returns the SKU map,
     * which holds company and blank image, unit and price fields.
     */
    private fun createJsonForSubmit(): HashMap<String, String> {
        var jsonMap = HashMap<String, Any>()
        jsonMap["company"] = cache.getString("company")
        jsonMap["db_identifier"] = Constants.getDbIdentifier()
        jsonMap["user_id"] = cache.getString("user_id")
        jsonMap["warehouse_db_name"] = cache.getString("warehouse_db_name")
        jsonMap["db_doc_type"] = "Inventory Add"
        jsonMap["store_id"] = cache.getString("store_id")

        var jsonMap2 = HashMap<String, String>()

        jsonMap2["company"] = cache.getString("company")
        jsonMap2["image_url_icon50"] = ""
        jsonMap2["image_url_thumbnail"] = ""
        jsonMap2["image_url_a"] = ""
        jsonMap2["unit_value"] = ""
        jsonMap2["unit_equivalent"] = ""
        jsonMap2["price"] = ""

        // The Gson round trip turns the SKU map into a JsonObject, so skus holds JSON elements
        // rather than a Kotlin map.
        val json: JsonObject = Gson().fromJson(Gson().toJson(jsonMap2), object : TypeToken<JsonObject>() {}.type)
        val skusList = ArrayList<JsonObject>()
        skusList.add(json)

        jsonMap["skus"] = skusList

        jsonMap["dated_at"] = GeneralUtils.getTimestamp()
        jsonMap["created_at"] = GeneralUtils.getTimestamp()

        return jsonMap2
    }

    private fun initRecyclerview() {
        // The grid has two columns and scrolls vertically. It starts GONE, because the visible
        // state is carried by the linFsp and linNoFsp panels.
        mLayoutManager = GridLayoutManager(requireContext(), 2,GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility = View.GONE

        // The adapter starts with an empty list, and a tapped FspInfo goes to goToFspDetails.
        adapter = FspRecyclerViewAdapter(
            context,
            ArrayList(),
            "FspListPageMegastore"
        ) {
            goToFspDetails(it)
        }

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            // This only advances mPage when the scroll listener reports the end of the grid.
            override fun onLoadMore() {
                mPage++
            }
        }


        adapter.onAttachedToRecyclerView(binding.recyclerview)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    /**
     * The tapped FSP is sent to FspCreditApplicationForm as Gson JSON under "fsp". This fragment
     * is hidden and the transaction is added to the back stack, so Back returns to this list.
     */
    private fun goToFspDetails(it: FspInfo) {
        val bundle = Bundle()
        bundle.putString("fsp", Gson().toJson(it))

        val fm = parentFragmentManager
        fm.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left, R.anim.slide_out_to_left,
                R.anim.slide_in_to_right, R.anim.slide_out_to_right
            )
            add<FspCreditApplicationForm>(R.id.fragment_container_view, FspCreditApplicationForm.TAG, bundle)
            hide(this@FspListPageMegastore)
            addToBackStack(FspCreditApplicationForm.TAG)
        }
    }

    private fun initObservers() {
        this.observe(fspViewModel.liveDataAny, ::handleDataResult)
    }

    /**
     * Loading shows a progress dialog, and Success and DataError dismiss it. A DataError with a
     * null errorCode shows nothing. Success is ignored when data is null.
     */
    internal fun handleDataResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    this.requireActivity(),
                    false
                )
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                Timber.d("receives data from repo")
                if (resource.data != null) {
                    Timber.d(">>>${resource.data.actionFlag}")
                    val data = resource.data
                    if (data.actionFlag == AGREE_FSP) {
                        // The "token" check ignores case and runs first. A message such as
                        // "Invalid TOKEN" is only toasted, even if it also says success.
                        if (data.message != null && data.message.lowercase().contains("token")) {
                            Toast.makeText(
                                requireContext(),
                                data.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (data.message != null && data.message != "") {
                            Toast.makeText(
                                requireContext(),
                                data.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                            // contains is case-sensitive here. "Agreed successfully" is toasted
                            // and page mPage is fetched again, while "Success" is only toasted.
                            if(data.message.contains("success")){getFspApi(mPage)}
                        }
                    } else if (data.actionFlag == GET_FSP) {
                        // In GET_FSP, any non-empty message is toasted and the list is not read.
                        // Only a null or empty message leads to parsing j_return.
                        if (data.message != null && data.message.lowercase().contains("token")) {
                            Toast.makeText(
                                requireContext(),
                                data.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (data.message != null && data.message != "") {
                            Toast.makeText(
                                requireContext(),
                                data.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val jRetObj = data.j_return

                            val listMyData = Types.newParameterizedType(List::class.java, FspInfo::class.java)
                            val adapterMyData = moshi.adapter<List<FspInfo>>(listMyData)

                            val jsonAdapterMyData = moshi.adapter(List::class.java)
                            var jsonMyData = jsonAdapterMyData.toJson(jRetObj)
                            Timber.d("<>>>>>>>>>>>CONVERTED $jsonMyData")

                            // j_return arrives untyped, so it is written back to JSON with a raw
                            // List adapter and then read with the List<FspInfo> adapter to get
                            // typed entries. A null j_return (the literal null) reads as no entries.
                            var jsonParsed: List<FspInfo> = adapterMyData.fromJson(jsonMyData).orEmpty()

                            // Entries already in adapter.fspList come first. So list[0] is the
                            // adapter's first entry when it has any, and otherwise the first entry
                            // from this response.
                            val list = ArrayList<FspInfo>()
                            list.addAll(adapter.fspList)
                            list.addAll(jsonParsed)
                            Timber.d("list : ${list.size}")

                            // Only the first entry is used: with three entries, list[0] becomes
                            // selectedFsp and drives applyFspView. With none, the no-FSP panel is
                            // shown.
                            if (list.size > 0) {
                                if (list.size == 1) {
                                    fspViewModel.selectedFsp = list[0]
                                    applyFspView(list[0])
                                } else {
                                    fspViewModel.selectedFsp = list[0]
                                    applyFspView(list[0])
                                }
                            } else {
                                binding.linFsp.visibility = View.GONE
                                binding.linNoFsp.visibility = View.VISIBLE
                            }

                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let { fspViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    /**
     * Both panels are hidden first so that at most one ends up visible. If is_accepted is true but
     * there is no repayment center, the no-FSP panel is shown. If is_accepted is false or null,
     * the FSP panel is shown.
     */
    private fun applyFspView(it: FspInfo) {
        binding.linNoFsp.visibility = View.GONE
        binding.linFsp.visibility = View.GONE

        Timber.d(">>>>> ${Gson().toJson(it)}")
        // An accepted FSP with a repayment center replaces this fragment with the transaction
        // history and passes the FSP
        // as JSON under "fsp". No back-stack entry is added, so Back does not return here.
        if (it.is_accepted != null && it.is_accepted == true && it.repayment_center_id != null) {
            val bundle = Bundle()
            bundle.putString("fsp", Gson().toJson(it))

            val fm = parentFragmentManager
            fm.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left, R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right, R.anim.slide_out_to_right
                )

                replace(R.id.fragment_container_view, FspTransactionMegaHistory::class.java, bundle)
            }
        } else if (it.is_accepted != null && it.is_accepted == true && it.repayment_center_id == null) {
            binding.linNoFsp.visibility = View.VISIBLE
        } else {
            binding.linFsp.visibility = View.VISIBLE
        }
    }


    /**
     * The dialog cannot be cancelled by Back or an outside touch, so OK is the only way out. The
     * runnable runs before the dialog is dismissed, and strReturn goes on its own line after the
     * fixed text.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_order_received_check))
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n$strReturn")
            .setPositiveButton("OK") { dialogInterface, i ->
                runnable.run()
                dialogInterface.dismiss()
            }
        alertDialogBuilder.show()
    }

    /**
     * setCancelable(false) leaves Retry as the only way out of this dialog. Pressing it runs
     * runnable1 and then dismisses, and strReturn is shown after "Error :".
     */
    fun retryPopup(runnable1: Runnable, runnable2: Runnable, strReturn: String, callFlag: String?) {
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_cross))
            .setCancelable(false)
            .setTitle("Failed")
            .setMessage("Unable to submit your Request.\nError : $strReturn")
            .setPositiveButton("Retry") { dialogInterface, i ->
                runnable1.run()
                dialogInterface.dismiss()
            }

        alertDialogBuilder.setOnCancelListener {

        }
        alertDialogBuilder.show()

    }

    /**
     * All values are sent as strings, with a fixed page size of 20 and mobile set to "1". Setting
     * actionFlag to GET_FSP makes handleDataResult route the reply to its GET_FSP branch.
     */
    private fun getFspApi(page: Int) {
        var data = HashMap<String, String>()
        data["user_id"] = cache.getString("user_id")
        data["token"] = cache.getString("mobile_token")
        data["db_identifier"] = Constants.getDbIdentifier()
        data["mobile"] = "1"
        data["page"] = page.toString()
        data["limit"] = "20"
        data["actionFlag"] = GET_FSP
        data["store_id"] = cache.getString("store_id")

        fspViewModel.getFsp(data)
    }

}
