/*
 * Shows an asset list for the user to pick one asset. It loads the list through the
 * activity-scoped AssetManagementViewModel and hands the choice back to the fragment given to the
 * injected constructor. onViewCreated derives the title flag from the arguments, subscribes to the
 * asset, customer and toast LiveData, builds the views and sends a first select_asset request; on
 * pages whose flag contains "stores" it also fetches the customer list for the store picker.
 * Changes to the spinners, a swipe refresh and the store picker all lead to getAsset, whose result
 * arrives in handleAssetResult and replaces or extends the adapter's items. A row tap stores the
 * asset in the view model through assetDetails, and Done passes it on with setAsset.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetSelectionBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class AssetSelection() : Hilt_AssetSelection(), AssetSelectionReclerviewAdapter.AdapterCallback {

    /**
     * Recreated by the store picker each time a customer is picked or dropped; the search filter
     * and the result handler always reach the list through this field, so they use the newest
     * instance.
     */
    lateinit var adapter: AssetSelectionReclerviewAdapter
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    private lateinit var binding: FragmentAssetSelectionBinding
    private val assetManagementViewModel: AssetManagementViewModel by activityViewModels()
    /**
     * Only 1 is ever assigned; any other value would make handleAssetResult append the received
     * rows to the current items instead of replacing them.
     */
    private var page: Int = 1
    /**
     * Title text built in onViewCreated; when it contains "stores" in any case, the customer
     * picker is shown and getAsset sends the picked customer id.
     */
    lateinit var pageFlag: String
    private lateinit var dbHelper: DBHelper
    private lateinit var cache: Cache
    private lateinit var moshi: Moshi

    /**
     * Set only by the injected constructor; Done calls setAsset on it, so a fragment built without
     * that constructor must not reach that tap.
     */
    lateinit var callback: FragmentCallback

    /**
     * True from view creation until the first asset result or error arrives; while it is true the
     * spinner listeners skip reloading, so the selection callbacks fired when their adapters are
     * attached send no extra requests.
     */
    var fromViewCreated = true

    // The no-argument constructor lets the system recreate the fragment; the callback cannot be kept
    // in the arguments, so a recreated fragment has none.
    @Inject constructor(fragment: Fragment) : this() {
        // A host that does not implement FragmentCallback fails here with a ClassCastException
        // carrying a new message.
        try {
            callback = fragment as FragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement throwback")
        }
    }

    /**
     * Implemented by the host fragment; setAsset is called on Done after the picked asset has been
     * stored in the view model.
     */
    interface FragmentCallback {
        fun setAsset()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssetSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Argument "Stores" gives "Stores " plus the current title text, any other non-empty value
        // keeps the current title text, and a missing or empty argument gives "", which then
        // blanks the title below; requireArguments throws if no bundle was set.
        pageFlag = requireArguments().let {
            if(it.getString("pageFlag")!=null && it.getString("pageFlag").toString() != ""){
                val filterStore = it.getString("pageFlag").toString().lowercase()
                if (filterStore.contains("stores")) {
                    "Stores ${binding.tvAssetSelectTitle.text}"
                } else {
                    "${binding.tvAssetSelectTitle.text}"
                }

            }else {
                ""
            }

        }

        observe(assetManagementViewModel.selectAssetLiveData, ::handleAssetResult)

        observe(assetManagementViewModel.selectCustomerLiveData, ::handleCustomer)

        observeToast(assetManagementViewModel.showToast)

        assetManagementViewModel.clearSelectedAsset()

        // cache and dbHelper must exist before the init calls and getAsset below, which read the
        // cached token and ids and the stored asset statuses.
        cache = Cache.getInstance(requireContext())

        moshi = Moshi.Builder().build()

        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())

        binding.tvAssetSelectTitle.text = pageFlag

        // Set before the spinners are built so that their first selection callbacks are ignored;
        // handleAssetResult and the error path clear it.
        fromViewCreated = true
        initRecyclerview()
        initSwipeContainer()
        initOnClick()
        initSpinner()
        initEditText()

        getAsset(page)

        // The customer list comes back through handleCustomer and fills the store picker.
        if(pageFlag.lowercase().contains("stores")){
            fetchCustomer()
        }
    }

    /**
     * Toast events from the view model are shown on this fragment's root view, scoped to this
     * fragment's lifecycle.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        val view = binding.root
        val lifecycleOwner = this@AssetSelection
        view.showToast(lifecycleOwner,event,0)
    }
    /**
     * Loading shows a blocking progress dialog; Success and DataError dismiss it and stop the
     * swipe refresh indicator.
     */
    fun handleAssetResult(resource : Resource<DynamicResponseAny?>){
        when(resource){
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false

                val result = resource.data

                if(result != null ){
                    // Only results tagged select_asset change the list; any other tag is ignored
                    // after the dialog is dismissed.
                    if(result.actionFlag == "select_asset"){
                        // Any earlier pick is dropped whenever a list result arrives.
                        assetManagementViewModel.selectedAsset = Assets()
                        if(result.status == "success" || (result.j_return?.size ?: 0) > 0){
                            var temp: List<Map<String, Any?>>? = result.j_return
                            // With status "All", rows are sorted by status and then again by
                            // asset_report_status; sortedWith is stable, so the final order is by
                            // asset_report_status, with ties kept in status order. Both sorts
                            // depend only on the status spinner.
                            if(binding.spinnerAssetSelectStatus.selectedItem == "All"){
                                temp = result.j_return?.sortedWith(object : Comparator<Map<String, Any?>> {

                                    override fun compare(o1: Map<String, Any?>, o2: Map<String, Any?>):
                                            Int  = compareValues(o1["status"]as Comparable<*>,o2["status"] as Comparable<*>)})
                            }
                            if(binding.spinnerAssetSelectStatus.selectedItem == "All"){
                                temp = temp?.sortedWith(object : Comparator<Map<String, Any?>> {

                                    override fun compare(o1: Map<String, Any?>, o2: Map<String, Any?>):
                                            Int = compareValues(o1["asset_report_status"]as Comparable<*>,o2["asset_report_status"] as Comparable<*>)})
                            }
                            // The raw maps are turned into JSON and read back so that Moshi builds
                            // typed Assets objects from them.
                            val listJson = moshi.adapter(List::class.java).toJson(temp)
                            Timber.d("<>>>>>>>>>>>CONVERTED ${listJson}")
                            val listType = Types.newParameterizedType(MutableList::class.java, Assets::class.java)
                            val jsonAdapter: JsonAdapter<List<Assets>> = moshi.adapter(listType)
                            val data = jsonAdapter.fromJson(listJson)

                            // Page 1 replaces the list; any other page appends to it, e.g. 10
                            // shown plus 5 received gives 15.
                            val newData = ArrayList<Assets>()
                            if(page != 1){
                                newData.addAll(adapter.getItems())
                            }
                            newData.addAll(data!!)
                            adapter.updateItems(newData)
                            // First result handled, so from now on the spinner changes trigger
                            // reloads.
                            fromViewCreated = false
                        }else if(result.j_return?.size ?:0 <= 0){
                            fromViewCreated = false
                            adapter.updateItems(arrayListOf())
                        }
                    }



                }



            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                // An error also ends the start-up phase, so the spinners can still retry after a
                // failed first load.
                fromViewCreated =false
                if(resource.errorCode != null){
                    assetManagementViewModel.showToastMessage(resource.errorCode)
                }

            }
            else -> {}
        }
    }

    /**
     * Both customer requests report through one LiveData; the returned list carries the request's
     * action flag as an entry, which is removed here from the list itself to tell the two apart.
     */
    fun handleCustomer(resource : Resource<ArrayList<String>?>){
        when(resource){
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                if(resource.data != null){
                    if(resource.data.contains("get_customer_instore")){
                        val list = resource.data
                        list.remove("get_customer_instore")
                        assetManagementViewModel.customerList = list
                        initAutoCompleteTextView(list)
                    }
                    // After the marker is removed, the first entry is taken as the customer id, so
                    // the list must hold at least one more entry; page 1 is then reloaded,
                    // filtered by that id in getAsset.
                    if(resource.data.contains("get_customer_id")){
                        val list = resource.data
                        list.remove("get_customer_id")
                        assetManagementViewModel.customerID = list[0]
                        Timber.d("customerID>>>"+assetManagementViewModel.customerID)
                        page = 1

                        getAsset(page)
                    }
                }



            }
            is Resource.DataError -> {
                if(resource.errorCode != null){
                    assetManagementViewModel.showToastMessage(resource.errorCode)
                }

            }
            else -> {}
        }
    }

    /**
     * The list starts empty, with the false flag that the store picker also uses once no customer
     * is picked; onLoadMore does nothing, so scrolling to the end starts no further request.
     */
    private fun initRecyclerview(){
        val layoutManager = LinearLayoutManager(requireContext())
        binding.assetSelectRecyclerview.layoutManager = layoutManager

        adapter = AssetSelectionReclerviewAdapter(arrayListOf(),this@AssetSelection,pageFlag,false)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore() {
            }
        }

        adapter.onAttachedToRecyclerView(binding.assetSelectRecyclerview)
        binding.assetSelectRecyclerview.adapter = adapter
        binding.assetSelectRecyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)

    }

    /**
     * Pull-to-refresh resets the scroll listener's state and reloads page 1 with the current
     * spinner and customer filters.
     */
    private fun initSwipeContainer(){
        binding.swipeContainer.setOnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            page = 1
            getAsset(1)
        }

        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red
        )
    }

    private fun initOnClick(){
        // Back leaves without a selection, using the same slide animation as Done.
        binding.linAssetBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
        }
        binding.btnDoneAssetSelect.setOnClickListener {
            // Nothing is passed back while selectedAsset's size field is null or empty; otherwise
            // the host is told through setAsset and this screen is popped.
            if(assetManagementViewModel.selectedAsset.size.isNullOrEmpty()){
                assetManagementViewModel.showToastMessageString("No selected Asset")
            }else{
                callback.setAsset()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
            }

        }
        // The chosen label becomes the search hint, and initEditText passes the hint text to
        // adapter.getFilter, so the hint picks the field searched; clearing the text first runs
        // the filter again with an empty query.
        binding.filterSearch.setOnClickListener {
            val selections =  arrayOf<CharSequence>("Barcode","Serial Number")
            val builder = AlertDialog.Builder(requireContext())

            builder.setTitle("Set Filter")

            builder.setItems(selections){ dialog ,selection ->
                binding.etSearchBarcodeSerial.setText("")
                binding.etSearchBarcodeSerial.setHint("Search ${selections[selection]}")
            }

            builder.show()
        }
    }

    /**
     * Status choices are "Not Confirmed", "All", then the stored statuses in sorted order;
     * getAsset sends "Not Confirmed" as an empty status and sends no status key for "All".
     */
    private fun initSpinner(){
        val arrayList_status = ArrayList<String>()
        arrayList_status.add("Not Confirmed")
        arrayList_status.add("All")

        arrayList_status.addAll(dbHelper.assetStatus.sorted())


        val adapter_status = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayList_status
        )
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAssetSelectStatus.adapter = adapter_status
        // With state saving off, a recreated view starts again at the first item rather than at a
        // restored choice.
        binding.spinnerAssetSelectStatus.isSaveEnabled = false

        binding.spinnerAssetSelectStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(fromViewCreated == false){
                    page = 1
                    getAsset(page)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // The head-office status spinner follows the same rules: "Not yet reported" is sent as an
        // empty asset_report_status and "All" sends no such key.
        val arrayList_status2 = ArrayList<String>()
        arrayList_status2.add("Not yet reported")
        arrayList_status2.add("All")
        arrayList_status2.addAll(resources.getStringArray(R.array.ho_status))


        val adapter_status2 = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayList_status2
        )
        adapter_status2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAssetSelectHoStatus.adapter = adapter_status2
        binding.spinnerAssetSelectHoStatus.isSaveEnabled = false

        binding.spinnerAssetSelectHoStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(fromViewCreated == false){
                    page = 1
                    getAsset(page)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    /**
     * Fills the store picker with entries of the form "code ~ customer name", and reloads assets
     * as a customer is picked or dropped; the grey background tint serves as the marker that the
     * current text is a picked entry.
     */
    private fun initAutoCompleteTextView(arrayList: ArrayList<String>) {
        binding.actvAssetSelectStore.isSaveEnabled = false
        binding.actvAssetSelectStore.visibility = View.VISIBLE

        val storeAdapter = StoresAutoCompleteAdapter(
            requireContext() ,
            android.R.layout.simple_spinner_item,
            arrayList
        )
        storeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.actvAssetSelectStore.setAdapter(storeAdapter)
        binding.actvAssetSelectStore.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
               // isPerformingCompletion is true only while the text is being replaced by an entry
               // picked from the dropdown.
               if(binding.actvAssetSelectStore.isPerformingCompletion){
                   val newData = ArrayList<Assets>()
                   adapter = AssetSelectionReclerviewAdapter(newData,this@AssetSelection,pageFlag, true)
                   adapter.onAttachedToRecyclerView(binding.assetSelectRecyclerview)
                   binding.assetSelectRecyclerview.adapter = adapter

                   assetManagementViewModel.selectedCustomer = binding.actvAssetSelectStore.text.toString()
                   // the selected entry has the form "code ~ customer name"
                   val customer = binding.actvAssetSelectStore.text.toString().split(" ~ ")
                   binding.actvAssetSelectStore.backgroundTintList = requireContext().resources.getColorStateList(R.color.bg_grey_light,null)
                   val param = HashMap<String, String>()
                   param["company"] = Constants.getDbIdentifier()
                   param["actionFlag"] = "get_customer_id"
                   // Splitting "A001 ~ Corner Shop" gives code "A001" and name "Corner Shop"; text
                   // without " ~ " would have no second part and fail here.
                   param["code"] = customer[0]
                   param["customerName"] = customer[1]
                   // The id comes back under the get_customer_id marker in handleCustomer, which
                   // then reloads page 1 for that customer.
                   assetManagementViewModel.selectCustomerInstoreAll(param)
                   Timber.d("customer>>>"+customer[0]+" ~ "+customer[1])
               }else if(assetManagementViewModel.customerID != "" || assetManagementViewModel.selectedCustomer != ""){
                   binding.actvAssetSelectStore.backgroundTintList = null
                   assetManagementViewModel.customerID = ""
                   assetManagementViewModel.selectedCustomer = ""
                   val newData = ArrayList<Assets>()
                   adapter = AssetSelectionReclerviewAdapter(newData,this@AssetSelection,pageFlag, false)
                   adapter.onAttachedToRecyclerView(binding.assetSelectRecyclerview)
                   binding.assetSelectRecyclerview.adapter = adapter

                   Timber.d("customer>>>"+assetManagementViewModel.customerID)
                   page = 1
                   getAsset(page)
               }else{
                   binding.actvAssetSelectStore.backgroundTintList = null
               }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        // When the picker loses focus, text that has no tint is removed; that setText call runs
        // the watcher again and reaches its branch for no pick.
        binding.actvAssetSelectStore.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // text that was typed but not picked from the list is discarded
                if(binding.actvAssetSelectStore.backgroundTintList == null){
                    binding.actvAssetSelectStore.setText("")
                }
            }
        }
    }

    /**
     * The default hint matches the dialog's first choice; each text change is handed to the
     * adapter's filter for the field named in the hint.
     */
    private fun initEditText(){
        binding.etSearchBarcodeSerial.isSaveEnabled = false
        binding.etSearchBarcodeSerial.setHint("Search Barcode")
        binding.etSearchBarcodeSerial.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    adapter.getFilter(binding.etSearchBarcodeSerial.hint.toString()).filter(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

    }

    /**
     * Asks for the store customer list; the reply is handled under the get_customer_instore marker
     * in handleCustomer.
     */
    private fun fetchCustomer(){
        val param = HashMap<String, String>()
        param["company"] = Constants.getDbIdentifier()
        param["actionFlag"] = "get_customer_instore"
        assetManagementViewModel.selectCustomerInstoreAll(param)
    }

    /**
     * Builds the select_asset request from the cached credentials, both spinners and the customer
     * filter; the result arrives in handleAssetResult.
     */
    private fun getAsset(page: Int) {
        val param = HashMap<String, String>()
        param["db_identifier"] = Constants.getDbIdentifier()
        param["token"] = cache.getString("mobile_token")
        param["user_id"] = cache.getString("user_id")
        param["mobile"] = "1"


        // E.g. status "Active" is sent as is, "Not Confirmed" as "" and "All" leaves the key out;
        // the head-office spinner below maps its values the same way.
        if (binding.spinnerAssetSelectStatus.selectedItem.toString() != "All") {
            param["status"] = binding.spinnerAssetSelectStatus.selectedItem.toString()
            if (binding.spinnerAssetSelectStatus.selectedItem.toString() == "Not Confirmed") {
                param["status"] = ""
            }
        }
        if (binding.spinnerAssetSelectHoStatus.selectedItem.toString() != "All") {
            param["asset_report_status"] = binding.spinnerAssetSelectHoStatus.selectedItem.toString()
            if (binding.spinnerAssetSelectHoStatus.selectedItem.toString() == "Not yet reported") {
                param["asset_report_status"] = ""
            }
        }

        param["action_flag"] = "select_asset"

        // with the kabisig policy assets are filtered by the cached customer, otherwise by store
        if(PolicyChecker.policy.kabisig !=null && PolicyChecker.policy.kabisig == "true"){
            param["customer_id"] = cache.getString("customer_id")
        }else{
            param["store_id"] = cache.getString("store_id")
            param["customer_id"] = ""

            // On a stores page with no customer picked, customer_id is "all"; off stores pages it
            // stays "" and only store_id filters.
            if(pageFlag.lowercase().contains("stores")){
                    param["customer_id"] = assetManagementViewModel.customerID
                    if (assetManagementViewModel.customerID == "") {
                        param["customer_id"] = "all"

                    }
            }
        }

        assetManagementViewModel.selectAsset(param)
    }


    /**
     * Called by the adapter when a row is chosen; Done later reads this value from the view model.
     */
    override fun assetDetails(asset: Assets) {
        Timber.d("asset to>>>"+ Gson().toJson(asset))
        assetManagementViewModel.selectedAsset = asset
    }

    /**
     * Returns the first customer entry containing isrCode as a substring, or "" if none; "A1"
     * would also match "A10 ~ ...". customerList is filled only on stores pages, so the !! fails
     * elsewhere.
     */
    override fun getCustomer(isrCode: String) : String{
        assetManagementViewModel.customerList!!.forEach {
            if(it.contains(isrCode)){
                return it
            }
        }
        return ""
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The view model is shared with the activity and outlives this fragment, so the select-asset
     * LiveData is cleared when the fragment is destroyed; otherwise a later instance could be
     * handed this screen's last result on subscribing.
     */
    override fun onDestroy() {
        super.onDestroy()
        assetManagementViewModel.clearSelectAssetLiveDatas()
    }
}
