/*
 * Shows one registration step per instance, chosen by the section number that newInstance stores
 * in its arguments. That number goes into a PageViewModel, and both its index LiveData and
 * onViewCreated make the matching layout block visible. A single submit button reads the position
 * of the shared pager through RegistrationActivity.viewPager and checks that page's required
 * EditText array and its password pair through RegistrationUtils. It then moves the pager forward
 * or finishes the activity. The superstore route runs 0, 1, 2, 3 and then finishes, while the sari
 * route jumps from 0 to 4 and finishes there.
 */
package com.fentenor.superstore.registration

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.fentenor.superstore.R

/**
 * A registration page fragment that shows the section matching its position.
 */
class RegistrationPlaceholderFragment : Fragment() {

    private lateinit var pageViewModel: PageViewModel

    private var SECTION = 0
    /**
     * These step codes are compared both with the fragment's own section number and with the
     * pager's currentItem, so they must stay equal to the page positions 0 to 4.
     */
    var SUP_SELECT = 0
        private set
    val SUP_INFO = 1
    val SUP_ADMIN = 2
    val SUP_CASHIER = 3
    val SARI_INFO = 4
    var TAG: String? = "RegistrationPlaceholderFragment"
    lateinit var registerUtils : RegistrationUtils
    /**
     * The store-type cards set this to "super" or "sari". On step 0 only "sari" jumps to
     * SARI_INFO, and any other value, including the initial one, continues to SUP_INFO.
     */
    var selectedType = ""

    //create array or list on views for checking if all must fill is not null
    lateinit var tocheck_supinfo : Array<EditText>
    lateinit var tocheck_supadmin : Array<EditText>
    lateinit var tocheck_supcashier : Array<EditText>
    lateinit var tocheck_supsari : Array<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel::class.java).apply {
            // Without arguments the index falls back to 1, which selects SUP_INFO.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_registration_placeholder, container, false)
        val sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER)

        // Created here because it needs a context. The submit handler and verifySubmit depend on
        // it.
        registerUtils = RegistrationUtils(requireContext(), this)
        // The callback calls requireView, which throws when there is no view. Observers tied to
        // viewLifecycleOwner only run once the view exists, and they stop when it is destroyed.
        pageViewModel.index.observe(viewLifecycleOwner, Observer {
            hideShowSection(it) //hide or show Views/Layout
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER)
        //add all views here
        setupArraysOfViews()
        hideShowSection(sectionNumber) //hide or show  Views/Layout

        initOnclick()
    }

    private fun setupArraysOfViews(){
        // Needs the inflated view, so it runs from onViewCreated. The arrays must be filled before
        // any submit reaches verifySubmit.
        tocheck_supinfo = arrayOf(
            requireView().findViewById<EditText>(R.id.et_superstore_name),
            requireView().findViewById<EditText>(R.id.et_superstore_contace),
            requireView().findViewById<EditText>(R.id.et_superstore_email),

        )

        tocheck_supadmin = arrayOf(
            requireView().findViewById<EditText>(R.id.et_superstore_admin_name),
            requireView().findViewById<EditText>(R.id.et_superstore_admin_email),
            requireView().findViewById<EditText>(R.id.et_admin_username),
            requireView().findViewById<TextInputEditText>(R.id.et_admin_password),
            requireView().findViewById<TextInputEditText>(R.id.et_admin_password_confirm),
        )
        tocheck_supcashier = arrayOf(
            requireView().findViewById<EditText>(R.id.et_superstore_cashier_name),
            requireView().findViewById<EditText>(R.id.et_superstore_cashier_email),
            requireView().findViewById<EditText>(R.id.et_cashier_username),
            requireView().findViewById<TextInputEditText>(R.id.et_cashier_password),
            requireView().findViewById<TextInputEditText>(R.id.et_cashier_password_confirm),
        )
        tocheck_supsari = arrayOf(
            requireView().findViewById<EditText>(R.id.et_key_code),
            requireView().findViewById<EditText>(R.id.et_sarisari_store_name),
            requireView().findViewById<EditText>(R.id.et_sarisari_store_contact),
            requireView().findViewById<EditText>(R.id.et_sarisari_store_email),
            requireView().findViewById<EditText>(R.id.et_sarisari_username),
            requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password),
            requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password_confirm),
        )
    }

    /**
     * A null section, or any number outside 0 to 4, falls into the last branch and shows the
     * store-type chooser. Only the chooser is set to GONE first, and the other blocks are only
     * ever switched on here.
     */
    private fun hideShowSection(section: Int?){
        requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).visibility = GONE //hide the choose store type by default
        if(section == SUP_SELECT){
            requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).visibility = VISIBLE
        }else if(section == SUP_INFO){
            requireView().findViewById<LinearLayout>(R.id.lin_superstore_info).visibility = VISIBLE
        }else if(section == SUP_ADMIN){
            requireView().findViewById<LinearLayout>(R.id.lin_superstore_admin_info).visibility = VISIBLE
        }else if(section == SUP_CASHIER){
            requireView().findViewById<LinearLayout>(R.id.lin_superstore_cashier_info).visibility = VISIBLE
        }else if(section == SARI_INFO){
            requireView().findViewById<LinearLayout>(R.id.lin_superstore_kabisig_info).visibility = VISIBLE
        }else{
            //default if nothing ids found visible
            requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).visibility = VISIBLE
        }
    }

    private fun initOnclick() {
        requireView().findViewById<MaterialCardView>(R.id.card_superstore).setOnClickListener {
            selectedType = "super"
            //highlight the selected one
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Context.getColor(int) needs API 23, so on older versions a tap still records the
                // choice but the cards keep their colors. Otherwise the chosen card turns light
                // grey and the other returns to white.
                requireView().findViewById<MaterialCardView>(R.id.card_sari).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_superstore).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
            }
        }
        requireView().findViewById<MaterialCardView>(R.id.card_sari).setOnClickListener {
            selectedType = "sari"
            //highlight the selected one
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireView().findViewById<MaterialCardView>(R.id.card_superstore).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
            }
        }

        // Uses the activity's pager position rather than this fragment's section, so the checks
        // follow whichever page is showing.
        requireView().findViewById<LinearLayout>(R.id.lin_submit).setOnClickListener {

            //check views that are filedup and not empty and force user to fill it up
            val posViewPager = RegistrationActivity.viewPager.currentItem
            // Example: on page 0 with "sari" chosen, the pager goes to 4 and skips pages 1 to 3;
            // otherwise it goes to 1. Page 0 has no fields to check.
            if(posViewPager == SUP_SELECT){
                if(selectedType == "sari"){
                    RegistrationActivity.viewPager.currentItem = SARI_INFO
                    //bypass the others
                }else{
                    RegistrationActivity.viewPager.currentItem = posViewPager+1
                }
            }else if(posViewPager == SUP_INFO){
                if(verifySubmit(tocheck_supinfo)) {
                    navigateToNext(posViewPager)
                }
            }else if(posViewPager == SUP_ADMIN){
                if(verifySubmit(tocheck_supadmin)) {
                    // The password pair is compared only after every required field passes, and
                    // both checks must pass before the pager moves.
                    if(registerUtils.checkConfirmPass(requireView().findViewById(R.id.et_admin_password), requireView().findViewById(R.id.et_admin_password_confirm))) {
                        navigateToNext(posViewPager)
                    }
                }
            }else if(posViewPager == SUP_CASHIER){
                if(verifySubmit(tocheck_supcashier)) {
                    if(registerUtils.checkConfirmPass(requireView().findViewById(R.id.et_cashier_password), requireView().findViewById(R.id.et_cashier_password_confirm))) {
                        navigateToNext(posViewPager)
                    }
                }
            }else if(posViewPager == SARI_INFO){
                //then perform the ondone
                if(verifySubmit(tocheck_supsari))  {
                    if(registerUtils.checkConfirmPass(requireView().findViewById(R.id.et_sarisari_password), requireView().findViewById(R.id.et_sarisari_password_confirm))) {
                        // Page 4 ends the sari route, so a valid submit closes the activity
                        // instead of paging.
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    private fun navigateToNext(posViewPager:Int){
        // Example: from 1 the pager goes to 2, and from 2 it goes to 3. From 3, which is
        // SUP_CASHIER, the activity finishes.
        if(posViewPager < 3){
            RegistrationActivity.viewPager.currentItem = posViewPager+1
        }else{
            requireActivity().finish()
        }
    }
    private fun verifySubmit(tocheckArr:Array<EditText>) : Boolean{
        var isTrue = true
        // Calls isViewEmpty on every field instead of stopping at the first empty one. It returns
        // false if any field is reported empty, and true for an empty array.
        tocheckArr.forEach{
            if(registerUtils.isViewEmpty(it)) isTrue = false
        }

        return isTrue
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): RegistrationPlaceholderFragment {
            // The section number travels in the arguments Bundle, which the fragment framework
            // keeps when the fragment is recreated. onCreate and onViewCreated read it back from
            // there.
            return RegistrationPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
