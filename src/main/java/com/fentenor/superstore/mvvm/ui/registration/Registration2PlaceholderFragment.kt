/*
 * Drives one page of a multi-page store registration pager. Its section number decides what the
 * page shows: the store-type chooser, the superstore form (store, admin and optional cashier) or
 * the sari store form, and the page reads Registration2Activity's shared pager to know which
 * position is current. Input is checked live by text watchers and again on submit, then built into
 * StoreInfo and UserInfo objects handed to the activity-scoped PageViewModel2. Results come back
 * through LiveData observers that show progress and toasts, move the pager or finish the activity,
 * while address picks and verified key codes write values back into the form. A fragment-scoped
 * PageViewModel2 holds the page index, store id and customer id; the activity-scoped one is shared
 * by all pages for submissions, address selections and toasts. onViewCreated must finish its setup
 * sequence before any handler runs, because the handlers read the lateinit field arrays and
 * RegistrationUtils.
 */
package com.fentenor.superstore.mvvm.ui.registration

import android.app.AlertDialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentRegistrationPlaceholderBinding
import com.fentenor.superstore.dialog.PrivacyPolicyDialog
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.error.MISSING_REG
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV
import com.fentenor.superstore.mvvm.data.error.MISSING_REG_PROV_CITY
import com.fentenor.superstore.mvvm.ui.login.LoginViewModel
import com.fentenor.superstore.mvvm.ui.pacredit.AddressSelectionDialog
import com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.AreaDisPrinSelection
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.setupSnackbar
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.registration.RegistrationUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PasswordStrength
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class Registration2PlaceholderFragment: Hilt_Registration2PlaceholderFragment() {
    /**
     * Pager positions compared with Registration2Activity's current item. SUP_INFO, SUP_ADMIN and
     * SUP_CASHIER all hold 1, so a check against any of them matches the superstore form page;
     * SARI_INFO is 2 and SUP_SELECT, the chooser, is 0. Because these are instance vals and not
     * constants, a when over them compares by equality and the first matching branch wins.
     */
    val SUP_INFO = 1
    val SUP_ADMIN = 1
    val SUP_CASHIER = 1
    val SARI_INFO = 2
    /**
     * Readable from outside but writable only inside the class; nothing shown writes it, so it
     * stays 0, the chooser position that the back button and the submit handler test against.
     */
    var SUP_SELECT = 0
        private set

    /**
     * Inflated in initViewBinding and used only as the host for toast and snackbar wiring; every
     * form lookup goes through requireView() instead, which is the view returned by onCreateView.
     */
    private lateinit var binding: FragmentRegistrationPlaceholderBinding
    /**
     * Fragment-scoped instance created in onCreate, so each page has its own. It holds the page
     * index and the storeId and customerId that the payload builders read, and it receives the
     * selected store type and store lookups.
     */
    private lateinit var pageViewModel: PageViewModel2
    /**
     * Activity-scoped, so every page of the pager shares this one instance: address selections,
     * location, toast events, userInfo and all store and user submissions go through it.
     */
    private val pageViewModel2: PageViewModel2 by activityViewModels()
    /**
     * Also activity-scoped; used for the registration-code request in submitCode and for the
     * settings config result observed in observeViewModel.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Section number read from the arguments in onViewCreated; it is null when the fragment has no
     * arguments, and hideShowSection then shows the chooser.
     */
    private var SECTION: Int? = null
    /**
     * Built in onViewCreated with this fragment; supplies the empty, email, username and confirm
     * checks used on submit, so no submit path may run before onViewCreated.
     */
    lateinit var registerUtils: RegistrationUtils
    /**
     * Read for its base_url string, whose lower-cased content decides which store code field the
     * sari payloads and the key-code prefill use.
     */
    private lateinit var cache: Cache
    /**
     * Set to "super" or "sari" by the store-type cards. It starts empty, and submit treats
     * anything other than "sari", including that empty start value, as the superstore path.
     */
    var selectedType: String = ""
    /**
     * Required-field lists per form, filled by setupArraysOfViews. verifySubmit checks them on
     * submit and confirmationOnExit extends them with optional fields to clear. Store, admin and
     * cashier lists are checked only on the superstore page, the sari list only on the sari page.
     */
    lateinit var tocheck_supinfo : Array<EditText>
    lateinit var tocheck_supadmin : Array<EditText>
    lateinit var tocheck_supcashier : Array<EditText>
    lateinit var tocheck_supsari : Array<EditText>
    /**
     * Registers the four result observers and the toast stream. Address picks, flag-based
     * responses and store info responses come from the shared PageViewModel2, and settings config
     * results come from LoginViewModel. Only the shared view model's toast events are connected
     * through observeToast here.
     */
    override fun observeViewModel() {
        observe(pageViewModel2.liveRegProvCitBar, ::handleRegProcCitBrViewModelResult)
        observe(pageViewModel2.loginLiveData, ::handleLoginResult)
        observe(pageViewModel2.storeInfoLiveData, ::handleStoreInfoResult)
        observe(loginViewModel.settingConfigLiveData, ::handlingSettingsConfigResult)

        observeToast(pageViewModel2.showToast)

    }

    /**
     * Connects a SingleEvent stream to a long snackbar on the binding root through the
     * setupSnackbar extension.
     */
    private fun observeSnackBarMessages(event: LiveData<SingleEvent<Any>>) {
        binding.root.setupSnackbar(this, event, Snackbar.LENGTH_LONG)
    }

    /**
     * Same wiring for toast events through the showToast extension; the Snackbar.LENGTH_LONG value
     * is passed as its duration argument.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Snackbar.LENGTH_LONG)
    }


    /**
     * Creates the binding from layoutInflater, as a separate inflation from the view that
     * onCreateView returns.
     */
    override fun initViewBinding() {
        binding = FragmentRegistrationPlaceholderBinding.inflate(layoutInflater)
    }

    /**
     * Creates the fragment-scoped PageViewModel2 and seeds its index from the section argument,
     * falling back to 0, the chooser, when there are no arguments. The index observer added in
     * onViewCreated then passes that value on to hideShowSection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel2::class.java).apply {
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 0)
            Timber.d("pageViewModel setIndex")
        }


    }

    /**
     * Returns a freshly inflated layout; this is the view that requireView() hands back for every
     * lookup in the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_registration_placeholder, container, false)
    }

    /**
     * The order of steps matters. cache and registerUtils must exist before any handler,
     * setupArraysOfViews must fill the lateinit arrays before initOnclick installs handlers that
     * read them, and initComponents sets the use-email checkboxes before its own initCbChecking
     * call so the username rows start in the right state. initTextListeners comes last, so the
     * checkbox and text setup above fires no watchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SECTION = arguments?.getInt(ARG_SECTION_NUMBER)
        cache = Cache.getInstance(requireContext())
        registerUtils = RegistrationUtils(requireContext(), this)

        // Re-runs hideShowSection whenever the fragment-scoped index emits; the direct call below
        // handles the first layout, and since hideShowSection only turns sections visible, running
        // it again for the same section changes nothing.
        pageViewModel.index.observe(viewLifecycleOwner) {
            hideShowSection(it)
        }

        // When any of the three role entries of the settings config is missing, submitCode asks
        // the server again. The user payloads read role, position and department ids from these
        // entries, so they need them before any submit.
        if(Constants.getSettingsConfig().kabisig==null||
            Constants.getSettingsConfig().instore==null||
            Constants.getSettingsConfig().instore_admin==null){
            submitCode()
        }

        initComponents()
        setupArraysOfViews()
        hideShowSection(SECTION)
        initOnclick()
        initTextListeners()
        Timber.d("SECTION "+SECTION)
    }

    /**
     * Collects the required fields per form. Order inside each array does not affect verifySubmit,
     * which checks every entry and shows one toast; it only sets the order of clearing in
     * confirmationOnExit.
     */
    private fun setupArraysOfViews() {
        tocheck_supinfo = arrayOf(requireView().findViewById(R.id.et_superstore_name),
            requireView().findViewById(R.id.et_superstore_address_region),
            requireView().findViewById(R.id.et_superstore_address_province),
            requireView().findViewById(R.id.et_superstore_contace),
            requireView().findViewById(R.id.et_superstore_address_brgy),
            requireView().findViewById(R.id.et_superstore_address_city),
            requireView().findViewById(R.id.et_superstore_area),
            requireView().findViewById(R.id.et_superstore_principal),
            requireView().findViewById(R.id.et_superstore_distributor),
            requireView().findViewById(R.id.et_superstore_distributor_code),
            requireView().findViewById(R.id.et_superstore_le_code)
        )

        tocheck_supadmin = arrayOf(
            requireView().findViewById(R.id.et_superstore_admin_name),
            requireView().findViewById(R.id.et_superstore_admin_lastname),
            requireView().findViewById(R.id.et_superstore_admin_email),
            requireView().findViewById(R.id.et_admin_password),
            requireView().findViewById(R.id.et_admin_password_confirm)
        )

        tocheck_supcashier = arrayOf(
            requireView().findViewById(R.id.et_superstore_cashier_name),
            requireView().findViewById(R.id.et_superstore_cashier_email),
            requireView().findViewById(R.id.et_superstore_cashier_lastname),
            requireView().findViewById(R.id.et_cashier_password),
            requireView().findViewById(R.id.et_cashier_password_confirm),
        )

        tocheck_supsari = arrayOf(
            requireView().findViewById(R.id.et_key_code),
            requireView().findViewById(R.id.et_sarisari_store_name),
            requireView().findViewById(R.id.et_saristore_address_brgy),
            requireView().findViewById(R.id.et_saristore_address_region),
            requireView().findViewById(R.id.et_saristore_address_province),
            requireView().findViewById(R.id.et_saristore_address_city),
            requireView().findViewById(R.id.et_saristore_name),
            requireView().findViewById(R.id.et_saristore_lastname),
            requireView().findViewById(R.id.et_sarisari_store_contact),
            requireView().findViewById(R.id.et_sarisari_store_email),
            requireView().findViewById(R.id.et_sarisari_password),
            requireView().findViewById(R.id.et_sarisari_password_confirm),
        )
        // When DB_IDENTIFIER contains the brand substring, the sari form also requires market,
        // channel, landmark and the nao field; hideShowSection shows lin_hapistore_req under the
        // same test, and the sari payload sends these values when base_url contains that
        // substring.
        when {
            Constants.DB_IDENTIFIER
                .lowercase(Locale.ROOT).contains("selecta") -> {
                tocheck_supsari = tocheck_supsari.plus(arrayOf<EditText>(
                    requireView().findViewById(R.id.et_sarisari_store_market),
                    requireView().findViewById(R.id.et_sarisari_store_channel),
                    requireView().findViewById(R.id.et_sarisari_store_landmark),
                    requireView().findViewById(R.id.et_sarisari_store_nao)
                ))
            }
        }
    }

    /**
     * Only the chooser is reset to GONE first; the two form sections are only ever made VISIBLE
     * here, never hidden. Example: section 2 hides the chooser, sets the submit label and shows
     * the sari section, while a null section or 5 falls through to else and shows the chooser
     * again.
     */
    private fun hideShowSection(SECTION: Int?) {
        requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).setVisibility(View.GONE)
        when(SECTION){
            // SUP_SELECT comes first, so 0 selects the chooser. SUP_ADMIN and SUP_CASHIER need no
            // branches of their own because they equal SUP_INFO.
            SUP_SELECT -> {
                requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).setVisibility(View.VISIBLE)
            }
            SUP_INFO -> {
                requireView().findViewById<TextView>(R.id.tv_submit).setText(getString(R.string.submit))
                requireView().findViewById<LinearLayout>(R.id.lin_superstore_info).setVisibility(View.VISIBLE)

            }
            SARI_INFO -> {
                requireView().findViewById<TextView>(R.id.tv_submit).setText(getString(R.string.submit))
                requireView().findViewById<LinearLayout>(R.id.lin_superstore_kabisig_info).setVisibility(View.VISIBLE)
                // The extra required block is shown under the same DB_IDENTIFIER test that adds
                // its fields to tocheck_supsari, which keeps the visible and the required fields
                // in step.
                when {
                    Constants.DB_IDENTIFIER
                        .lowercase(Locale.ROOT).contains("selecta") -> {
                        requireView().findViewById<LinearLayout>(R.id.lin_hapistore_req).setVisibility(View.VISIBLE)
                    }
                }
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.lin_choose_store_type).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Highlights a card on API 23 and above, where Context.getColor exists; below that it does
     * nothing.
     */
    private fun colorSelected(view: MaterialCardView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setCardBackgroundColor(
                requireContext().getColor(
                    R.color.bg_grey_light
                )
            )
        }
    }

    /**
     * Chooses the display names of the two store types from COMPANY_CODE, sets the default state
     * of the use-email checkboxes and logos, then writes the names into every heading. The first
     * branch matches one brand substring, the nested branch a second one, and the last covers
     * every other code.
     */
    private fun initComponents() {
        var supername = ""
        var sarisarname = ""
        when {
            Constants.COMPANY_CODE
                .lowercase(Locale.ROOT).contains("selecta") -> {
                // Lower-cases the resource string, upper-cases its first character, then
                // upper-cases the letter after every space that is followed by a d. Example: "ABC
                // DEF" becomes "abc def", then "Abc def", then "Abc Def"; a later word that starts
                // with any other letter stays lower-case.
                supername = getString(R.string.superstore_selecta).lowercase(Locale.ROOT)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    .replace(" d", " D")
                // Same normalisation, except that the words upper-cased after a space are those
                // starting with s.
                sarisarname = getString(R.string.sarisari_store_selecta).lowercase(Locale.ROOT)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    .replace(" s", " S")
                // In this branch the store code label uses the required variant of the string, and
                // the use-email checkboxes are left at their layout defaults.
                requireView().findViewById<TextView>(R.id.tv_sarisari_store_code).setText(getString(R.string.sarisari_store_code_required, sarisarname))

                // Logos load through Picasso with the same drawable as placeholder and error
                // image, so a failed load still shows the logo; noFade skips the fade-in when the
                // image is set.
                Picasso.get().load(R.drawable.selecta_megastore_logo)
                    .placeholder(R.drawable.selecta_megastore_logo).error(R.drawable.selecta_megastore_logo)
                    .noFade().into(requireView().findViewById<ImageView>(R.id.img_superstore))
                Picasso.get().load(R.drawable.selecta_microstore_logo)
                    .placeholder(R.drawable.selecta_microstore_logo).error(R.drawable.selecta_microstore_logo)
                    .noFade().into(requireView().findViewById<ImageView>(R.id.img_saristore))
            }
            else -> {
                when {
                    Constants.COMPANY_CODE
                        .lowercase(Locale.ROOT).contains("unilever") -> {
                        // Fixed names are used here instead of string resources, all three
                        // use-email boxes start checked, the store code label uses the optional
                        // variant, and only the sari image gets its own icon.
                        supername = "Superstore"
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).setChecked(true)
                        sarisarname = "Kabisig"
                        // capitalize() after toLowerCase() upper-cases only the first letter, so a
                        // name like "ABC" appears as "Abc" inside the label.
                        requireView().findViewById<TextView>(R.id.tv_sarisari_store_code).setText(getString(R.string.sarisari_store_code_optional, sarisarname.toLowerCase().capitalize()))
                        Picasso.get().load(R.drawable.kabisig_icon)
                            .placeholder(R.drawable.kabisig_icon)
                            .error(R.drawable.kabisig_icon)
                            .noFade().into(requireView().findViewById<ImageView>(R.id.img_saristore))
                    }
                    else -> {
                        // Default branch: names come from string resources and all three use-email
                        // boxes start checked, so initCbChecking hides the three username rows.
                        supername = getString(R.string.superstore)
                        sarisarname = getString(R.string.sarisari_store)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).setChecked(true)
                        requireView().findViewById<TextView>(R.id.tv_sarisari_store_code).setText(getString(R.string.sarisari_store_code_optional, sarisarname.toLowerCase().capitalize()))
                    }
                }
            }
        }
        // The third store-type card is hidden whichever branch ran, although initOnclick still
        // installs its click listener.
        requireView().findViewById<MaterialCardView>(R.id.card_sari_kabisig).setVisibility(View.GONE)

        requireView().findViewById<TextView>(R.id.tv_sup).setText(supername)
        requireView().findViewById<TextView>(R.id.tv_sari).setText(sarisarname)
        // Each heading formats the chosen store-type name into its own string resource, so
        // changing the names above changes every heading together.
        requireView().findViewById<TextView>(R.id.tv_superstore_info).setText(getString(R.string.superstore_info, supername))
        requireView().findViewById<TextView>(R.id.tv_superstore_admin_info).setText(getString(R.string.superstore_admin_info, supername))
        requireView().findViewById<TextView>(R.id.tv_superstore_cashier_info).setText(getString(R.string.superstore_cashier_info_optional, supername))
        requireView().findViewById<TextView>(R.id.tv_sarisari_store_info).setText(getString(R.string.sarisari_store_info, sarisarname))
        requireView().findViewById<TextView>(R.id.tv_sarisari_store_name).setText(getString(R.string.sarisari_store_name, sarisarname))
        requireView().findViewById<TextView>(R.id.tv_sarisari_store_contact).setText(getString(R.string.sarisari_store_contact, sarisarname))
        // Must run after the checkbox states above are set, so each username row and the cashier
        // section match their boxes.
        initCbChecking()
    }

    /**
     * Brings four optional blocks in line with their checkboxes: three username rows follow their
     * use-email box and the cashier section follows chkCreateCashier. Also called after the exit
     * dialog resets the boxes.
     */
    private fun initCbChecking() {
        cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_admin_username), requireView().findViewById<TextView>(R.id.tv_admin_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_admin))
        cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_cashier_username), requireView().findViewById<TextView>(R.id.tv_cashier_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier))
        cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_sarisari_username), requireView().findViewById<TextView>(R.id.tv_sarisari_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari))
        cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_superstore_cashier_info), requireView().findViewById<CheckBox>(R.id.chkCreateCashier))
    }

    /**
     * Use-email toggle: checked means the email doubles as the username, so the username row is
     * hidden and the email label shown; unchecked shows the row and hides the label. The same
     * checkbox decides in the payload builders whether username comes from the email or the
     * username field, and on submit whether the username is validated.
     */
    private fun cbChecking(lin: LinearLayout, tv: TextView, cb: CheckBox ) {
        when(cb.isChecked()) {
            true -> {
                lin.setVisibility(View.GONE)
                tv.setVisibility(View.VISIBLE)
            }
            false -> {
                lin.setVisibility(View.VISIBLE)
                tv.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Two-argument overload with the opposite sense: the block is visible only while the box is
     * checked. It is used for the optional cashier section.
     */
    private fun cbChecking(lin: LinearLayout, cb: CheckBox ) {
        when(cb.isChecked()) {
            false -> {
                lin.setVisibility(View.GONE)
            }
            true -> {
                lin.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Asks before leaving a form page and, on Continue, empties the current form, resets the
     * use-email boxes and returns the pager to position 0. The page position is read when the
     * dialog is built, not when Continue is pressed.
     */
    private fun confirmationOnExit() {
        val builder = AlertDialog.Builder(activity)
        var posViewPager = Registration2Activity.getViewPager().currentItem
        // The clear lists are the required arrays plus the optional fields, so both kinds are
        // emptied. When the sari list already holds the nao field, it appears twice and is simply
        // cleared twice.
        val toclear_supinfo = tocheck_supinfo.plus(arrayOf<EditText>(
            requireView().findViewById<EditText>(R.id.et_superstore_address_house_no),
            requireView().findViewById<EditText>(R.id.et_superstore_address_street),
        ))

        val toclear_supadmin = tocheck_supadmin.plus(arrayOf<EditText>(
            requireView().findViewById<EditText>(R.id.et_superstore_admin_midname),
            requireView().findViewById<EditText>(R.id.et_admin_username),
        ))

        val toclear_supsari = tocheck_supsari.plus(arrayOf<EditText>(
            requireView().findViewById<EditText>(R.id.et_saristore_address_street),
            requireView().findViewById<EditText>(R.id.et_saristore_midname),
            requireView().findViewById<EditText>(R.id.et_saristore_address_house_no),
            requireView().findViewById<EditText>(R.id.et_sarisari_username),
            requireView().findViewById<EditText>(R.id.et_sarisari_store_nao),
        ))

        val toclear_supcashier = tocheck_supcashier.plus(arrayOf<EditText>(
            requireView().findViewById<EditText>(R.id.et_cashier_username)
        ))
        // Dialog texts are literal strings, not resources. Cancel passes a null listener, so it
        // only dismisses the dialog and leaves every field as typed.
        builder.setTitle("Reminder")
            .setMessage("Are you sure you want to exit?\nAll input data will be cleared upon exit.")
            .setPositiveButton("Continue") { _, _ ->
                when(posViewPager){
                    SUP_INFO -> {
                        clearField(toclear_supinfo)
                        clearField(toclear_supadmin)
                        clearField(toclear_supcashier)
                        requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_superstore).setChecked(false)
                        requireView().findViewById<CheckBox>(R.id.chkCreateCashier).setChecked(false)
                    }
                    SARI_INFO -> {
                        clearField(toclear_supsari)
                        requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_microstore).setChecked(false)
                    }
                }
                // Exact, case-sensitive comparison of DB_IDENTIFIER with one fixed uppercase
                // value, unlike the lower-cased substring tests elsewhere: only that exact value
                // gets the boxes re-checked, and every other identifier gets them unchecked, even
                // those for which initComponents had checked them.
                when(Constants.DB_IDENTIFIER.equals("UNILEVER")){
                    false -> {
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).setChecked(false)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).setChecked(false)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).setChecked(false)
                    }
                    true -> {
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).setChecked(true)
                        requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).setChecked(true)
                    }
                }
                // Re-syncs the username rows and the cashier section with the checkbox states just
                // set, before leaving the page.
                initCbChecking()
                Registration2Activity.getViewPager().setCurrentItem(0)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Installs every click handler of the page. Handlers read the pager's current item at click
     * time, so each one acts on whichever page is current when it fires.
     */
    private fun initOnclick() {
        requireView().findViewById<LinearLayout>(R.id.linBtnBack).setOnClickListener {
            // On the chooser there is nothing to lose, so the activity closes at once with a slide
            // transition; on any other page the user must confirm first through
            // confirmationOnExit.
            if(Registration2Activity.getViewPager().currentItem == SUP_SELECT) {
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
            } else {
                confirmationOnExit()
            }
        }
        // Region has no prerequisite; callDialogItemSelection clears it and every lower level
        // before the picker opens.
        requireView().findViewById<EditText>(R.id.et_superstore_address_region).setOnClickListener {
            callDialogItemSelection(FLAG_REG)
        }

        // verifyIfEmpty returns true when a higher level is blank, so the picker opens only once
        // the region is filled; otherwise the shared view model raises the MISSING_REG toast.
        requireView().findViewById<EditText>(R.id.et_superstore_address_province).setOnClickListener {
            if(!verifyIfEmpty(FLAG_PROV))
                callDialogItemSelection(FLAG_PROV)
            else
                pageViewModel2.showToastMessage(MISSING_REG)
        }

        // City needs both region and province; if either is blank the MISSING_REG_PROV toast is
        // raised instead of opening the picker.
        requireView().findViewById<EditText>(R.id.et_superstore_address_city).setOnClickListener {
            if(!verifyIfEmpty(FLAG_CITY))
                callDialogItemSelection(FLAG_CITY)
            else
                pageViewModel2.showToastMessage(MISSING_REG_PROV)
        }

        // Barangay needs region, province and city; a blank one of them raises
        // MISSING_REG_PROV_CITY.
        requireView().findViewById<EditText>(R.id.et_superstore_address_brgy).setOnClickListener {
            if(!verifyIfEmpty(FLAG_BRGY))
                callDialogItemSelection(FLAG_BRGY)
            else
                pageViewModel2.showToastMessage(MISSING_REG_PROV_CITY)
        }

        // The sari address fields use the same flags and the same toast codes; the picked value
        // lands in the sari fields because handleRegProcCitBrViewModelResult checks the current
        // page.
        requireView().findViewById<EditText>(R.id.et_saristore_address_region).setOnClickListener {
            callDialogItemSelection(FLAG_REG)
        }

        requireView().findViewById<EditText>(R.id.et_saristore_address_province).setOnClickListener {
            if(!verifyIfEmpty(FLAG_PROV))
                callDialogItemSelection(FLAG_PROV)
            else
                pageViewModel2.showToastMessage(MISSING_REG)

        }

        requireView().findViewById<EditText>(R.id.et_saristore_address_city).setOnClickListener {
            if(!verifyIfEmpty(FLAG_CITY))
                callDialogItemSelection(FLAG_CITY)
            else
                pageViewModel2.showToastMessage(MISSING_REG_PROV)


        }

        requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).setOnClickListener {
            if(!verifyIfEmpty(FLAG_BRGY))
                callDialogItemSelection(FLAG_BRGY)
            else
                pageViewModel2.showToastMessage(MISSING_REG_PROV_CITY)
        }

        //Dialog Set
        requireView().findViewById<EditText>(R.id.et_superstore_area).setOnClickListener {
            // Area, principal and distributor open the same AreaDisPrinSelection dialog on the
            // activity's fragment manager and differ only in the mode constant passed.
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_AREA
            )
        }

        requireView().findViewById<EditText>(R.id.et_superstore_principal).setOnClickListener {
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_PRINCIPAL
            )
        }

        requireView().findViewById<EditText>(R.id.et_superstore_distributor).setOnClickListener {
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_DISTRIBUTOR
            )
        }

        // Market, channel and landmark for the sari form use the same dialog with their own mode
        // constants.
        requireView().findViewById<EditText>(R.id.et_sarisari_store_market).setOnClickListener {
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_MARKET
            )
        }

        requireView().findViewById<EditText>(R.id.et_sarisari_store_channel).setOnClickListener {
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_CHANNEL
            )
        }

        requireView().findViewById<EditText>(R.id.et_sarisari_store_landmark).setOnClickListener {
            AreaDisPrinSelection.show(
                requireActivity().supportFragmentManager,
                AreaDisPrinSelection.Companion.GET_LANDMARK
            )
        }
        // Re-applies the use-email rule on each click, after the CheckBox has already toggled its
        // own checked state.
        requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).setOnClickListener {
            cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_admin_username), requireView().findViewById<TextView>(R.id.tv_admin_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_admin))
        }
        requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).setOnClickListener {
            cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_cashier_username), requireView().findViewById<TextView>(R.id.tv_cashier_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier))
        }

        requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).setOnClickListener {
            cbChecking(requireView().findViewById<LinearLayout>(R.id.lin_sarisari_username), requireView().findViewById<TextView>(R.id.tv_sarisari_email_label), requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari))
        }

        // Shows or hides the cashier section to match the box, the same rule as the two-argument
        // cbChecking. The box also decides which validation chain runs on submit and whether a
        // cashier is embedded in the store payload.
        requireView().findViewById<CheckBox>(R.id.chkCreateCashier).setOnClickListener {
            when(requireView().findViewById<CheckBox>(R.id.chkCreateCashier).isChecked()){
                false -> {
                    requireView().findViewById<LinearLayout>(R.id.lin_superstore_cashier_info).setVisibility(View.GONE)
                }
                true -> {
                    requireView().findViewById<LinearLayout>(R.id.lin_superstore_cashier_info).setVisibility(View.VISIBLE)
                }
            }
        }
        // Records the store type and highlights this card. selectedType is set on every API level,
        // but the highlight only on API 23 and above.
        requireView().findViewById<MaterialCardView>(R.id.card_superstore).setOnClickListener {
            selectedType = "super"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireView().findViewById<MaterialCardView>(R.id.card_sari).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari_kabisig).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_superstore).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
            }
        }

        // Both sari cards record the same "sari" type; they differ only in which one is
        // highlighted.
        requireView().findViewById<MaterialCardView>(R.id.card_sari).setOnClickListener {
            selectedType = "sari"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireView().findViewById<MaterialCardView>(R.id.card_superstore).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari_kabisig).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
            }
        }

        requireView().findViewById<MaterialCardView>(R.id.card_sari_kabisig).setOnClickListener {
            selectedType = "sari"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireView().findViewById<MaterialCardView>(R.id.card_superstore).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari).setCardBackgroundColor(requireContext().getColor(R.color.white))
                requireView().findViewById<MaterialCardView>(R.id.card_sari_kabisig).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
            }
        }

        // A click on a policy box toggles it as usual and also opens the privacy policy dialog;
        // submit reads only the checked state.
        requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_superstore).setOnClickListener {
            PrivacyPolicyDialog.show(requireActivity().supportFragmentManager)
        }

        requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_microstore).setOnClickListener {
            PrivacyPolicyDialog.show(requireActivity().supportFragmentManager)
        }

        // card_independent starts highlighted. These three cards only change highlighting through
        // enableSelectedCard and set no state that submit reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<MaterialCardView>(R.id.card_independent).setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))
        }
        requireView().findViewById<MaterialCardView>(R.id.card_independent).setOnClickListener {
            enableSelectedCard(requireView().findViewById(R.id.card_independent))
        }
        requireView().findViewById<MaterialCardView>(R.id.card_selecta).setOnClickListener {
            enableSelectedCard(requireView().findViewById(R.id.card_selecta))
        }
        requireView().findViewById<MaterialCardView>(R.id.card_unilever).setOnClickListener {
            enableSelectedCard(requireView().findViewById(R.id.card_unilever))
        }

        // Dispatches by the current pager position. Example: with no store card tapped,
        // selectedType is empty, so at position 0 it is stored and navigateToNext(0) moves to
        // position 1, the superstore form; after tapping a sari card the pager jumps directly to
        // position 3 instead.
        requireView().findViewById<LinearLayout>(R.id.lin_submit).setOnClickListener {

            val posViewPager = Registration2Activity.getViewPager().currentItem
            Timber.d("KABISIG ROLE ID>>>>>" + Constants.getSettingsConfig().kabisig.role_id)

            if (posViewPager == SUP_SELECT) {
                // The type is stored on the fragment-scoped view model of this page, not the
                // shared one.
                pageViewModel.setSelectedStoreType(selectedType)
                if (selectedType=="sari") {
                    Registration2Activity.getViewPager().setCurrentItem(3)
                } else {
                    navigateToNext(posViewPager)
                }

            } else if (posViewPager == SUP_INFO) {
                // The policy box gates everything on this page; without it only the agreement
                // toast appears and no field is validated.
                if(requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_superstore).isChecked()) {

                    // Chain used when a cashier is created: all three required lists, the username
                    // and email check of RegistrationUtils, both password confirmations, both
                    // emails, and each username unless its use-email box is checked. &&
                    // short-circuits, so evaluation stops at the first failing check and only that
                    // check runs its message.
                    if(requireView().findViewById<CheckBox>(R.id.chkCreateCashier).isChecked() && verifySubmit(tocheck_supinfo) && verifySubmit(tocheck_supadmin) && verifySubmit(tocheck_supcashier) &&

                        registerUtils.checkConfirmSame(
                            requireView().findViewById(R.id.cb_use_email_admin),
                            requireView().findViewById(R.id.cb_use_email_cashier),
                            requireView().findViewById<EditText>(R.id.et_superstore_admin_email),
                            requireView().findViewById<EditText>(R.id.et_admin_username),
                            requireView().findViewById<EditText>(R.id.et_superstore_cashier_email),
                            requireView().findViewById<EditText>(R.id.et_cashier_username),
                        ) && registerUtils.checkConfirmPass(
                            requireView().findViewById(R.id.et_admin_password),
                            requireView().findViewById(R.id.et_admin_password_confirm)
                        ) && registerUtils.checkConfirmPass(
                            requireView().findViewById(R.id.et_cashier_password),
                            requireView().findViewById(R.id.et_cashier_password_confirm)
                        ) && registerUtils.checkEmail(requireView().findViewById<EditText>(R.id.et_superstore_admin_email))&&registerUtils.checkEmail(requireView().findViewById<EditText>(R.id.et_superstore_cashier_email))
                        && (requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).isChecked()||registerUtils.checkUsername(
                            requireView().findViewById<EditText>(R.id.et_admin_username)))
                        &&(requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).isChecked()||registerUtils.checkUsername(
                            requireView().findViewById<EditText>(R.id.et_cashier_username)))
                    ) {
                        // ok_pass is one field set by calculatePasswordComplete for whichever
                        // password field was edited last, not one per account. Passing it starts
                        // the store submission, which embeds the admin and, when checked, the
                        // cashier.
                        if(ok_pass)  {
                            createHashMapForSubmit("post_storeinfo")
                        }  else {
                            Toast.makeText(context, "The password doesn't meet the requirements ",
                                Toast.LENGTH_LONG).show()
                        }

                    } else if(!requireView().findViewById<CheckBox>(R.id.chkCreateCashier).isChecked() && verifySubmit(tocheck_supinfo) && verifySubmit(tocheck_supadmin) &&

                        registerUtils.checkConfirmPass(
                            requireView().findViewById(R.id.et_admin_password),
                            requireView().findViewById(R.id.et_admin_password_confirm)
                        ) && registerUtils.checkEmail(requireView().findViewById<EditText>(R.id.et_superstore_admin_email))
                        && (requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).isChecked()||registerUtils.checkUsername(
                            requireView().findViewById<EditText>(R.id.et_admin_username)))
                    ) {
                        // Chain for a store without a cashier: store and admin lists, admin
                        // password confirmation, admin email and admin username. When validation
                        // failed above with the cashier box checked, this branch's negated test is
                        // false, so no second round of checks or messages follows.
                        if(ok_pass)  {
                            createHashMapForSubmit("post_storeinfo")
                        }  else {
                            Toast.makeText(context, "The password doesn't meet the requirements ",
                                Toast.LENGTH_LONG).show()
                        }
                    }

                } else {
                    Toast.makeText(context, "You must agree to our policy",
                        Toast.LENGTH_LONG).show()
                }

            } else if (posViewPager == SARI_INFO) {

                // Same policy gate for the sari form, with its own checkbox.
                if(requireView().findViewById<MaterialCheckBox>(R.id.chk_policy_microstore).isChecked()) {
                    // Sari chain: the sari required list, which includes the extra fields when
                    // setupArraysOfViews matched the identifier, then password confirmation, email
                    // and the username unless the use-email box is checked.
                    if (verifySubmit(tocheck_supsari) &&

                        registerUtils.checkConfirmPass(
                            requireView().findViewById(R.id.et_sarisari_password),
                            requireView().findViewById(R.id.et_sarisari_password_confirm)
                        ) && registerUtils.checkEmail(requireView().findViewById<EditText>(R.id.et_sarisari_store_email))
                        && (requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).isChecked()||registerUtils.checkUsername(
                            requireView().findViewById<EditText>(R.id.et_sarisari_username)))
                    ) {

                        // handleLoginResult holds the branch for a response carrying this action
                        // flag, which advances or finishes the pager.
                        if(ok_pass)  {
                            createHashMapForSubmit("post_saristoreinfo")
                        }  else {
                            Toast.makeText(context, "The password doesn't meet the requirements ", Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    Toast.makeText(context, "You must agree to our policy",
                        Toast.LENGTH_LONG).show()
                }
            }
        }

        // Sends the typed key code only when the field is not empty; an empty field makes the
        // button do nothing and shows no message. The request carries the get_verify_keycode flag,
        // and handleLoginResult matches that flag to pre-fill the sari form through fulfillFields.
        requireView().findViewById<LinearLayout>(R.id.verifyKeyCode).setOnClickListener {
            if(requireView().findViewById<EditText>(R.id.et_key_code).text.toString()!="") {
                Timber.d("CLicked")
                val func =  HashMap<String, String>();
                func.put("code", requireView().findViewById<EditText>(R.id.et_key_code).text.toString())
                func.put("db_identifier", Constants.DB_IDENTIFIER)
                func.put("mobile", "1")
                func.put("actionFlag", GET_VERIFY_KEYCODE)
                pageViewModel2.verifyKeyCode(func)
            }
        }
    }

    /**
     * Resets all three cards to white and highlights the given one, only on API 23 and above; a
     * null card leaves all three white.
     */
    private fun enableSelectedCard(view: MaterialCardView?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<MaterialCardView>(R.id.card_independent)
                .setCardBackgroundColor(requireContext().getColor(R.color.white))
            requireView().findViewById<MaterialCardView>(R.id.card_selecta)
                .setCardBackgroundColor(requireContext().getColor(R.color.white))
            requireView().findViewById<MaterialCardView>(R.id.card_unilever)
                .setCardBackgroundColor(requireContext().getColor(R.color.white))
            view?.setCardBackgroundColor(requireContext().getColor(R.color.bg_grey_light))

        }
    }

    /**
     * Writes a picked address level into the form of the current page, choosing the field by
     * action_flag. Example: at position 2 with action_flag "city", citymunDesc goes into the sari
     * city field. On any other page, or with an unknown flag, the pick is ignored. Both forms
     * share one set of selections in the shared view model.
     */
    internal fun handleRegProcCitBrViewModelResult(item: RegProvCitBar){
        Timber.d("viewmodelreg>>>"+ Gson().toJson(item))
        Timber.d("viewmodelreg>>>"+ Gson().toJson(item.regDesc))
        val posViewPager = Registration2Activity.getViewPager().currentItem
        if(posViewPager == SUP_INFO){
            when {
                item.action_flag.equals(FLAG_REG) -> {
                    requireView().findViewById<EditText>(R.id.et_superstore_address_region)
                        .setText(item.regDesc.toString())
                }
                item.action_flag.equals(FLAG_PROV) -> {
                    requireView().findViewById<EditText>(R.id.et_superstore_address_province)
                        .setText(item.provDesc.toString())
                }
                item.action_flag.equals(FLAG_CITY) -> {
                    requireView().findViewById<EditText>(R.id.et_superstore_address_city)
                        .setText(item.citymunDesc.toString())
                }
                item.action_flag.equals(FLAG_BRGY) -> {
                    requireView().findViewById<EditText>(R.id.et_superstore_address_brgy)
                        .setText(item.brgyDesc.toString())
                }
            }
        } else if(posViewPager == SARI_INFO){
            when {
                item.action_flag.equals(FLAG_REG) -> {
                    requireView().findViewById<EditText>(R.id.et_saristore_address_region)
                        .setText(item.regDesc.toString())
                }
                item.action_flag.equals(FLAG_PROV) -> {
                    requireView().findViewById<EditText>(R.id.et_saristore_address_province)
                        .setText(item.provDesc.toString())
                }
                item.action_flag.equals(FLAG_CITY) -> {
                    requireView().findViewById<EditText>(R.id.et_saristore_address_city)
                        .setText(item.citymunDesc.toString())
                }
                item.action_flag.equals(FLAG_BRGY) -> {
                    requireView().findViewById<EditText>(R.id.et_saristore_address_brgy)
                        .setText(item.brgyDesc.toString())
                }
            }
        }
    }

    /**
     * Handles flag-based responses: a blocking progress dialog while loading, then on success the
     * dialog is dismissed, the server message shown and the action flag acted on. A Success whose
     * data is null runs nothing, so the dialog opened by Loading stays up.
     */
    internal fun handleLoginResult(status: Resource<DynamicResponse>?){
        val posViewPager = Registration2Activity.getViewPager().currentItem
        Timber.d("DATA handleLoginResult >>> ")
        when(status) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Please wait", requireActivity())
            }
            is Resource.Success -> {
                status.data?.also {
                    ProgressDialogUtils.dismissDialog()
                    Timber.d("DATA handleLoginResult >>> " + status.data.toString())
                    if(!status.data.message.isNullOrEmpty()) {
                        // A message containing the store-created phrase is replaced by a fixed
                        // registration text; other non-empty messages are shown as sent, and empty
                        // or null ones not at all.
                        if(status.data.message.contains("Store successfully created")) {
                            pageViewModel2.showToastMessageString("Registration successfully submitted")
                        } else {
                            pageViewModel2.showToastMessageString(status.data.message)
                        }
                    }

                    when(status.data.actionFlag){
                        // An "ok" or "success" status for the store request closes the activity
                        // with a slide transition; any other status leaves the form as it is for
                        // another try.
                        POST_STOREINFO -> {
                            Timber.d("status >>>> "+ status.data.status)
                            if((status.data.status=="ok")||(status.data.status=="success")) {
                                requireActivity().finish()
                                requireActivity().overridePendingTransition(
                                    R.anim.to_right,
                                    R.anim.to_left
                                )
                            }
                        }
                        // While the sari page, position 2, is current, navigateToNext takes its
                        // else branch and finishes the activity, so a successful sari registration
                        // also closes the screen.
                        POST_SARISTOREINFO -> {
                            if((status.data.status=="ok")||(status.data.status=="success")) {
                                navigateToNext(posViewPager)
                            }
                        }
                        // Key-code results pre-fill the sari form from j_return; a null j_return
                        // leaves the form untouched.
                        GET_VERIFY_KEYCODE -> {
                            status.data.j_return?.let {
                                fulfillFields(it)
                            }
                        }
                        else -> {

                        }
                    }
                }

            }
            is Resource.DataError -> {
                // Dismisses the dialog, then converts the error code with toInt() and hands it to
                // showToastMessage; a null error code shows nothing.
                ProgressDialogUtils.dismissDialog()
                status.errorCode?.let { pageViewModel2.showToastMessage(it.toInt()) }
            }
            else->{
            }
        }

    }

    /**
     * Copies the first record of a key-code lookup into the sari form and locks each filled field
     * with a grey background and no focus. Only non-null, non-empty values are used, so a blank
     * value leaves its field editable, and records after the first are ignored. An empty list
     * returns at once.
     */
    private fun fulfillFields(arrRet: List<Map<String, String>>) {
        if (arrRet.isNullOrEmpty()) return

        Timber.d("FULFILL FILEDSS")
        var item = arrRet[0]

        if(item["customer_name"]!=null) {
            if(item["customer_name"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_sarisari_store_name).setText(item["customer_name"])
                requireView().findViewById<EditText>(R.id.et_sarisari_store_name).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_sarisari_store_name).setFocusable(false)
            }
        }

        if(item["firstname"]!=null) {
            if(item["firstname"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_name).setText(item["firstname"])
                requireView().findViewById<EditText>(R.id.et_saristore_name).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_name).setFocusable(false)
            }
        }
        if(item["lastname"]!=null) {
            if(item["lastname"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_lastname).setText(item["lastname"])
                requireView().findViewById<EditText>(R.id.et_saristore_lastname).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_lastname).setFocusable(false)
            }
        }

        if(item["middlename"]!=null) {
            if(item["middlename"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_midname).setText(item["middlename"])
                requireView().findViewById<EditText>(R.id.et_saristore_midname).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_midname).setFocusable(false)
            }
        }


        // Address levels also lose their click listener, so the address picker can no longer be
        // opened to overwrite the value.
        if(item["region"]!=null) {
            if(item["region"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_region).setText(item["region"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_region).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_region).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_region).setOnClickListener(null)
            }
        }

        if(item["province"]!=null) {
            if(item["province"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_province).setText(item["province"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_province).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_province).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_province).setOnClickListener(null)
            }
        }

        if(item["city"]!=null) {
            if(item["city"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_city).setText(item["city"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_city).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_city).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_city).setOnClickListener(null)
            }
        }

        if(item["barangay"]!=null) {
            if(item["barangay"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).setText(item["barangay"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).setOnClickListener(null)
            }
        }

        // Street and house number have no picker, so they are made non-clickable instead of losing
        // a listener.
        if(item["street"]!=null) {
            if(item["street"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_street).setText(item["street"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_street).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_street).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_street).setClickable(false)
            }
        }

        if(item["building_number"]!=null) {
            if(item["building_number"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).setText(item["building_number"])
                requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).setFocusable(false)
                requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).setClickable(false)
            }
        }

        if(item["contact_number"]!=null) {
            if(item["contact_number"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_sarisari_store_contact).setText(item["contact_number"])
                requireView().findViewById<EditText>(R.id.et_sarisari_store_contact).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_sarisari_store_contact).setFocusable(false)
            }
        }


        // c_code fills the store code first; when base_url contains the brand substring, a
        // non-empty isr_code below overwrites it. Example: with both values present and that
        // substring, the field ends up showing isr_code.
        if(item["c_code"]!=null) {
            if(item["c_code"]!!.length>0) {
                requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setText(item["c_code"])
                requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setFocusable(false)
            }
        }

        when {
            cache.getString("base_url")
                .lowercase(Locale.ROOT).contains("selecta") -> {
                if(item["isr_code"]!=null) {
                    if(item["isr_code"]!!.length>0) {
                        requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setText(item["isr_code"])
                        requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.border_rectangle_round_fillgray))
                        requireView().findViewById<EditText>(R.id.et_sarisari_store_code).setFocusable(false)
                    }
                }
            }
        }
    }


    /**
     * Empties each field with setText, which also fires that field's TextWatchers. Only the text
     * changes; backgrounds, focusability and listeners altered by fulfillFields stay as they are.
     */
    private fun clearField(tocheckArr: Array<EditText>) {
        for (field in tocheckArr) {
            field.setText("")
        }
    }

    /**
     * Handles store-info responses with the same Loading, Success and DataError pattern and
     * message rewrite as handleLoginResult, then continues the registration chain by actionFlag.
     */
    internal fun handleStoreInfoResult(status: Resource<StoreInfoResponse>?){
        val posViewPager = Registration2Activity.getViewPager().currentItem
        when(status) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Please wait", requireActivity())
            }
            is Resource.Success -> {

                status.data?.let {
                    ProgressDialogUtils.dismissDialog()
                    status.data.message?.let {
                        if(!status.data.message.isNullOrEmpty()) {
                            if(status.data.message.contains("Store successfully created")) {
                                pageViewModel2.showToastMessageString("Registration successfully submitted")
                            } else {
                                pageViewModel2.showToastMessageString(status.data.message)
                            }
                        }
                    }
                    when(status.data.actionFlag) {
                        // On the superstore page a get_storeinfo response is followed by a
                        // separate admin-user request built from the form; on any other page the
                        // pager just advances.
                        GET_STOREINFO -> {
                            if(posViewPager == SUP_INFO) {
                                // Call post_userdata for Admin

                                createHashMapForSubmit(POST_USERINFO)
                            } else {
                                navigateToNext(posViewPager)
                            }

                        }
                        // Stores the first returned store_id on the fragment-scoped view model,
                        // where the admin and cashier builders read it for store_id. SUP_CASHIER
                        // equals SUP_INFO, so the cashier request is sent when the superstore page
                        // is current.
                        GET_STOREINFO_LOCAL -> {
                            if (status.data.j_return?.size!! > 0) {
                                pageViewModel.storeId = status.data.j_return!![0].store_id
                                Timber.d(">>>>>STORE ID handleStoreInfoResult >>${pageViewModel.storeId}")
                                if(posViewPager == SUP_CASHIER) {
                                    createHashMapForSubmit(POST_CASHIERINFO)
                                }
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                status.errorCode?.let { pageViewModel2.showToastMessage(it.toInt()) }
            }
            else->{

            }
        }
    }

    /**
     * Builds a store lookup for the given id and action flag and sends it through the
     * fragment-scoped view model; mobile is always "1" and the id goes under store_id.
     */
    private fun fetchStoreInfo(actionFlag: String, reference: String) {
        val func =  HashMap<String, Any>();
        val db_identifier = Constants.getDbIdentifier()
        func.put("db_identifier",db_identifier)
        func.put("store_id", reference)
        func.put("actionFlag", actionFlag)
        func.put("mobile", "1")
        pageViewModel.fetchStoreInfo(func)
    }

    /**
     * Positions 0 and 1 advance by one page; position 2 and above finish the activity with a slide
     * transition. Example: 1 moves to 2, while 2 closes the activity.
     */
    private fun navigateToNext(posViewPager: Int) {
        Timber.d("navigateToNext : $posViewPager")
        if (posViewPager < 2) {
            Registration2Activity.getViewPager().setCurrentItem(posViewPager + 1)
        } else {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    /**
     * Runs isViewEmpty on every field instead of stopping at the first empty one, so whatever that
     * check does to a field happens to all of them; then one toast appears if any were empty. An
     * empty array passes.
     */
    private fun verifySubmit(tocheckArr: Array<EditText>): Boolean {

        var ok = true
        for (field in tocheckArr) {
            if(registerUtils.isViewEmpty(field)) {
                ok = false
            }
        }

        if (!ok) {
            Toast.makeText(context, "Please fulfill all required fields.",
                Toast.LENGTH_LONG).show()
        }

        return ok
    }

    /**
     * Live feedback on every keystroke: email and username fields update their check labels,
     * password fields recompute strength and recheck their confirm field, and confirm fields
     * recheck the match. The user-type strings only pick labels, and both "sari" and "sarisari"
     * fall to the else branches of the helpers.
     */
    private fun initTextListeners() {
        requireView().findViewById<EditText>(R.id.et_superstore_admin_email).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyEmail(s.toString(), "admin")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_sarisari_store_email).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyEmail(s.toString(), "sari")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_superstore_cashier_email).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyEmail(s.toString(), "cashier")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_admin_username).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyUsername(s.toString(), "admin")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_sarisari_username).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyUsername(s.toString(), "sari")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_cashier_username).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyUsername(s.toString(), "cashier")
                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_admin_password).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Strength runs first so ok_pass is current when passwordConfirmation decides
                    // whether to show its text. The confirm field is rechecked because changing
                    // the password can make an already typed confirmation match or stop matching.
                    calculatePasswordComplete(s.toString(), "admin")
                    passwordConfirmation(requireView().findViewById<TextInputEditText>(R.id.et_admin_password_confirm).text.toString(), "admin")
                }
            }
        )
        requireView().findViewById<EditText>(R.id.et_cashier_password).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    calculatePasswordComplete(s.toString(), "cashier")
                    passwordConfirmation(requireView().findViewById<TextInputEditText>(R.id.et_cashier_password_confirm).text.toString(), "cashier")

                }
            }
        )

        requireView().findViewById<EditText>(R.id.et_sarisari_password).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    calculatePasswordComplete(s.toString(), "sarisari")
                    passwordConfirmation(requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password_confirm).text.toString(), "sarisari")
                }
            }
        )


        requireView().findViewById<EditText>(R.id.et_admin_password_confirm).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passwordConfirmation(s.toString(), "admin")
                }
            }
        )
        requireView().findViewById<EditText>(R.id.et_cashier_password_confirm).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passwordConfirmation(s.toString(), "cashier")
                }
            }
        )
        requireView().findViewById<EditText>(R.id.et_sarisari_password_confirm).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    passwordConfirmation(s.toString(), "sarisari")
                }
            }
        )
    }

    private fun verifyEmail(input: String, userType: String) {
        val regex: Regex = Regex("[a-zA-Z0-9.+_-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")
        val tv: TextView = when{
            userType.equals("cashier") -> requireView().findViewById<TextView>(R.id.tv_cashier_email_check)
            userType.equals("admin") -> requireView().findViewById<TextView>(R.id.tv_superstore_email_check)
            else -> requireView().findViewById<TextView>(R.id.tv_saristore_email_check)
        }
        if (input.isNotEmpty()) {
            tv.setTextColor(Color.parseColor("#8B8A8A"))
            if (regex.matches(input)) {
                tv.text = "Valid"
                tv.setTextColor(Color.parseColor("#41B13D"))
            } else {
                tv.text = "Invalid"
                tv.setTextColor(Color.parseColor("#fa4449"))
            }
        } else {
            tv.text = ""
        }
    }

    private fun verifyUsername(input: String, userType: String) {
        // matches() requires the whole input to fit the pattern, so any run of at least two
        // letters, digits, '.', '_', '@' or '-' passes, with no upper length. "ab" is valid; "a"
        // and "a b" are not. The trailing $ adds nothing under matches().
        val regex: Regex = "[a-zA-Z0-9._@-]{2,}$".toRegex()
        // Label selection works as in verifyEmail: "cashier" and "admin" have their own labels,
        // every other string uses the sari label.
        val tv: TextView = when{
            userType.equals("cashier") -> requireView().findViewById<TextView>(R.id.tv_cashier_user_check)
            userType.equals("admin") -> requireView().findViewById<TextView>(R.id.tv_superstore_user_check)
            else -> requireView().findViewById<TextView>(R.id.tv_saristore_user_check)
        }
        if (input.isNotEmpty()) {
            tv.setTextColor(Color.parseColor("#8B8A8A"))
            if (regex.matches(input)) {
                tv.text = "Valid"
                tv.setTextColor(Color.parseColor("#41B13D"))
            } else {
                tv.text = "Invalid"
                tv.setTextColor(Color.parseColor("#fa4449"))
            }
        } else {
            tv.text = ""
        }
    }

    /**
     * Single verdict of the most recent strength check across the admin, cashier and sari password
     * fields. Submit requires it, and passwordConfirmation blanks its Match!/Mismatch! text while
     * it is false. It starts false and is not reset when fields are cleared.
     */
    var ok_pass = false
    /**
     * Shows the PasswordStrength message and sets ok_pass from that text: false when the message
     * is empty or contains "incomplete" in any letter case, true otherwise. Example: a message
     * reading "Incomplete password" gives false and one reading "Strong" gives true. Empty input
     * only clears the label and keeps the previous ok_pass.
     */
    private fun calculatePasswordComplete(input: String, userType: String) {
        val tv: TextView = when{
            userType.equals("cashier") -> requireView().findViewById<TextView>(R.id.tv_pass_label_cashier)
            userType.equals("admin") -> requireView().findViewById<TextView>(R.id.tv_pass_label)
            else -> requireView().findViewById<TextView>(R.id.tv_pass_label_sarisari)
        }
        if (input.isNotEmpty()) {
            tv.setTextColor(Color.parseColor("#8B8A8A"))
            val strength = PasswordStrength.calculate(input)
            val msg = requireContext().getString(strength.msg)
            tv.text = msg
            ok_pass = if (msg.equals("")) false else !msg.toLowerCase().contains("incomplete")
            if (ok_pass) {
                tv.setTextColor(Color.parseColor("#41B13D"))
            } else {
                tv.setTextColor(Color.parseColor("#fa4449"))
            }
        } else {
            tv.text = ""
        }
    }

    /**
     * Set by passwordConfirmation to whether the confirm text equals its password, and to false
     * for empty confirm input; submit checks the match through RegistrationUtils.checkConfirmPass
     * instead.
     */
    var same_pass = false
    /**
     * Compares the confirm text with the matching password field. same_pass follows the comparison
     * whatever ok_pass is, but Match! or Mismatch! appears only while ok_pass is true, otherwise
     * the label is blanked. Example: with ok_pass true, password "abc12345" and confirm "abc1234"
     * show Mismatch!, and typing the final 5 turns it into Match!. Colours are set only on API 23
     * and above.
     */
    private fun passwordConfirmation(input: String, userType: String) {
        val tv: TextView
        val main: EditText

        when{
            userType.equals("cashier") -> {
                tv = requireView().findViewById<TextView>(R.id.tv_passconfirm_label_cashier)
                main = requireView().findViewById<EditText>(R.id.et_cashier_password)
            }
            userType.equals("admin") -> {
                tv = requireView().findViewById<TextView>(R.id.tv_passconfirm_label)
                main = requireView().findViewById<EditText>(R.id.et_admin_password)
            }
            else -> {
                tv = requireView().findViewById<TextView>(R.id.tv_passconfirm_label_sarisari)
                main = requireView().findViewById<EditText>(R.id.et_sarisari_password)
            }
        }
        if (input.isNotEmpty()) {
            if (input == main.text.toString()) {
                same_pass = true
                if (!ok_pass) {
                    tv.text = ""
                } else {
                    tv.text = "Match!"
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv.setTextColor(
                        requireContext().getColor(
                            R.color.green_header_dark
                        )
                    )
                }
            } else {
                if (!ok_pass) {
                    tv.text = ""
                } else {
                    tv.text = "Mismatch!"
                }
                same_pass = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tv.setTextColor(Color.parseColor("#fa4449"))
                }
            }
        } else {
            tv.text = ""
            same_pass = false
        }
    }

    /**
     * Builds one request object from the form for the given flag and submits it through the shared
     * PageViewModel2; an unknown flag does nothing.
     */
    private fun createHashMapForSubmit(flag: String) {
        val func =  HashMap<String, String>()

        // Only the superstore store request gets a new UUID; every other flag reuses the
        // fragment-scoped storeId, which keeps whatever value, possibly null, a
        // get_storeinfo_local response last set.
        val store_id: String? = if (flag == "post_storeinfo") GeneralUtils.createUUID() else pageViewModel.storeId
        when (flag){
            "post_storeinfo" -> { // POST STORE INFO
                // The address joins house number, street, barangay, city, province and region with
                // single spaces and is not trimmed, so blank parts leave extra spaces. Example:
                // house "" and street "Main" make the address begin with " Main".
                val addr: String = requireView().findViewById<EditText>(R.id.et_superstore_address_house_no).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_street).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_brgy).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_city).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString()

                val post =  StoreInfo()
                post.area = requireView().findViewById<EditText>(R.id.et_superstore_area).text.toString()
                post.region = requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString()
                post.province = requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString()
                post.barangay = requireView().findViewById<EditText>(R.id.et_superstore_address_brgy).text.toString()
                post.street = requireView().findViewById<EditText>(R.id.et_superstore_address_street).text.toString()
                post.building_number = requireView().findViewById<EditText>(R.id.et_superstore_address_house_no).text.toString()
                post.distributor = requireView().findViewById<EditText>(R.id.et_superstore_distributor).text.toString()
                post.municipality = requireView().findViewById<EditText>(R.id.et_superstore_address_city).text.toString()
                post.address = addr
                post.firstname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString()
                post.middlename = requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                // Owner name drops the middle name only when that field is exactly empty. Example:
                // "First", "", "Last" gives "First Last", while "First", "Mid", "Last" gives
                // "First Mid Last".
                var owner_name = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() == "") {
                    owner_name = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                }
                post.owner = owner_name
                post.phone_number = requireView().findViewById<EditText>(R.id.et_superstore_contace).text.toString()
                post.principal = requireView().findViewById<EditText>(R.id.et_superstore_principal).text.toString()
                post.store_name = requireView().findViewById<EditText>(R.id.et_superstore_name).text.toString()
                // These fixed values go out with every superstore registration: store type, zero
                // targets and voucher, loyalty on with zero points, and empty merchant, signature,
                // subsidiary and user ids.
                post.store_type = "demo"
                post.distributor_code = requireView().findViewById<EditText>(R.id.et_superstore_distributor_code).text.toString()
                post.le_code = requireView().findViewById<EditText>(R.id.et_superstore_le_code).text.toString()
                // When no location has been received, the safe calls give null and toString()
                // turns it into the text "null" for both coordinates.
                post.latitude = pageViewModel2.locationResult?.lastLocation?.latitude.toString()
                post.longitude = pageViewModel2.locationResult?.lastLocation?.longitude.toString()
                post.merchant_id = ""
                post.signature_id = ""
                post.site = requireView().findViewById<EditText>(R.id.et_superstore_site).text.toString()
                post.site_code = requireView().findViewById<EditText>(R.id.et_superstore_site_code).text.toString()
                post.target_customer = 0.0
                post.target_ecov = 0.0
                post.voucher_amount = 0.0
                post.is_loyalty = true
                post.is_target_achievement = false
                post.loyalty_points = "0"
                post.subsidiary = ""
                post.user_id = ""
                post.email = requireView().findViewById<EditText>(R.id.et_superstore_admin_email).text.toString()
                post.db_identifier = Constants.getDbIdentifier()
                // The same UUID goes out as store_id and s_id and is also copied onto each
                // embedded user below.
                post.store_id = store_id.toString()
                post.s_id = store_id.toString()
                post.actionFlag = POST_STOREINFO

                val arrList = ArrayList<UserInfo>()

                // generateJson fills store_id from the fragment-scoped storeId, so it is
                // overwritten with the new UUID to tie the admin, and the cashier below, to this
                // store.
                val superstoreAdmin = generateJson(POST_USERINFO)
                superstoreAdmin.store_id = store_id.toString()
                arrList.add(superstoreAdmin)

                // The cashier is embedded only when chkCreateCashier is checked, matching the
                // validation chain that ran on submit.
                if(requireView().findViewById<CheckBox>(R.id.chkCreateCashier).isChecked()) {
                    val superstoreCashier = generateJson(POST_CASHIERINFO)
                    superstoreCashier.store_id = store_id.toString()
                    arrList.add(superstoreCashier)
                }

                post.users = arrList
                pageViewModel2.submitStoreInfo(post)
            }

            // Standalone admin-user request, sent after a get_storeinfo response on the superstore
            // page. Role, position and department come from the instore_admin settings entry; the
            // typed password goes in _password while password stays null. The object is also kept
            // as userInfo on the shared view model before sending.
            POST_USERINFO -> { // POST USER INFO - CREATE SUPERSTORE ADMIN
                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().instore_admin.role_id)
                val post =  UserInfo()
                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_superstore_admin_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_admin_username).text.toString()
                }
                post.firstname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString()
                post.middlename = requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                var fullname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() == "") {
                    fullname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                }
                post.fullname = fullname
                post.email = requireView().findViewById<EditText>(R.id.et_superstore_admin_email).text.toString()
                post.password = null
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_admin_password).text.toString()
                post.position = Constants.getSettingsConfig().instore_admin.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().instore_admin.department_id
                // storeId.toString() yields the text "null" when no get_storeinfo_local response
                // has set the id yet.
                post.store_id = pageViewModel.storeId.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_USERINFO
                pageViewModel2.userInfo = post
                pageViewModel2.submitUserInfo(post)
            }

            // Like the admin request but using the instore settings entry and no middle name, so
            // fullname is always the first and last name joined by one space.
            POST_CASHIERINFO -> { // POST CASHIER INFO - CREATE SUPERSTORE CASHIER
                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().instore.role_id)
                val post =  UserInfo()
                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_superstore_cashier_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_cashier_username).text.toString()
                }
                post.firstname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_name).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_lastname).text.toString()
                post.fullname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_cashier_lastname).text.toString()
                post.email = requireView().findViewById<EditText>(R.id.et_superstore_cashier_email).text.toString()
                post.password = null
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_cashier_password).text.toString()
                post.position = Constants.getSettingsConfig().instore.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().instore.department_id
                post.store_id = pageViewModel.storeId.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_CASHIERINFO
                pageViewModel2.userInfo = post
                pageViewModel2.submitUserInfo(post)
            }

            // Sari store request. One new UUID serves as both customer_id and s_id. The address is
            // joined like the superstore one, but trim() removes leading and trailing spaces;
            // inner gaps from blank parts remain.
            POST_SARISTOREINFO -> {
                val addr: String = requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_street).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString()
                val reg_code = GeneralUtils.createUUID()

                val formated_address = addr.trim().toString()

                val arrList = ArrayList<UserInfo>()
                val post =  StoreInfo()

                // The key code field is sent as registration_code and approved is always true.
                // area is read from et_superstore_area, the area field of the superstore form.
                post.registration_code = requireView().findViewById<EditText>(R.id.et_key_code).text.toString()
                post.approved = true
                post.area = requireView().findViewById<EditText>(R.id.et_superstore_area).text.toString()
                post.region = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString()
                post.province = requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString()
                post.city = requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString()
                post.barangay = requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).text.toString()
                post.street = requireView().findViewById<EditText>(R.id.et_saristore_address_street).text.toString()
                post.address = formated_address
                post.latitude = pageViewModel2.locationResult?.lastLocation?.latitude.toString()
                post.longitude = pageViewModel2.locationResult?.lastLocation?.longitude.toString()
                post.customer_name = requireView().findViewById<EditText>(R.id.et_sarisari_store_name).text.toString()
                var owner_name = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() == "") {
                    owner_name = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                }
                post.owner_name = owner_name
                post.contact_number = requireView().findViewById<EditText>(R.id.et_sarisari_store_contact).text.toString()
                post.store_name = ""
                post.db_identifier = Constants.getDbIdentifier()
                post.customer_id = reg_code
                // With the brand substring in base_url the store code goes out as isr_code
                // together with market, channel, landmark and the nao code; otherwise it goes out
                // as code. price_type is chosen by the same substring test.
                when {
                    cache.getString("base_url")
                        .lowercase(Locale.ROOT).contains("selecta") -> {
                        post.isr_code = requireView().findViewById<EditText>(R.id.et_sarisari_store_code).text.toString()
                        post.market = requireView().findViewById<EditText>(R.id.et_sarisari_store_market).text.toString()
                        post.channel = requireView().findViewById<EditText>(R.id.et_sarisari_store_channel).text.toString()
                        post.landmark = requireView().findViewById<EditText>(R.id.et_sarisari_store_landmark).text.toString()
                        post.nao_code = requireView().findViewById<EditText>(R.id.et_sarisari_store_nao).text.toString()
                    }
                    else -> {
                        post.code = requireView().findViewById<EditText>(R.id.et_sarisari_store_code).text.toString()
                    }
                }
                post.email = requireView().findViewById<EditText>(R.id.et_sarisari_store_email).text.toString()
                post.price_type = if (cache.getString("base_url")
                    .toLowerCase().contains("selecta")) "Wholesale" else "Retail"
                post.s_id = reg_code
                post.actionFlag = POST_SARISTOREINFO
                // Exactly one user, the sari account built by generateJson, is embedded; its
                // store_id is left as generateJson set it.
                arrList.add(generateJson(POST_SARIUSERINFO))
                post.users = arrList
                pageViewModel2.submitCustomerInfo(post)
            }

            // Standalone sari-user request. Unlike the other user builders it sends the typed
            // password in both password and _password. kabisig_user_id is the fragment-scoped
            // customerId turned into text.
            POST_SARIUSERINFO -> {
                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().kabisig.role_id)

                val post = UserInfo()

                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_sarisari_store_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_sarisari_username).text.toString()
                }
                post.firstname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString()
                post.middlename = requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                var fullname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() == "") {
                    fullname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                }
                post.fullname = fullname
                post.email = requireView().findViewById<EditText>(R.id.et_sarisari_store_email).text.toString()
                post.password = requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password).text.toString()
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password).text.toString()
                post.position = Constants.getSettingsConfig().kabisig.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().kabisig.department_id
                post.region = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString()
                post.province = requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString()
                post.city = requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString()
                post.barangay = requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).text.toString()
                post.kabisig_user_id = pageViewModel.customerId.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_SARIUSERINFO
                pageViewModel2.userInfo = post
                pageViewModel2.submitUserInfo(post)
            }
            else -> {

            }
        }
    }

    /**
     * Builds a UserInfo for embedding in a store request without sending it. The three flags
     * mirror the standalone builders in createHashMapForSubmit, adding the company code and, for
     * the admin and sari users, address parts and contact number. Any other flag returns an empty
     * UserInfo.
     */
    private fun generateJson(flag: String): UserInfo {
        val store_id: String? = if (flag == "post_storeinfo") GeneralUtils.createUUID() else pageViewModel.storeId
        val post =  UserInfo()
        when(flag) {
            POST_USERINFO -> {
                // The admin user carries the full superstore address, joined and not trimmed, as
                // kabisig_store_address.
                val addr: String = requireView().findViewById<EditText>(R.id.et_superstore_address_house_no).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_street).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_brgy).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_city).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString()
                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().instore_admin.role_id)
                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                post.company = Constants.getSettingsConfig().company_code
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_admin).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_superstore_admin_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_admin_username).text.toString()
                }
                post.region = requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString()
                post.province = requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString()
                post.city = requireView().findViewById<EditText>(R.id.et_superstore_address_city).text.toString()
                post.barangay = requireView().findViewById<EditText>(R.id.et_superstore_address_brgy).text.toString()
                post.street  = requireView().findViewById<EditText>(R.id.et_superstore_address_street).text.toString()
                post.building_number = requireView().findViewById<EditText>(R.id.et_superstore_address_house_no).text.toString()
                post.kabisig_store_address = addr
                post.firstname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString()
                post.middlename = requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                var fullname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_superstore_admin_midname).text.toString() == "") {
                    fullname = requireView().findViewById<EditText>(R.id.et_superstore_admin_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_superstore_admin_lastname).text.toString()
                }
                post.fullname = fullname
                post.email = requireView().findViewById<EditText>(R.id.et_superstore_admin_email).text.toString()
                post.contact_number = requireView().findViewById<EditText>(R.id.et_superstore_contace).text.toString()
                post.password = null
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_admin_password).text.toString()
                post.position = Constants.getSettingsConfig().instore_admin.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().instore_admin.department_id
                // store_id is the fragment-scoped storeId; createHashMapForSubmit overwrites it
                // when embedding this user in a new store.
                post.store_id = pageViewModel.storeId.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_USERINFO
            }
            POST_CASHIERINFO -> {
                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().instore.role_id)
                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                post.company = Constants.getSettingsConfig().company_code
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_cashier).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_superstore_cashier_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_cashier_username).text.toString()
                }
                post.firstname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_name).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_lastname).text.toString()
                post.fullname = requireView().findViewById<EditText>(R.id.et_superstore_cashier_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_superstore_cashier_lastname).text.toString()
                post.email = requireView().findViewById<EditText>(R.id.et_superstore_cashier_email).text.toString()
                post.password = null
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_cashier_password).text.toString()
                post.position = Constants.getSettingsConfig().instore.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().instore.department_id
                post.store_id = pageViewModel.storeId.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_CASHIERINFO
            }
            POST_SARIUSERINFO -> {
                val addr: String = requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_street).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString()
                val formated_address = addr.trim().toString()

                val role: MutableList<String> =
                    mutableListOf<String>(Constants.getSettingsConfig().kabisig.role_id)
                post._id = GeneralUtils.createUUID()
                post.s_id = post._id
                post.company = Constants.getSettingsConfig().company_code
                // The store code goes into isr_code or code by the same base_url test as the sari
                // store request, so the store and its user carry the code in the same field.
                when {
                    cache.getString("base_url")
                        .lowercase(Locale.ROOT).contains("selecta") -> {
                        post.isr_code = requireView().findViewById<EditText>(R.id.et_sarisari_store_code).text.toString()
                    }
                    else -> {
                        post.code = requireView().findViewById<EditText>(R.id.et_sarisari_store_code).text.toString()
                    }
                }
                if(requireView().findViewById<CheckBox>(R.id.cb_use_email_sarisari).isChecked()) {
                    post.username = requireView().findViewById<EditText>(R.id.et_sarisari_store_email).text.toString()
                } else {
                    post.username = requireView().findViewById<EditText>(R.id.et_sarisari_username).text.toString()
                }
                post.firstname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString()
                post.middlename = requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString()
                post.lastname = requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                var fullname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() + " " +
                        requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                if(requireView().findViewById<EditText>(R.id.et_saristore_midname).text.toString() == "") {
                    fullname = requireView().findViewById<EditText>(R.id.et_saristore_name).text.toString() + " " +
                            requireView().findViewById<EditText>(R.id.et_saristore_lastname).text.toString()
                }
                post.fullname = fullname
                post.email = requireView().findViewById<EditText>(R.id.et_sarisari_store_email).text.toString()
                // Here password stays null and only _password is set, unlike the standalone
                // sari-user request.
                post.password = null
                post._password = requireView().findViewById<TextInputEditText>(R.id.et_sarisari_password).text.toString()
                post.position = Constants.getSettingsConfig().kabisig.position_id
                post.roles = role
                post.department = Constants.getSettingsConfig().kabisig.department_id
                post.region = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString()
                post.province = requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString()
                post.city = requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString()
                post.barangay = requireView().findViewById<EditText>(R.id.et_saristore_address_brgy).text.toString()
                post.street = requireView().findViewById<EditText>(R.id.et_saristore_address_street).text.toString()
                post.building_number = requireView().findViewById<EditText>(R.id.et_saristore_address_house_no).text.toString()
                post.kabisig_store_address = formated_address
                post.kabisig_user_id = pageViewModel.customerId.toString()
                post.contact_number = requireView().findViewById<EditText>(R.id.et_sarisari_store_contact).text.toString()
                post.mobile = "1"
                post.mobile_access = true
                post.db_identifier = Constants.getDbIdentifier()
                post.user_id = ""
                post.actionFlag = POST_SARIUSERINFO
            }
        }
        return post
    }

    /**
     * Resets the chosen level in the shared view model, clears that level and every lower one in
     * the superstore address fields, then opens AddressSelectionDialog with the current code of
     * each level. Example: for "city", selectedCity is reset and indices 2..3, city and barangay,
     * are emptied, while region and province keep their codes. The cleared fields are the
     * superstore ones whichever page opened the dialog.
     */
    private fun callDialogItemSelection(flag: String) {
        val arrLocation: Array<EditText> = arrayOf(
            requireView().findViewById<EditText>(R.id.et_superstore_address_region),
            requireView().findViewById<EditText>(R.id.et_superstore_address_province),
            requireView().findViewById<EditText>(R.id.et_superstore_address_city),
            requireView().findViewById<EditText>(R.id.et_superstore_address_brgy))

        when(flag){
            FLAG_REG -> {
                pageViewModel2.selectedRegion = RegProvCitBar()
                for(i in 0..3) {
                    arrLocation[i].setText("")
                }
            }
            FLAG_PROV -> {
                pageViewModel2.selectedProvince = RegProvCitBar()
                for(i in 1..3) {
                    arrLocation[i].setText("")
                }
            }
            FLAG_CITY -> {
                pageViewModel2.selectedCity = RegProvCitBar()
                for(i in 2..3) {
                    arrLocation[i].setText("")
                }
            }
            FLAG_BRGY -> {
                pageViewModel2.selectedBrgy = RegProvCitBar()
                for(i in 3..3) {
                    arrLocation[i].setText("")
                }
            }
        }

        val dialog = AddressSelectionDialog()
        val args = Bundle()
        Timber.d("ACTIONs${pageViewModel2.selectedRegion.regCode}")
        // page_flag tells the dialog which screen opened it, and TAG also serves as the fragment
        // tag. The four level codes are keyed by the FLAG_ strings, the same values that come back
        // as action_flag.
        args.putString("page_flag", Registration2PlaceholderFragment.TAG)
        args.putString("action_flag", flag)
        args.putString(FLAG_REG, pageViewModel2.selectedRegion.regCode.toString())
        args.putString(FLAG_PROV, pageViewModel2.selectedProvince.provCode.toString())
        args.putString(FLAG_CITY, pageViewModel2.selectedCity.citymunCode.toString())
        args.putString(FLAG_BRGY, pageViewModel2.selectedBrgy.brgyCode.toString())
        dialog.arguments = args

        // Shown on the child fragment manager, unlike the area and policy dialogs, which use the
        // activity's manager.
        dialog.show(childFragmentManager, TAG)
        return
    }

    /**
     * Returns true when a required higher level is blank, so callers open the picker only on
     * false. Region has no prerequisite and gives false, as does any position other than the two
     * forms. Example: on the sari page, tapping barangay with region and province filled but city
     * empty returns true, and the handler shows MISSING_REG_PROV_CITY.
     */
    private fun verifyIfEmpty(flag: String): Boolean {
        val posViewPager = Registration2Activity.getViewPager().currentItem
        var ok = false
        if(posViewPager == SUP_INFO){
            when {
                flag == FLAG_PROV -> {
                    // region
                    ok = requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString() == ""
                }
                flag == FLAG_CITY -> {
                    // province
                    ok = requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString() == ""
                }
                flag == FLAG_BRGY -> {
                    // city
                    ok = requireView().findViewById<EditText>(R.id.et_superstore_address_region).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_superstore_address_province).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_superstore_address_city).text.toString() == ""
                }
            }
        } else if(posViewPager == SARI_INFO){
            when {
                flag == FLAG_PROV -> {
                    // region
                    ok = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString() == ""
                }
                flag == FLAG_CITY -> {
                    // province
                    ok = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString() == ""
                }
                flag == FLAG_BRGY -> {
                    // city
                    ok = requireView().findViewById<EditText>(R.id.et_saristore_address_region).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_saristore_address_province).text.toString() == "" ||
                            requireView().findViewById<EditText>(R.id.et_saristore_address_city).text.toString() == ""
                }
            }
        }

        return ok
    }

    /**
     * Asks the server for the settings config again, sending the config's own _id as code and the
     * current epoch time as key. Without an _id it shows a toast through LoginViewModel and sends
     * nothing.
     */
    fun submitCode() {
        val apiKey = Constants.getSettingsConfig()!!._id

        if (!GeneralUtils.hasValue(apiKey)) {
            loginViewModel.showToastMessageString("No Company code indicated.")
            return
        }

        val currentTS = GeneralUtils.getEpoch().toString()

        val func =  HashMap<String, String>()
        func["key"] = currentTS
        func["code"] = apiKey
        loginViewModel.registerCode(func)
    }


    /**
     * Only manages the progress dialog and errors: a successful response whose status is not
     * "error" just dismisses the dialog, an "error" status also shows its message if there is one,
     * and a null resource or any other Resource type dismisses the dialog as well.
     */
    internal fun handlingSettingsConfigResult(resource: Resource<SettingsConfigResponse>?){
        when(resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Please wait", requireActivity())
            }
            is Resource.Success -> {
                resource.data?.let {
                    ProgressDialogUtils.dismissDialog()
                    if (resource.data.status == "error") {
                        resource.data.message?.let { loginViewModel.showToastMessageString(it) }
                        return
                    }

                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let { loginViewModel.showToastMessage(it.toInt()) }
            }
            else -> {
                ProgressDialogUtils.dismissDialog()
            }
        }
    }


    companion object {
        /**
         * Used as the address dialog's page_flag and as its fragment tag; it is a var, so changing
         * it at run time changes both.
         */
        var TAG = "Registration2PlaceholderFragment"

        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Action flags sent with requests and matched against actionFlag on responses;
         * POST_STOREINFO has the same value as the "post_storeinfo" literal tested in
         * createHashMapForSubmit and generateJson.
         */
        private const val POST_STOREINFO = "post_storeinfo"
        private const val POST_USERINFO = "post_userinfo"
        private const val POST_CASHIERINFO = "post_cashierinfo"
        private const val POST_SARISTOREINFO = "post_saristoreinfo"
        private const val POST_SARIUSERINFO = "post_sariuserinfo"

        /**
         * Response flags for store lookups: get_storeinfo continues the superstore chain and
         * get_storeinfo_local records the store id.
         */
        private const val GET_STOREINFO = "get_storeinfo"
        private const val GET_STOREINFO_LOCAL = "get_storeinfo_local"

        /**
         * Sent with the key-code verification request and matched in handleLoginResult to pre-fill
         * the sari form.
         */
        private const val GET_VERIFY_KEYCODE = "get_verify_keycode"

        /**
         * Address level names used as action_flag values, as Bundle keys for the picker's codes
         * and in verifyIfEmpty.
         */
        val FLAG_REG = "region"
        val FLAG_PROV = "province"
        val FLAG_CITY = "city"
        val FLAG_BRGY = "brgy"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): Registration2PlaceholderFragment {
            // The section number stored here is read twice: by onCreate for the view model index
            // and by onViewCreated for SECTION.
            return Registration2PlaceholderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

}
