/*
 * Drives one step of a three-step loan application form, with the step number passed in through
 * arguments. The hosting pager creates one instance per step. onCreateView and onViewCreated read
 * the step, highlight its breadcrumb, show its section, prefill fields from Cache and wire the
 * click handlers. On Done, the step's required fields are checked, its inputs are copied into the
 * UserInfo held by the activity-scoped PacreditLoadViewModel, and that view model is asked to move
 * to the next page or, on the last step, to submit. Address pickers, the signature screen and
 * image pickers feed results back through view model LiveData or ActivityResultConsolidator
 * callbacks.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.Utility
import com.fentenor.superstore.activity.CaptureSignature
import com.fentenor.superstore.databinding.FragmentPacreditFormPagerBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PacreditLoanFormPagerFragment : Hilt_PacreditLoanFormPagerFragment() {
    /**
     * Zero-based step index read from ARG_SECTION_NUMBER. It chooses which fields are validated,
     * which UserInfo fields are written, and whether Done moves to the next page or submits.
     */
    private var page: Int = 0
    private var birthdate: DatePickerDialog.OnDateSetListener? = null
    /**
     * Holds the picked birthday and seeds the date picker, so reopening the picker starts on the
     * last chosen date.
     */
    private val myCalendar = Calendar.getInstance()
    private lateinit var cache: Cache
    /**
     * stepCrumbs and stepLinPage are parallel arrays in which index i is step i.
     * changeCrumbsSelection indexes both with the page number, so it must be in 0..2.
     */
    private lateinit var stepCrumbs: Array<TextView>
    private lateinit var stepLinPage: Array<LinearLayout>
    private lateinit var binding: FragmentPacreditFormPagerBinding
    private lateinit var imagePicker: ImagePicker
    lateinit var pacreditUtils: PacreditUtils
    /**
     * Required fields per step, built in setupArrayOfView and read only when Done is clicked.
     */
    lateinit var  tocheck_page1 : Array<EditText>
    lateinit var tocheck_page2 : Array<EditText>
    lateinit var  tocheck_page3 : Array<EditText>
    /**
     * Created by a field initializer, so registration happens while the fragment is constructed,
     * before any lifecycle callback runs.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)

    /**
     * activityViewModels scopes this view model to the activity, so every step fragment shares the
     * same selected address levels, upload URL and UserInfo.
     */
    private val pacreditViewModel : PacreditLoadViewModel by activityViewModels()

    /**
     * Routes the view model's one-shot toast events to a short Toast on this fragment's root view.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cache, binding, image picker and the two step arrays are all set here, before
        // onViewCreated reads them.
        cache = Cache.getInstance(requireContext())
        binding = FragmentPacreditFormPagerBinding.inflate(inflater, container, false)
        imagePicker = ImagePicker(requireActivity())

        stepCrumbs = arrayOf(
            binding.tvStep1,
            binding.tvStep2,
            binding.tvStep3
        )
        stepLinPage = arrayOf(
            binding.linStep1,
            binding.linStep2,
            binding.linStep3
        )


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument, page stays 0 and no crumb is highlighted. On the last index (2
        // with three crumbs), Done is relabelled to submit.
        arguments?.takeIf { it.containsKey(ARG_SECTION_NUMBER) }
            ?.apply {
                page = getInt(ARG_SECTION_NUMBER)
                changeCrumbsSelection(getInt(ARG_SECTION_NUMBER))
                if (page == stepCrumbs.size -1){
                    binding.btnDone.setText(getString(R.string.submit))
                }
            }

        Timber.d("PAGE <<<< " + page)
        observe(pacreditViewModel.liveRegProvCitBar, ::handleRegProcCitBrViewModelResult)
        observe(pacreditViewModel.liveData, ::handleDataResult)
        observe(pacreditViewModel.livePacreditPaymentData) { }
        observe(pacreditViewModel.tcisCheckedLive, ::handleCheckedResult)
        observeToast(pacreditViewModel.showToast)
        // pacreditUtils must exist before any Done click, because verifyIfFields calls it. All
        // click handlers read it lazily, so it only has to be assigned within this method.
        pacreditUtils = PacreditUtils(requireContext(), this)
        initView()
        initOnclick()
        initSignature()
        setupArrayOfView()
    }


    /**
     * Prefills personal fields from Cache. A missing middle name falls back to an empty string.
     */
    private fun initView(){
        binding.etStorename.setText(cache.getString("customer_name"))
        binding.etFirstName.setText(cache.getString("firstname"))
        binding.etLastName.setText(cache.getString("lastname"))
        binding.etMiddleName.setText(cache.getString("middlename", ""))

        // Spinner index 1 is male, index 2 is female, and anything else selects index 0. The
        // comparison is case-insensitive: "MALE" selects 1.
        if( cache.getString("gender","").lowercase(Locale.ROOT) == "male" ){
            binding.etGender.setSelection(1)
        }else
         if( cache.getString("gender","").lowercase(Locale.ROOT) == "female" ){
            binding.etGender.setSelection(2)
        }else{
            binding.etGender.setSelection(0)
        }

        binding.etEmail.setText(cache.getString("email"))
        binding.etMobileNum.setText(cache.getString("contact_number"))

    }

    /**
     * The terms checkbox is driven by the view model's tcisCheckedLive value, which overwrites
     * whatever state a tap left on it.
     */
    private fun handleCheckedResult(isChecked: Boolean) {
        binding.chkTermsCondi.setChecked(isChecked)
    }

    private fun setupArrayOfView(){
        // Middle name is not required. Street and house number are likewise absent from the page-2
        // list, so they may stay blank.
        this.tocheck_page1 =  arrayOf(
            binding.etFirstName,
            binding.etLastName,
            binding.etBirthday,
            binding.etNationality,
            binding.etMobileNum,
            binding.etEmail,
            binding.etStorename)

        this.tocheck_page2 = arrayOf(
            binding.etCountry,
            binding.etRegion,
            binding.etProvince,
            binding.etCity,
            binding.etBarangay,)

        this.tocheck_page3 = arrayOf(
            binding.etEDR,
            binding.etIdType,
            binding.etIdNum)

    }
    /**
     * Opens CaptureSignature. On RESULT_OK, the "signature" byte-array extra is decoded to a
     * Bitmap and shown. A cancelled result or a missing extra leaves the view unchanged.
     */
    private fun initSignature(){

        binding.linSignature.setOnClickListener {
            var intent: Intent = Intent(requireActivity(), CaptureSignature::class.java)
            activityLauncher.launch(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val signature = result.data?.getByteArrayExtra("signature")
                    if (signature != null) {
                        displayImage(BitmapFactory.decodeByteArray(signature, 0, signature.size))
                    }
                }
            }
        }

    }

    /**
     * Hides the "tap to sign" label, then has Picasso load the bitmap through a Uri from
     * GeneralUtils.getImageUri, using the default drawable as placeholder and on error.
     */
    private fun displayImage(bitmapImg : Bitmap){
        binding.linLabelSignature.visibility = View.GONE
        CoroutineScope(Dispatchers.Main).launch {
            Picasso.get().load(GeneralUtils.getImageUri(requireContext(), bitmapImg))
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(binding.imgSign)
        }
    }


    private fun initOnclick(){

        // Tapping the checkbox also opens the terms dialog. The checkbox's final state comes from
        // tcisCheckedLive through handleCheckedResult.
        binding.chkTermsCondi.setOnClickListener {
            var dialog = TermsAndConditionDialog(this)
            dialog.show(requireActivity().supportFragmentManager, TAG)
        }

        // Advancing is gated on verifyIfFields, which shows its own toast when it fails.
        binding.btnDone.setOnClickListener {
            if(verifyIfFields(page)) {
                Timber.d("PAGE >>> submit >>" + page)
                navigateToNext(page)
            }
        }

        binding.linBtnBack.setOnClickListener {
            navigateToBack(page)
        }

        binding.linImageUpload.setOnClickListener {
            selectImageOnFolder()
        }

        // Address levels cascade: region, then province, then city, then barangay. Each lower
        // picker opens only when verifyIfEmpty finds every higher level filled; otherwise a coded
        // toast goes through the view model.
        binding.etRegion.setOnClickListener {
            callDialogItemSelection("region")
        }

        binding.etProvince.setOnClickListener {
            if(! verifyIfEmpty("province"))
            callDialogItemSelection("province")
            else
                pacreditViewModel.showToastMessage(-107)
        }

        binding.etCity.setOnClickListener {
            if(! verifyIfEmpty("city"))
                callDialogItemSelection("city")
            else pacreditViewModel.showToastMessage(-108)
        }

        binding.etBarangay.setOnClickListener {
            if(! verifyIfEmpty("brgy"))
                callDialogItemSelection("brgy")
            else pacreditViewModel.showToastMessage(-109)

        }


        // DatePicker months are zero-based, which matches Calendar.MONTH, so i2 is stored
        // unchanged. Any earlier error on the field is cleared before the label is rewritten.
        birthdate = DatePickerDialog.OnDateSetListener { datePicker, i, i2, i3 ->
            myCalendar.set(Calendar.YEAR, i)
            myCalendar.set(Calendar.MONTH, i2)
            myCalendar.set(Calendar.DAY_OF_MONTH, i3)
            binding.etBirthday.setError(null)
            GeneralUtils.updateLabel(binding.etBirthday, myCalendar)
        }

        binding.etBirthday.setOnClickListener {
            var dialog = DatePickerDialog(
                requireContext(), // context
                birthdate, // listener
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Capping maxDate at the current time stops a future birthday from being picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /**
     * Collects validity without stopping early, so every field of the step is passed to
     * isViewEmpty. A page outside 0..2 checks no fields and passes unless the later conditions
     * fail.
     */
    private fun verifyIfFields(page: Int): Boolean {
        var tocheck = arrayOf<EditText>()
        var is_okay : Boolean = true
        when(page) {
            0 -> tocheck = this.tocheck_page1
            1 -> tocheck = this.tocheck_page2
            2 -> tocheck = this.tocheck_page3
        }

        for(check in tocheck){
            if(pacreditUtils.isViewEmpty(check)){
               is_okay =  false
            }
        }

        // Step 0 also fails while the gender spinner still shows its "select" entry, compared
        // case-insensitively.
        if(page==0 && binding.etGender.selectedItem.toString().lowercase() == "select"){
            is_okay =  false
        }

        // The last step also needs the terms checkbox ticked and a non-empty uploadImgUrl. An
        // unticked box gets an inline error.
        if(page==2){
            is_okay = is_okay && binding.chkTermsCondi.isChecked
            if(! binding.chkTermsCondi.isChecked) {
                binding.chkTermsCondi.error = "must agree"
            }
            if(pacreditViewModel.uploadImgUrl == ""){
                is_okay = false
            }
        }

        // Only one toast is shown, however many checks failed.
        if(!is_okay)
            pacreditViewModel.showToastMessage(-103)

        return is_okay
    }
    /**
     * Going back re-sends the view model's current UserInfo without copying this step's inputs.
     * From step 0, the activity is finished with a slide transition.
     */
    private fun navigateToBack(posViewPager: Int){
        Timber.d("navigateToNext : " + posViewPager)
        if(posViewPager>0){
            pacreditViewModel.changePage(page-1, pacreditViewModel.userInfoFromViewModel())
        }else{
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

    }

    /**
     * Copies this step's inputs into the UserInfo, then advances or submits. If PAGE_COUNT is 3,
     * page 1 gives 2 < 3 and changes page, while page 2 gives 3 and submits.
     */
    private fun navigateToNext(posViewPager: Int){
        Timber.d(" ${page} navigateToNext : "+posViewPager)
        var info = createJsonFormSubmit(page, pacreditViewModel.userInfoFromViewModel())
        Timber.d("navigateToNext >> ${Gson().toJson(info)}")
        if(posViewPager+1 < PacreditLoanFormMain.PAGE_COUNT){
                 pacreditViewModel.changePage(page+1, info)
        }else{
            pacreditViewModel.submitLoanApplication(info)
        }
    }

    /**
     * Loading shows a non-cancelable progress dialog. Success and DataError dismiss it, and any
     * other state is ignored.
     */
    private fun handleDataResult(resource: Resource<DynamicResponse>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val post = resource.data
                if(post!=null) {
                    when(post.actionFlag){
                        // A POST_LOAN response with status "success" shows its message and
                        // finishes the activity. Any other status only shows the message, so the
                        // user stays on the form.
                        POST_LOAN ->{

                            if(post.status =="success"){
                                pacreditViewModel.showToastMessageString(post.message.toString())
                                requireActivity().finish()
                            }else{
                                pacreditViewModel.showToastMessageString(post.message.toString())
                            }

                        }
                       "upload"  -> {

                            if(post.status =="success"){
                                pacreditViewModel.showToastMessageString(post.message.toString())
                            }else{
                                pacreditViewModel.showToastMessageString(post.message.toString())
                            }

                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
            }
            else -> {
            }
        }
    }

    /**
     * Writes the description of the level chosen in AddressSelectionDialog into the matching
     * field, keyed by action_flag. Unknown flags are ignored.
     */
    private fun handleRegProcCitBrViewModelResult(item: RegProvCitBar) {
        Timber.d(">>>>handleResult >>>>")
       when( item.action_flag ) {
            "region" ->  binding.etRegion.setText(item.regDesc.toString())
            "province" -> binding.etProvince.setText(item.provDesc.toString())
            "city" -> binding.etCity.setText(item.citymunDesc.toString())
            "brgy" -> binding.etBarangay.setText(item.brgyDesc.toString())
        }
    }


    /**
     * Resets every crumb to the unselected style, then highlights the current one and makes its
     * section visible. Other sections keep their layout visibility.
     */
    private fun changeCrumbsSelection( page: Int) {
        Timber.d("changeCrumbsSelection >>>" + page)
        for (stepper in stepCrumbs){
            stepper.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_round_light_r20)
            stepper.setTextColor(requireContext().getColor(R.color.text_blue_non_selected))

        }
        var crumb: TextView = stepCrumbs[page]
            crumb.background = AppCompatResources.getDrawable(requireContext(), R.drawable.button_round_blue_r20)
            crumb.setTextColor(requireContext().getColor(R.color.white))

        stepLinPage[page].visibility = View.VISIBLE

    }


    /**
     * Picks a JPEG or PNG. On RESULT_OK, the image is previewed and also handed to the view model
     * for upload. handleDataResult has an "upload" branch for responses carrying that flag.
     */
    private fun selectImageOnFolder() {
        val intent = Intent(Intent.ACTION_PICK)
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
               callAppendImage(2, it.data!!)
                pacreditViewModel.uploadImage(it.data!!, requireContext(), "PacreditLoanFormPagerFragment")
            }
        }
    }

    /**
     * requestPermissions returns at once, so the Utility.checkPermission test below sees the grant
     * state as it is now. If that check fails, a toast is shown and no chooser appears.
     */
    fun selectImageWithaDialog() {

        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        }

        if (!Utility.checkPermission(requireContext())) {
            pacreditViewModel.showToastMessageString("Permission for CAMERA and EXTRERNAL STORAGE are required. Please enable it on App's settings.")
            return
        }

        // The chosen option is matched by its label text, so the two strings here and in the
        // branches must stay identical.
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Library")
        val builder = AlertDialog.Builder(this.requireContext())
        builder.setTitle("Select Action")
        builder.setItems(options) { dialog, item ->

            if (options[item] == "Take Photo") {
                val intentTakePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                activityLauncher.launch(intentTakePhoto) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // A camera result is previewed only when the returned Intent carries a
                        // data Uri.
                        it.data?.takeIf { data -> data.data != null }?.let { data -> callAppendImage(1, data) }
                    }
                }
            } else if (options[item] == "Choose from Library") {
                val intentLibrary = Intent(Intent.ACTION_PICK)
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intentLibrary.type = "image/*"
                intentLibrary.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                activityLauncher.launch(intentLibrary) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.let { data -> callAppendImage(2, data) }
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * Resolves the picked Uri to a file path and decodes it. If decoding gives null, the method
     * returns with the upload label already hidden. Otherwise the bitmap is reoriented using the
     * file's orientation, saved through imagePicker, and the saved Uri is loaded into imgPhoto.
     */
    private fun callAppendImage(requestCode:Int, data: Intent) {
        binding.linLabelUpload.visibility = View.GONE
        val path = ImagePicker.getPath(requireContext(), data.data!!)
        val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return
        val rotatedBitmap: Bitmap = ImagePicker.modifyOrientation(bitmap, path)
        val uri = imagePicker.saveBitmap(rotatedBitmap, data.data!!)
        Picasso.get().load(uri)
            .placeholder(R.drawable.ic_upload)
            .error(R.drawable.ic_upload)
            .noFade()
            .into(binding.imgPhoto)
    }

    private fun callDialogItemSelection(flag: String){

        // Indexes 0..3 are region, province, city and barangay. The clearing loops below depend on
        // this order.
        val region =arrayOf(
            binding.etRegion,
            binding.etProvince,
            binding.etCity,
            binding.etBarangay,
        )
        // clear the selected level and every level below it
        when(flag){
            "region" -> { pacreditViewModel.selectedRegion = RegProvCitBar()
                // Picking region resets it and clears all four fields and errors. For "city", only
                // selectedCity is reset and indexes 2..3 (city and barangay) are cleared, so
                // region and province stay.
                for( item in region){   item.setText("");  item.setError(null) }}
            "province" -> { pacreditViewModel.selectedProvince = RegProvCitBar()
                for(i in 1..3) { region[i].setText("");  region[i].setError(null) } }
            "city" -> { pacreditViewModel.selectedCity = RegProvCitBar()
                for(i in 2..3) { region[i].setText("");  region[i].setError(null) } }
            "brgy" -> { pacreditViewModel.selectedBrgy = RegProvCitBar()
                for(i in 3..3) { region[i].setText("");  region[i].setError(null) } }

        }

        // The dialog gets the codes of every level, including just-reset ones, so it can filter
        // choices by the parent level.
        var dialog = AddressSelectionDialog()
        val bundle = Bundle()
        bundle.putString("page_flag", "PacreditLoanFormPagerFragment")
        bundle.putString("action_flag", flag)
        bundle.putString("region", pacreditViewModel.selectedRegion.regCode.toString())
        bundle.putString("province", pacreditViewModel.selectedProvince.provCode.toString())
        bundle.putString("city", pacreditViewModel.selectedCity.citymunCode.toString())
        bundle.putString("brgy", pacreditViewModel.selectedBrgy.brgyCode.toString())
        dialog.arguments = bundle
        // showNow commits synchronously, so dialog.dialog already exists on the next line and its
        // window background can be made transparent.
        dialog.showNow(childFragmentManager, "PacreditLoanForm")
        val window = dialog.dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns true when any level above the requested one is blank. For the barangay flag, a blank
     * region, province or city is enough. An unrecognised flag returns false.
     */
    private fun verifyIfEmpty( flag : String ):Boolean{
        if(flag == PacreditLoanForm.FLAG_PROV){
            return binding.etRegion.text.toString() ==  ""
        }  else if(flag == PacreditLoanForm.FLAG_CITY){
            return binding.etRegion.text.toString() ==  "" || binding.etProvince.text.toString() ==  ""
        } else if(flag == PacreditLoanForm.FLAG_BRGY){
            return binding.etRegion.text.toString() ==  ""
                    || binding.etProvince.text.toString() ==  ""
                        || binding.etCity.text.toString() ==  ""
        }
        return  false;
    }


    /**
     * Writes the current step's fields onto the given UserInfo and returns that same object, so
     * data from earlier steps stays on it.
     */
    private fun createJsonFormSubmit(page: Int, userInfo: UserInfo): UserInfo {

        when(page) {
           0->{

               userInfo.firstname   =  binding.etFirstName.text.toString()
               userInfo.middlename = binding.etMiddleName.text.toString()
               userInfo.lastname    = binding.etLastName.text.toString()
               // The birthday label is converted with GeneralUtils.formatDateStamp using the "MMM
               // dd, yyyy" pattern before it is stored.
               userInfo.birthdate = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.etBirthday.text.toString())
               userInfo.nationality = binding.etNationality.text.toString()
               userInfo.email   = binding.etEmail.text.toString()
               userInfo.contact_number  = binding.etMobileNum.text.toString()
               userInfo.store_name = binding.etStorename.text.toString()
               userInfo.gender = binding.etGender.selectedItem.toString()

               // Joined with single spaces, so a blank middle name leaves a double space: "Ana",
               // "" and "Cruz" give "Ana  Cruz".
               userInfo.owner_name  = userInfo.firstname + " " + userInfo.middlename + " " + userInfo.lastname

           }

            1 -> {

                userInfo.country = binding.etCountry.text.toString()
                userInfo.region = binding.etRegion.text.toString()
                userInfo.province = binding.etProvince.text.toString()
                userInfo.city = binding.etCity.text.toString()
                userInfo.barangay = binding.etBarangay.text.toString()
                userInfo.street = binding.etStreet.text.toString()
                userInfo.building_number = binding.etHouseNo.text.toString()

            }
            2 -> {

                userInfo.id_type = binding.etIdType.text.toString()
                userInfo.id_number = binding.etIdNum.text.toString()
                userInfo.daily_revenue = binding.etEDR.text.toString()

                // Both image fields take the URL returned by the earlier upload, which
                // verifyIfFields already required to be non-empty.
                userInfo.id_image   =    pacreditViewModel.uploadImgUrl
                userInfo.image_url =     pacreditViewModel.uploadImgUrl

                userInfo.amount = "1500"
                userInfo.db_identifier = Constants.DB_IDENTIFIER
                userInfo.mobile = "1"

                userInfo.user_id = cache.getString("user_id")
                userInfo.store_id    = cache.getString("store_id")
                userInfo.customer_id = cache.getString("customer_id")
                userInfo.customer_name = binding.etStorename.text.toString()

                // Built from fields that step 1 stored on this same object, so it is only complete
                // when step 1 ran first. Example: "12", "Rizal St", "San Roque", "Marikina",
                // "Metro", "NCR", "PH" gives "12 Rizal St San Roque Marikina Metro NCR PH".
                userInfo.address = userInfo.building_number + " " + userInfo.street + " " + userInfo.barangay + " " +
                        userInfo.city + " " + userInfo.province + " " + userInfo.region + " " + userInfo.country

                // handleDataResult finishes the activity only on a success response carrying this
                // same flag.
                userInfo.actionFlag = POST_LOAN

            }


        }

        return userInfo

    }

    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"
        private const val TAG = "PacreditLoanFormPagerFragment"
        private const val POST_LOAN = "post_loan"
        private const val GET_LOAN = "get_loan"

        /**
         * The only place ARG_SECTION_NUMBER is written. onViewCreated reads it back to set page
         * and the crumb selection.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): PacreditLoanFormPagerFragment {
            return PacreditLoanFormPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
