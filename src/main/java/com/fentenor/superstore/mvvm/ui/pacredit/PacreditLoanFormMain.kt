/*
 * Hosts a ViewPager2 whose pages come from PCFormCollectionAdapter and whose page is chosen by the
 * activity-scoped view model instead of by swiping. onCreateView inflates the binding, then
 * onViewCreated sets up the pager and subscribes to livePage. Each emission is a map whose
 * "current_page" entry names the page index, and the pager scrolls there with animation.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fentenor.superstore.databinding.FragmentPacreditloanMainBinding
import com.fentenor.superstore.mvvm.utils.DepthPageTransformer
import com.fentenor.superstore.mvvm.utils.observe
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import androidx.viewpager2.widget.ViewPager2

@AndroidEntryPoint
class PacreditLoanFormMain : Hilt_PacreditLoanFormMain() {
    /**
     * Scoped to the activity, so every caller in that activity that asks for this type gets the
     * same instance and the same livePage.
     */
    val pacreditViewModel by activityViewModels<PacreditLoadViewModel>()
    private lateinit var binding: FragmentPacreditloanMainBinding
    private lateinit var pcFormAdapter: PCFormCollectionAdapter
    private lateinit var viewPager: ViewPager2
    override fun initViewBinding() {
    }

    override fun observeViewModel() {
    }

    fun onChangePage(hashMap: HashMap<String, String>) {
        Timber.d("HASHMAP >>> ${hashMap}")
        val currentPage = hashMap?.get("current_page")
        // A null or empty entry leaves the page as it is, and a non-numeric value makes toInt
        // throw NumberFormatException; for example, "2" scrolls to the third page.
        if(currentPage != null && currentPage != ""){
            viewPager.setCurrentItem(currentPage.toInt(), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the observe call below, since onChangePage reads viewPager, which is
        // lateinit and throws until this assigns it.
        callViewpager()

        observe(pacreditViewModel.livePage, ::onChangePage);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPacreditloanMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {
        const val ARG_OBJECT = "object"
        const val PAGE_COUNT = 3
        const val TAG = "PacreditLoanForm"
        const val FLAG_REG = "region"
        const val FLAG_PROV = "province"
        const val FLAG_CITY = "city"
        const val FLAG_BRGY = "brgy"
        const val UPLOAD_SIGNATURE = 0
        const val UPLOAD_GALLERY = 1
        const val SIGNATURE = 4
    }

    private fun callViewpager() {
        Timber.d("initializing adapater>>>>>>")
        pcFormAdapter = PCFormCollectionAdapter(this)
        binding.pager.apply {
            adapter = pcFormAdapter
            setPageTransformer(DepthPageTransformer())
            // Swiping is turned off, so the page changes only through setCurrentItem calls such as
            // the one in onChangePage.
            isUserInputEnabled = false;
        }
        viewPager = binding.pager
    }
}
