/*
 * Shows the store's assets in a searchable, swipe-to-refresh list and keeps a local table of asset
 * types in step with the server, working through the activity-shared AssetManagementViewModel.
 * onViewCreated registers the observers, builds the cache, Moshi and DBHelper, sets up the views,
 * then requests the asset master list and the asset types; a swipe refresh repeats both requests.
 * handleAssetResult routes each response by its actionFlag: asset rows become Assets for the
 * adapter, and asset-type rows replace the contents of the asset_types table. Tapping an item
 * opens AssetMasterDetails over this fragment, and that screen can call reloadPage to fetch the
 * list again.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetMasterBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.ProgressDialogUtils
import timber.log.Timber

class AssetMaster : Fragment(), AssetMasterReclerviewAdapter.AdapterCallback,
    AssetMasterDetails.FragmentCallback {

    private lateinit var binding: FragmentAssetMasterBinding
    private lateinit var cache : Cache
    private lateinit var moshi : Moshi
    private lateinit var dbHelper: DBHelper
    /**
     * Scoped to the activity, so every fragment of this activity that uses activityViewModels gets
     * this same instance.
     */
    private val assetManagementViewModel:AssetManagementViewModel by activityViewModels()
    /**
     * Assigned in initComponents; handleAssetResult and the search watcher both use it, so
     * initComponents must run before the first result or keystroke arrives.
     */
    lateinit var adapter:AssetMasterReclerviewAdapter

    companion object{
        /**
         * GET_ASSET_MASTER is sent as action_flag by getAsset and matched against the response's
         * actionFlag in handleAssetResult to pick the branch.
         */
        const val ASSET_MASTER = "Asset Master"
        const val GET_ASSET_MASTER = "get_asset_master"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAssetMasterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("ASSET MASTER>>>>>>>>>>>>>>>>>>")
        // The observers are registered before initComponents runs, and handleAssetResult depends
        // on adapter and binding being ready.
        observe(this, assetManagementViewModel.selectAssetLiveData, ::handleAssetResult)
        observeToast(assetManagementViewModel.showToast)
        cache = Cache.getInstance(requireContext())
        moshi = Moshi.Builder().build()
        dbHelper = DBHelper.getInstance(Constants.getMPID(), requireContext())
        initComponents()
        getAsset()
        assetManagementViewModel.getAssetType(cache)
    }


    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    fun handleAssetResult(result: Resource<DynamicResponseAny>) {
        when(result){
            is Resource.Loading -> {
                // Both the Success and the error branches dismiss this dialog and stop the swipe
                // spinner, so no request leaves either one showing.
                ProgressDialogUtils.showDialog(
                    "Loading.. Please wait..",
                    requireActivity(),
                    false
                )
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                with(result.data) {
                    when(result.data?.actionFlag){

                        AssetMaster.GET_ASSET_MASTER -> {
                            // Either check is enough: a "success" status is accepted even when
                            // j_return is empty or null, and a non-empty j_return is accepted
                            // whatever the status.
                            if (this?.status.equals("success") || (this?.j_return != null && this?.j_return?.size!! > 0)) {
                                // Writes j_return back out as JSON text and parses it again as
                                // List<Assets>, turning the generic parsed rows into typed Assets
                                // objects.
                                val converted = moshi.adapter(List::class.java).toJson(result.data?.j_return)
                                Timber.d("<>>>>>>>>>>>CONVERTED $converted")
                                val moshiList = Types.newParameterizedType(List::class.java, Assets::class.java)
                                val moshiAdapterList = moshi.adapter<List<Assets>?>(moshiList)
                                val itemsList = moshiAdapterList.fromJson(converted)

                                // Passes a new list holding the parsed items, with orEmpty giving
                                // an empty list when parsing yields null.
                                adapter.updateItems(ArrayList<Assets>().apply { addAll(itemsList.orEmpty()) })
                            }
                        }

                        "get_asset_type" -> {
                            // Asset types are stored only when rows came back, so an empty
                            // response leaves the existing table as it was.
                            if(this?.j_return != null && this?.j_return?.size!! > 0) {
                                val listType = object : TypeToken<ArrayList<JsonObject>>() {}.type
                                val assetTypes = Gson().fromJson<ArrayList<JsonObject>>(
                                    Gson().toJson(this?.j_return),listType).also {
                                    // The table is truncated before the insert so that it holds
                                    // only the latest server list and no rows left over from an
                                    // earlier sync.
                                    dbHelper.truncateTable("asset_types")
                                    dbHelper.insertAssetTypes(it)
                                }

                                Timber.d("assetTypes>>>>${Gson().toJson(assetTypes)}")
                            }
                        }
                    }
                }
            }

            else -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                // A failure without an errorCode shows no toast at all.
                result.errorCode.let {
                    if(it != null) {
                        assetManagementViewModel.showToastMessage(
                            it
                        )
                    }
                }
            }
        }
    }





    private fun initComponents() {
        binding.assetMasterRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        adapter = AssetMasterReclerviewAdapter(ArrayList<Assets>(), this)
        adapter.onAttachedToRecyclerView(binding.assetMasterRecyclerview)
        binding.assetMasterRecyclerview.adapter = adapter
        binding.swipeContainer.setOnRefreshListener {
            getAsset()
            assetManagementViewModel.getAssetType(cache)
        }

        binding.swipeContainer.setColorSchemeResources(R.color.base_blue, R.color.base_green, R.color.orange, R.color.red)


        // Turning off state saving stops the search text from being restored when the view is
        // recreated, so the list does not come back already filtered.
        binding.etSearchBarcodeSerial.isSaveEnabled = false
        binding.etSearchBarcodeSerial.hint = "Search Barcode"
        binding.etSearchBarcodeSerial.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The filter mode is read from the hint text: "Search Barcode" by default, or
                // "Search Serial Number" after it is picked in the filter dialog.
                adapter.getFilter(binding.etSearchBarcodeSerial.hint.toString()).filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        binding.linAssetBtnBack.setOnClickListener {
            // Back closes the whole activity rather than popping a fragment from the back stack.
            requireActivity().finish()
            requireActivity().overridePendingTransition( R.anim.to_right, R.anim.to_left )
        }
        binding.filterSearch.setOnClickListener {
            val listItems = arrayOf<CharSequence>("Barcode", "Serial Number")

            val mBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            mBuilder.setTitle("Set Filter")

            mBuilder.setItems(listItems, DialogInterface.OnClickListener { dialog, which ->
                binding.etSearchBarcodeSerial.setText("")
                binding.etSearchBarcodeSerial.hint = "Search ${listItems[which]}"
            })


            mBuilder.show()
        }
    }

    private fun getAsset(){
        val params = HashMap<String, String>()

        // Request parameters for the asset list; the token, user and store come from the cache,
        // and customer_id is sent as an empty string.
        params["db_identifier"] = Constants.getDbIdentifier()
        params["token"] = cache.getString(Cache.CACHE_TOKEN)
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["mobile"] = "1"

        params["action_flag"] = GET_ASSET_MASTER
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["customer_id"] = ""

        assetManagementViewModel.selectAsset(params)
    }

    override fun onItemClick(asset: Assets) {
        // Stores this fragment on AssetMasterDetails so the details screen can reach it through
        // the FragmentCallback methods, such as reloadPage.
        AssetMasterDetails.fragment = this
        val assetInventoryDetails = AssetMasterDetails()
        val bundle = Bundle()
        bundle.putParcelable("asset", asset)
        assetInventoryDetails.arguments = bundle
        val fragmentManager = requireActivity().supportFragmentManager.beginTransaction()
        fragmentManager.setCustomAnimations(R.anim.from_right_to_left, R.anim.from_left_to_right)
        // Adding the details screen and hiding this fragment, rather than replacing it, keeps this
        // view and its list alive; popping the back stack entry brings them back.
        fragmentManager.add(R.id.fragment_container_view, assetInventoryDetails)
        fragmentManager.addToBackStack(AssetMasterDetails::class.simpleName)
        fragmentManager.hide(this)
        requireActivity().overridePendingTransition( R.anim.from_right_to_left, R.anim.from_left_to_right )
        fragmentManager.commit()
    }

    /**
     * Reloads only the asset list; the asset types are fetched again only in onViewCreated and on
     * a swipe refresh.
     */
    override fun reloadPage() {
        getAsset()
    }

}
