/*
 * Shows the stored fields of one injected asset on a details screen, and returns to the previous
 * screen when back is tapped. onViewCreated reads the "pageflag" argument and the cache first,
 * because initViews needs both to choose the store name; it then calls initOnClick to wire the
 * back button.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetReportDetailsBinding
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AssetReportDetails @Inject constructor(
    private val asset: Assets
) :
    Hilt_AssetReportDetails() {
    private lateinit var binding: FragmentAssetReportDetailsBinding
    private lateinit var cache: Cache
    lateinit var pageFlag : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAssetReportDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments bundle must be set, or the !! throws. A missing or empty "pageflag" leaves
        // pageFlag as an empty string, so the "stores" check in initViews fails.
        pageFlag = if (arguments!!.getString("pageflag") != null && arguments!!.getString("pageflag").toString() != "") arguments!!.getString("pageflag").toString() else ""

        cache = Cache.getInstance(requireContext())
        initViews()
        initOnClick()
    }

    private fun initViews() {
        binding.apply {
            // Later assignments override earlier ones. With pageFlag "Stores" and the Kabisig
            // policy "true", the text ends up as the cached customer name rather than the asset's
            // store name.
            storeName.text = cache.getString("main_store_name")

            if (pageFlag.lowercase(Locale.ROOT).contains("stores")){
                storeName.text = asset.store_name
            }

            if (PolicyChecker.policy.getKabisig() != null && PolicyChecker.policy.getKabisig() == "true") {
                storeName.text = cache.getString("customer_name")
            }

            // Replacing "T" with a space hands formatDateOnly the timestamp with a space between
            // the date and the time.
            assignedDate.text = GeneralUtils.formatDateOnly(asset.created_at?.replace("T", " "))
            barcode.text = asset.barcode
            brand.text = asset.brand
            isrCode.text = asset.isr_code
            serialNumber.text = asset.serial_number
            size.text = asset.size
            cabinetStatus.text = asset.asset_status
            status.text = asset.status
            remarks.text = asset.remarks
            remarksFromHO.text = asset.head_office_remarks
        }
    }

    private fun initOnClick() {
        binding.apply {
            linAssetBtnBack.setOnClickListener {
                // Pops this fragment off the activity's back stack, then passes the to_right and
                // to_left animations to the activity through overridePendingTransition.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
            }
        }
    }
}
