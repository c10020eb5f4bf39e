/*
 * Collects a loan applicant's personal and address details, up to three photo thumbnails and a
 * captured signature in a Hilt-injected fragment. Address fields form a chain of region, province,
 * city and barangay: each is picked in a dialog, whose choice comes back through the view model's
 * liveRegProvCitBar stream and is written into the matching field. Photos come from a picker whose
 * results arrive in onActivityResult, while the signature and the gallery editor return through
 * activityLauncher callbacks. onViewCreated must run before any click handler, because it creates
 * pacreditUtils, records the blank signature drawable and builds the list of fields that submit
 * checks.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.nostra13.universalimageloader.core.ImageLoader
import com.fentenor.businesspack_db.model.Signature
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.CaptureSignature
import com.fentenor.superstore.activity.GalleryActivity
import com.fentenor.superstore.databinding.FragmentPacreditLoanformBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import timber.log.Timber

@AndroidEntryPoint
class PacreditLoanForm : Hilt_PacreditLoanForm() {
    /**
     * Obtained through the fragment's viewModels delegate, so the address selections it holds
     * belong to this fragment's view-model store rather than to the view.
     */
    private val pacreditViewModel: PacreditLoadViewModel by viewModels()
    private lateinit var binding: FragmentPacreditLoanformBinding
    /**
     * Fields that verifySubmit checks; filled by setupArrayOfView once the view exists.
     */
    lateinit var tocheck_kabisiginfo:Array<EditText>
    /**
     * Holds the last birthday picked, or the current time until one is picked; the date dialog
     * opens at this date.
     */
    private var myCalendar = Calendar.getInstance()
    lateinit var pacreditUtils: PacreditUtils
    /**
     * Drawable that comp_rep shows before any signature is set; submit compares against it to tell
     * whether a signature image has replaced it.
     */
    lateinit var oldDrawable:Drawable
    private var birthdate: DatePickerDialog.OnDateSetListener? = null

    /**
     * File paths of the attached photos, in the order they were added; the first three fill the
     * thumbnail slots, and a gallery result replaces the whole list.
     */
    private var imagePaths = ArrayList<String>()
    private lateinit var imagePicker: ImagePicker
    /**
     * Gets one entry for every signature capture that was not cancelled, even when its file could
     * not be decoded.
     */
    internal val signaturePath = ArrayList<String>()
    private val signature = Signature()

    /**
     * Built as a field initializer, so registration happens while the fragment is being
     * constructed, ahead of any click that launches through it.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)


    companion object {
        val TAG = "PacreditLoanForm"
        // These four values serve both as the action_flag sent to and received from the address
        // dialog and as the bundle keys for each level's selected code.
        val FLAG_REG = "region"
        val FLAG_PROV = "province"
        val FLAG_CITY = "city"
        val FLAG_BRGY = "brgy"
        val UPLOAD_SIGNATURE = 0
        val UPLOAD_GALLERY = 1
        val SIGNATURE = 4
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated, which reads binding.root and the
        // bound address fields.
        binding = FragmentPacreditLoanformBinding.inflate(inflater, container, false)
        imagePicker = ImagePicker(requireActivity())
        return binding.root
    }

    override fun initViewBinding() {
    }

    override fun observeViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached first so that dialog selections and toasts reach this view as
        // soon as the handlers are in place.
        observe(pacreditViewModel.liveData, ::handleViewModelResult)
        observe(pacreditViewModel.liveRegProvCitBar, ::handleRegProcCitBrViewModelResult)
        observeToast(pacreditViewModel.showToast)
        pacreditUtils = PacreditUtils(requireContext(), this)
        // Captured before any signature can be set, so it always holds the placeholder drawable.
        oldDrawable = requireView().findViewById<ImageView>(R.id.comp_rep).drawable
        initOnClick()
        initCameraSignature()
        setupArrayOfView()
    }

    private fun setupArrayOfView() {
        tocheck_kabisiginfo = arrayOf(
            requireView().findViewById<EditText>(R.id.etFirstName),
            requireView().findViewById<EditText>(R.id.etMiddleName),
            requireView().findViewById<EditText>(R.id.etLastName),
            requireView().findViewById<EditText>(R.id.etStorename),
            requireView().findViewById<EditText>(R.id.etRegion),
            requireView().findViewById<EditText>(R.id.etProvince),
            requireView().findViewById<EditText>(R.id.etCity),
            requireView().findViewById<EditText>(R.id.etBarangay),
            requireView().findViewById<EditText>(R.id.etStreet),
            requireView().findViewById<EditText>(R.id.etCity),
            requireView().findViewById<EditText>(R.id.etBirthday),
            requireView().findViewById<EditText>(R.id.etAge),
            requireView().findViewById<EditText>(R.id.etNationality),
            requireView().findViewById<EditText>(R.id.etNationality),
            requireView().findViewById<EditText>(R.id.etMobileNum),
            requireView().findViewById<EditText>(R.id.etEmail),
            requireView().findViewById<EditText>(R.id.etEDR),
            requireView().findViewById<EditText>(R.id.etIdType),
            requireView().findViewById<EditText>(R.id.etIdNum),
            requireView().findViewById<EditText>(R.id.etHouseNo)
        )
    }

    private fun initCameraSignature() {
        // Tapping the signature area opens the capture screen; a result code of 0 (cancelled)
        // leaves the image and signaturePath unchanged.
        requireView().findViewById<ImageView>(R.id.comp_rep).setOnClickListener {
            val sig = Intent(
                requireActivity(),
                CaptureSignature::class.java
            )
            activityLauncher.launch(sig) { result ->
                if (result.resultCode == 0) return@launch
                // The file name is derived from a fixed key, so every capture reads the same file;
                // decodeFile returns null when that file cannot be decoded, and the image is then
                // left as it was.
                val filename = CaptureSignature.getSignatureFilename("abc123")

                val myBitmap = BitmapFactory.decodeFile(filename)

                myBitmap?.let { displayImage(it) }
                signaturePath.add(filename)
            }
        }

        requireView().findViewById<ImageView>(R.id.camera_btn).setOnClickListener {
            // The picker opens only when camera and storage write permission are both already
            // granted; otherwise both are requested together under request code 0 and the tap does
            // nothing more.
            if ((ContextCompat.checkSelfPermission(
                    requireContext(),
                    CAMERA
                ) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(
                    requireContext(),
                    WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)
            ) {

                // The picker dialog alone is started; it offers the camera and the gallery, whose
                // results go to the host activity under request codes 1 and 2.
                imagePicker.selectImageWithaDialog()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE),
                    0
                );
            }
        }

        // Opens the gallery editor only when at least one photo exists, passing the full path list
        // and starting at index 0.
        requireView().findViewById<LinearLayout>(R.id.thumbnail_list).setOnClickListener {
            if (imagePaths.size != 0)
            {
                val i = Intent(
                    requireActivity(),
                    GalleryActivity::class.java
                )

                i.putStringArrayListExtra("gallery_path_list", imagePaths)
                i.putExtra("selected", 0)

                activityLauncher.launch(i) { result ->
                    val paths = result.data?.getStringArrayListExtra("gallery_path_list")
                    // The list is replaced only when the result is not cancelled and carries a
                    // path list, so backing out keeps the current photos.
                    if (result.resultCode != 0 && paths != null) {
                        imagePaths = paths
                        updateThumbnails()
                    }
                }
            }
        }
    }

    /**
     * Clears all three slots first, so that slots beyond the new list size go blank; it then loads
     * the first three paths as file URIs. With five paths, for example, slots 1 to 3 show paths 0
     * to 2 and the rest are not shown.
     */
    internal fun updateThumbnails() {
        val imgl = ImageLoader.getInstance()
        imgl.displayImage(null, requireView().findViewById<ImageView>(R.id.thumbnail_1))
        imgl.displayImage(null, requireView().findViewById<ImageView>(R.id.thumbnail_2))
        imgl.displayImage(null, requireView().findViewById<ImageView>(R.id.thumbnail_3))

        var i = 0
        while (i < imagePaths.size && i < 3) {
            when (i) {
                0 -> imgl.displayImage(
                    "file://"
                            + imagePaths[i], requireView().findViewById<ImageView>(R.id.thumbnail_1)
                )
                1 -> imgl.displayImage(
                    "file://"
                            + imagePaths[i], requireView().findViewById<ImageView>(R.id.thumbnail_2)
                )
                2 -> imgl.displayImage(
                    "file://"
                            + imagePaths[i], requireView().findViewById<ImageView>(R.id.thumbnail_3)
                )
            }
            i++
        }

    }

    /**
     * Request codes 1 and 2 are the picker's camera and gallery results and 3 is a gallery path
     * list. The count label at the end is refreshed for every request code, including ones this
     * method does not handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d(">>>>onActivityResult >>>> ")

        when (requestCode) {
            1, 2 -> {
                if (resultCode == 0) return
                // The slot is chosen by how many photos exist before this one: 0 gives
                // thumbnail_1, 1 gives thumbnail_2, and 2 or more reuse thumbnail_3, though the
                // path is still appended. A fourth photo is therefore drawn over the third slot
                // while the count reads "( 4 )".
                val imgView = when (imagePaths.size) {
                    0 -> requireView().findViewById<ImageView>(R.id.thumbnail_1)
                    1 -> requireView().findViewById<ImageView>(R.id.thumbnail_2)
                    else -> requireView().findViewById<ImageView>(R.id.thumbnail_3)
                }

                val s = imagePicker.onActivityResult(requestCode, data!!, imgView)
                imagePaths.add(s!!)
            }

            3 -> {
                if (resultCode == 0) return
                imagePaths = data!!.getStringArrayListExtra("gallery_path_list")!!
                updateThumbnails()

            }
        }

        requireView().findViewById<TextView>(R.id.image_count).text = "( " + imagePaths.size + " )"
    }

    internal fun displayImage(filestring: Bitmap) {
        // post queues the update on the view's message queue, so the bitmap is set on the main
        // thread whatever thread the caller is on.
        requireView().findViewById<ImageView>(R.id.comp_rep).post {
            requireView().findViewById<ImageView>(R.id.comp_rep).setImageBitmap(filestring)
        }
    }

    internal fun handleViewModelResult(resource: Resource<DynamicResponse>) {
    }

    /**
     * Writes the chosen level's description into its field; an action_flag matching none of the
     * four flags changes nothing.
     */
    internal fun handleRegProcCitBrViewModelResult(item: RegProvCitBar) {
        when(item.action_flag) {
            FLAG_REG -> binding.etRegion.setText("${item.regDesc}")
            FLAG_PROV -> binding.etProvince.setText("${item.provDesc}")
            FLAG_CITY -> binding.etCity.setText("${item.citymunDesc}")
            FLAG_BRGY -> binding.etBarangay.setText("${item.brgyDesc}")
        }
    }

    /**
     * Every field is checked, with no early exit, and the result is false if any one of them is
     * reported empty.
     */
    private fun verifySubmit(tocheckArr : Array<EditText>) : Boolean {
        var isSuccess = true
        tocheckArr.forEach {
            if (pacreditUtils.isViewEmpty(it)) {
                isSuccess = false
            }
        }
        return isSuccess
    }

    private fun initOnClick() {
        // Each lower address level opens its dialog only when every level above it has text;
        // otherwise a toast with that level's code is shown.
        binding.etRegion.setOnClickListener {
            callDialogItemSelection(FLAG_REG)
        }

        binding.etProvince.setOnClickListener {
            // check region
            if (!verifyIfEmpty(FLAG_PROV)) {
                callDialogItemSelection(FLAG_PROV)
            } else {
                pacreditViewModel.showToastMessage(-107)
            }
        }

        binding.etCity.setOnClickListener {
            if (!verifyIfEmpty(FLAG_CITY)) {
                callDialogItemSelection(FLAG_CITY)
            } else {
                pacreditViewModel.showToastMessage(-108)
            }
        }

        binding.etBarangay.setOnClickListener {
            if (!verifyIfEmpty(FLAG_BRGY)) {
                callDialogItemSelection(FLAG_BRGY)
            } else {
                pacreditViewModel.showToastMessage(-109)
            }
        }

        // Stores the picked date in myCalendar before formatting, so the next time the dialog
        // opens it starts on that date.
        birthdate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            GeneralUtils.updateLabel(requireView().findViewById<EditText>(R.id.etBirthday), myCalendar)

        }
        requireView().findViewById<EditText>(R.id.etBirthday).setOnClickListener {
            val mYear = myCalendar.get(Calendar.YEAR)
            val mMonth = myCalendar.get(Calendar.MONTH)
            val mDay = myCalendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(), birthdate, mYear, mMonth,
                mDay
            )
            // Caps the picker at the current moment, so no future birthday can be chosen.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnSubmit).setOnClickListener {
            // The terms toast appears only when every checked field is filled and the signature
            // image differs from the placeholder.
            if (verifySubmit(tocheck_kabisiginfo)) {
                // a changed drawable means a signature was captured
                if (oldDrawable != requireView().findViewById<ImageView>(R.id.comp_rep).drawable) {
                    if (!binding.chkTermsCondi.isChecked)
                        pacreditViewModel.showToastMessage(-111)
                }
            }
        }
    }

    /**
     * Returns true when a level above the given one is blank: province needs region, city needs
     * region and province, and barangay needs all three. FLAG_REG or any other flag returns false.
     */
    private fun verifyIfEmpty(flag:String): Boolean {
        if (flag == FLAG_PROV) {
            if (binding.etRegion.text.toString().equals(""))
                return true
        } else if (flag == FLAG_CITY) {
            if (binding.etRegion.text.toString().equals("") ||
                binding.etProvince.text.toString().equals("")
            )
                return true
        }  else if (flag == FLAG_BRGY) {
            if (binding.etRegion.text.toString().equals("") ||
                binding.etProvince.text.toString().equals("") ||
                binding.etCity.text.toString().equals("")
            )
                return true
        }
        return false
    }

    private fun callDialogItemSelection(flag : String) {
        val arrOfEdittext = arrayOf(
            requireView().findViewById<EditText>(R.id.etRegion),
            requireView().findViewById<EditText>(R.id.etProvince),
            requireView().findViewById<EditText>(R.id.etCity),
            requireView().findViewById<EditText>(R.id.etBarangay)
        )
        // Picking a level resets its selection in the view model and blanks that field and every
        // field below it. FLAG_CITY, for example, clears indices 2 and 3, the city and barangay
        // fields.
        if (flag == FLAG_REG) {
            pacreditViewModel.setSelectedRegion(RegProvCitBar())
            for (i in 0..3) {
                arrOfEdittext[i].setText("")
            }
        } else if (flag == FLAG_PROV) {
            pacreditViewModel.setSelectedProvince(RegProvCitBar())
            for (i in 1..3) {
                arrOfEdittext[i].setText("")
            }
        } else if (flag == FLAG_CITY) {
            pacreditViewModel.setSelectedCity(RegProvCitBar())
            for (i in 2..3) {
                arrOfEdittext[i].setText("")
            }
        } else if (flag == FLAG_BRGY) {
            pacreditViewModel.setSelectedBrgy(RegProvCitBar())
            for (i in 3..3) {
                arrOfEdittext[i].setText("")
            }
        }

        val dialog = com.fentenor.superstore.mvvm.ui.pacredit.AddressSelectionDialog()
        val bundle = Bundle()
        bundle.putString("page_flag", TAG)
        bundle.putString("action_flag", flag)
        // Each level's current code is passed to the dialog under its flag key. Because the reset
        // above runs first, the level being picked sends the code of a fresh RegProvCitBar.
        bundle.putString(FLAG_REG, "${pacreditViewModel.selectedRegion.regCode}")
        bundle.putString(FLAG_PROV, "${pacreditViewModel.selectedProvince.provCode}")
        bundle.putString(FLAG_CITY, "${pacreditViewModel.selectedCity.citymunCode}")
        bundle.putString(FLAG_BRGY, "${pacreditViewModel.selectedBrgy.brgyCode}")
        dialog.arguments = bundle
        dialog.show(childFragmentManager, TAG)
    }

    /**
     * Sends each toast event from the view model to the shared showToast helper on the root view.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, 0)
    }
}
