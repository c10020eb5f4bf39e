/*
 * Shows a dialog that lists address entries for one level and writes the tapped entry back into
 * the view model of the calling screen. onViewCreated reads "action_flag" and "page_flag" from the
 * arguments, subscribes to the address LiveData of the matching activity-scoped view model, builds
 * the list, and only then asks that view model to load. Each load state comes back through
 * handleAddressResult, which toggles the loader and fills the adapter. A tap comes back through
 * adpClickResult, which routes the item by page flag and level flag. For the "profile" page,
 * setViewModel must be called before any tap, because that view model is never created here.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.ui.profile.ProfileViewModel
import com.fentenor.superstore.mvvm.ui.registration.PageViewModel2
import com.fentenor.superstore.mvvm.ui.registration.Registration2PlaceholderFragment
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class AddressSelectionDialog : Hilt_AddressSelectionDialog(),
    AddressSelectionReclerviewAdapter.AdapterCallback {
    /**
     * Only setViewModel assigns this. It is read only when pageFlag is "profile", and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var profileViewModel: ProfileViewModel
    private val pacreditViewModel: PacreditLoadViewModel by activityViewModels()

    private val loginViewModel: PageViewModel2 by activityViewModels()
    lateinit var adapter: AddressSelectionReclerviewAdapter
    /**
     * Set in onViewCreated. It is used as the title argument, as the level passed to getList and
     * as the flag handed to the adapter.
     */
    lateinit var actionFlag: String
    lateinit var pageFlag: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return layoutInflater.inflate(R.layout.fragment_addressselection, container)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = this.arguments
        // Both casts target non-null String, so a missing bundle or key throws here instead of
        // yielding null.
        actionFlag = arguments?.get("action_flag") as String
        pageFlag = arguments?.get("page_flag") as String

        // Subscribing before the getList call below lets the Loading state and the result reach
        // handleAddressResult.
        if (pageFlag == Registration2PlaceholderFragment.TAG) {
            observe(loginViewModel.liveAddressData, ::handleAddressResult)
        } else {
            observe(pacreditViewModel.getLiveAddressData(), ::handleAddressResult)
        }

        this.view?.findViewById<TextView>(R.id.title_holder)?.text =
            getString(R.string.select_string, actionFlag)

        // This must run before any result is handled, because handleAddressResult uses the
        // lateinit adapter.
        initRecyclerview()

        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        Timber.d("PAGEFLAG" + arguments)

        if (Registration2PlaceholderFragment.TAG == pageFlag) {
            // The whole argument bundle is passed along with the level, so the view model receives
            // every argument given to this dialog.
            loginViewModel.getList(actionFlag, arguments)
        } else {
            pacreditViewModel.getList(actionFlag, arguments)
        }


    }

    /**
     * The layout manager is shared with the scroll listener, which takes it in its constructor.
     */
    private fun initRecyclerview() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        this.view?.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager =
            linearLayoutManager

        // The adapter starts empty and is filled only by a Success result.
        adapter = AddressSelectionReclerviewAdapter(this, mutableListOf(), actionFlag)
        adapter.onAttachedToRecyclerView(this.view?.findViewById(R.id.recyclerview)!!)
        this.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
        this.view?.findViewById<RecyclerView>(R.id.recyclerview)
            ?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                override fun onLoadMore() {

                }
            })
    }

    /**
     * Loading shows the loader overlay. Success hides it and pushes the records into the adapter.
     * DataError only hides it, so the list keeps whatever it held before. Other states are
     * ignored.
     */
    fun handleAddressResult(result: Resource<DynamicResponse>) {
        when (result) {
            is Resource.Loading -> {
                this.view?.findViewById<ConstraintLayout>(R.id.loaderLayout)?.visibility =
                    View.VISIBLE
            }
            is Resource.Success -> {
                this.view?.findViewById<ConstraintLayout>(R.id.loaderLayout)?.visibility =
                    View.GONE
                if (result.data != null) {
                    // The records are cast to a mutable list of RegProvCitBar, so records of
                    // another element type would fail later, when items are read.
                    adapter?.updateItems(result.data!!.records as MutableList<RegProvCitBar>)
                }

            }
            is Resource.DataError -> {
                this.view?.findViewById<ConstraintLayout>(R.id.loaderLayout)?.visibility =
                    View.GONE
            }
            else -> {}
        }
    }


    /**
     * The item is stamped with its level flag and stored in the selected slot for that level. It
     * is then handed to applyRegProCitBr. A flag matching no level leaves every slot unchanged,
     * yet the item is still applied.
     */
    override fun adpClickResult(item: RegProvCitBar, flag: String) {
        item.action_flag = flag
        Timber.d("ACTION" + item)
        // loginViewModel
        if (pageFlag == Registration2PlaceholderFragment.TAG) {
            if (flag == Registration2PlaceholderFragment.FLAG_REG) {
                Timber.d("viewmodelregDialog" + item)
                loginViewModel.selectedRegion = item

            } else if (flag == Registration2PlaceholderFragment.FLAG_PROV) {
                loginViewModel.selectedProvince = item

            } else if (flag == Registration2PlaceholderFragment.FLAG_CITY) {
                loginViewModel.selectedCity = item

            } else if (flag == Registration2PlaceholderFragment.FLAG_BRGY) {
                loginViewModel.selectedBrgy = item

            }
            loginViewModel.applyRegProCitBr(item)
            dismiss()
        } else {
            // Within this branch, a page flag of "profile" routes to profileViewModel, and any
            // other value routes to pacreditViewModel.
            if (flag == PacreditLoanForm.FLAG_REG) {
                if (pageFlag == "profile") {
                    profileViewModel.selectedRegion = item
                } else {
                    pacreditViewModel.setSelectedRegion(item)
                }

            } else if (flag == PacreditLoanForm.FLAG_PROV) {
                if (pageFlag == "profile") {
                    profileViewModel.selectedProvince = item
                } else {
                    pacreditViewModel.setSelectedProvince(item)
                }

            } else if (flag == PacreditLoanForm.FLAG_CITY) {
                if (pageFlag == "profile") {
                    profileViewModel.selectedCity = item
                } else {
                    pacreditViewModel.setSelectedCity(item)
                }

            } else if (flag == PacreditLoanForm.FLAG_BRGY) {
                if (pageFlag == "profile") {
                    profileViewModel.selectedBrgy = item
                } else {
                    pacreditViewModel.setSelectedBrgy(item)
                }

            }

            if (pageFlag == "profile") {
                profileViewModel.applyRegProCitBr(item)
            } else {
                pacreditViewModel.applyRegProCitBr(item)
            }
        }
        dismiss()
    }

    /**
     * This must be called before showing the dialog for the "profile" page, or a tap there will
     * throw.
     */
    fun setViewModel(profileViewModel: ProfileViewModel) {
        this.profileViewModel = profileViewModel
    }
}
