/*
 * Shows one asset passed in the fragment arguments and lets the user change its asset type through
 * a spinner, using the activity-scoped AssetManagementViewModel. onViewCreated reads the asset,
 * observes the update and asset-type results, then requests the type list. Only when that list
 * arrives does initComponents fill the fields, build the spinner and wire the buttons. Submitting
 * sends Cache values and the chosen type to the view model. A successful response carrying the
 * matching action flag pops the back stack and calls the callback taken from the companion's
 * fragment at construction.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetMasterDetailsBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.ProgressDialogUtils
import timber.log.Timber

class AssetMasterDetails : Fragment() {

    /**
     * activityViewModels returns the instance scoped to the hosting activity, so other fragments
     * of that activity that use activityViewModels get the same view model and its LiveData.
     */
    private val assetManagementViewModel: AssetManagementViewModel by activityViewModels()
    private lateinit var binding: FragmentAssetMasterDetailsBinding
    /**
     * Null until onViewCreated reads it, and later methods dereference it with !!, so they must
     * run after that point.
     */
    var asset: Assets? = null
    private lateinit var cache: Cache
    /**
     * Starts empty and is replaced, not appended to, by each list delivered to handleAssetTypes.
     */
    private lateinit var assetTypes : ArrayList<String>
    /**
     * Left uninitialized when the companion fragment is null at construction, which is why
     * handleUpdateAsset checks isInitialized before calling it.
     */
    lateinit var callback: FragmentCallback


    init {
        // The fragment set in the companion must implement FragmentCallback
        try {
            // This cast runs while the fragment is being constructed, so the companion's fragment
            // must be assigned before an instance is created for the callback to be set.
            if (fragment != null) {
                callback = fragment as FragmentCallback
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Fragment must implement throwback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssetMasterDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the asset as a Parcelable under the "asset" key, so the arguments bundle must hold
        // that entry before the view is created.
        asset = arguments!!.getParcelable("asset")
        Timber.d("ASSET MASTER DETAILS>>>>>>>>>>>>${Gson().toJson(asset)}")

        // Both observers are registered before getAssetTypes runs, so the result of that request
        // has a handler to reach.
        observe(assetManagementViewModel.selectAssetLiveData, ::handleUpdateAsset)

        observe(assetManagementViewModel.assetTypesLiveData, ::handleAssetTypes)

        // The cache must be ready before any submit, because updateAssetType reads the user id,
        // token and store id from it.
        cache = Cache.getInstance(requireContext())

        assetTypes = ArrayList<String>()

        getAssetTypes()
    }

    /**
     * Acts on a response only when its actionFlag equals UPDATE_ASSET_TYPE. On success the screen
     * closes and reloadPage runs; any other status just shows the message. Loading shows a
     * non-cancelable dialog, and other states dismiss it and toast the error code if present.
     */
    private fun handleUpdateAsset(it: Resource<DynamicResponseAny>) {
        when(it) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val localData = it.data
                localData?.let { dataList ->
                    if (dataList.actionFlag.equals(UPDATE_ASSET_TYPE)) {
                        assetManagementViewModel.showToastMessageString(dataList.message!!)
                        Timber.d("return asset type>>>${Gson().toJson(dataList)}")
                        // contains is case-sensitive, so a status of "update success" passes but
                        // "Success" does not.
                        if(dataList.status != null && dataList.status?.contains("success") == true) {
                            requireActivity().supportFragmentManager.popBackStack()
                            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)

                            if (::callback.isInitialized) {
                                callback.reloadPage()
                            }
                        }
                    }
                }
            }
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            else -> {
                ProgressDialogUtils.dismissDialog()
                it.errorCode?.let { errorCode ->
                    assetManagementViewModel.showToastMessage(errorCode)
                }
            }
        }
    }

    /**
     * Each Success with a non-null list triggers initComponents again, which rebuilds the adapter
     * and re-attaches every listener. Loading and errors are only logged.
     */
    private fun handleAssetTypes(it: Resource<ArrayList<String>>) {
        when(it) {
            is Resource.Success -> {
                val localData = it.data
                localData?.let { assetDataList ->
                    Timber.d("assetTypes>>>${Gson().toJson(assetDataList)}")
                    assetTypes = assetDataList
                    initComponents()
                }
            }
            is Resource.Loading -> {
                Timber.d("loading getting DB>>>>>>")
            }
            else -> {
                it.errorCode?.let { error ->
                    Timber.d("error getting DB>>>>>>${Gson().toJson(error)}")
                }
            }
        }
    }

    private fun getAssetTypes() {
        assetManagementViewModel.fetchAssetTypes()
    }

    private fun initComponents() {
        applyData()
        val assetTypesAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item, assetTypes)
        assetTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerAssetType.adapter = assetTypesAdapter

        // An empty asset_type selects the first entry. Otherwise the matching string's position is
        // used: with types ["Chiller", "Rack"] and asset_type "Rack", position 1 is selected.
        asset!!.let { asset ->
            if (asset.asset_type.equals("")){
                binding.spinnerAssetType.setSelection(0)
            }else{
                binding.spinnerAssetType.setSelection(assetTypesAdapter.getPosition(asset.asset_type))
            }
        }

        binding.linAssetBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // Switches to edit mode by hiding the read-only type text and the edit button, and showing
        // the spinner with the cancel and submit row.
        binding.btnEdit.setOnClickListener {
            binding.btnEdit.visibility = View.GONE
            binding.assetType.visibility = View.GONE

            binding.linCancelSubmit.visibility = View.VISIBLE
            binding.spinnerAssetType.visibility = View.VISIBLE
        }

        // Reverses edit mode and resets the spinner to the asset's stored type, so an unsent
        // choice is discarded.
        binding.btnCancel.setOnClickListener {
            binding.btnEdit.visibility = View.VISIBLE
            binding.assetType.visibility = View.VISIBLE

            binding.linCancelSubmit.visibility = View.GONE
            binding.spinnerAssetType.visibility = View.GONE
            asset!!.let { asset ->
                if (asset.asset_type.equals("")){
                    binding.spinnerAssetType.setSelection(0)
                }else{
                    binding.spinnerAssetType.setSelection(assetTypesAdapter.getPosition(asset.asset_type))
                }
            }
        }

        // Compares the selected item's text with the stored type. If they are equal there is
        // nothing to send, so no request is made.
        binding.btnSubmit.setOnClickListener {
            if(asset != null) {
                if(binding.spinnerAssetType.selectedItem.toString() == asset!!.asset_type) {
                    assetManagementViewModel.showToastMessageString("No changes have been made yet.")
                } else {
                    updateAssetType()
                }
            } else {
                assetManagementViewModel.showToastMessageString("Something went wrong. Please try again later.")
            }
        }

    }

    /**
     * Copies the asset's fields into the views. Because only initComponents calls it, the fields
     * stay blank until the asset types arrive.
     */
    private fun applyData() {
        asset!!.let {
            binding.size.setText(it.size)
            binding.brand.setText(it.brand)
            binding.barcode.setText(it.barcode)
            binding.serialNumber.setText(it.serial_number)
            binding.assetType.setText(it.asset_type)
            binding.address.setText(it.address)
            binding.isrCode.setText(it.isr_code)
            binding.isrName.setText(it.isr_name)
        }
    }

    /**
     * Builds the request from cached session values and the selected type. action_flag is the same
     * constant handleUpdateAsset filters on, and asset_id must be non-null.
     */
    private fun updateAssetType() {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["store_id"] = cache.getString("store_id")
        params["action_flag"] = UPDATE_ASSET_TYPE
        params["asset_type"] = binding.spinnerAssetType.selectedItem.toString()
        params["asset_id"] = asset!!.asset_id!!

        // The token is left out of the log
        Timber.d("update asset params>>>>>${Gson().toJson(params.filterKeys { it != "token" })}")

        assetManagementViewModel.updateAssetType(params)
    }

    companion object {
        /**
         * A static field, so it holds the last fragment assigned for every instance of this class,
         * and it is read once in each instance's init.
         */
        var fragment : Fragment? = null
        const val ASSET_MASTER_DETAILS  = "asset_master_details"
        const val UPDATE_ASSET_TYPE = "update_asset_type"
    }

    /**
     * The code here calls reloadPage only after an asset type update whose status contains
     * "success".
     */
    interface FragmentCallback {
        fun reloadPage()
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
