/*
 * Runs the loan-settlement screen, where the user picks one payment card, attaches a receipt image
 * and enters an amount and a reference. Picking an image from the upload area shows a preview and
 * asks the view model to upload it. Both the upload reply and the settlement reply come back on
 * one LiveData stream to handleDataResult, which tells them apart by actionFlag. Submitting is
 * allowed only after verifyFields passes, which needs the view model's uploadImgUrl to be filled.
 * A successful settlement replaces this screen with PaymentStatusFragment, passing it the
 * transaction id and the formatted amount.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.Utility
import com.fentenor.superstore.databinding.FragmentPacreditloanPaymentBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PacreditPayment : Hilt_PacreditPayment() {
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPacreditloanPaymentBinding
    /**
     * Scoped to this fragment; holds uploadImgUrl and the LiveData streams observed below.
     */
    val pacreditViewModel: PacreditLoadViewModel by viewModels()

    private lateinit var imagePicker: ImagePicker
    private lateinit var cache: Cache

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPacreditloanPaymentBinding.inflate(inflater, container, false)

        imagePicker = ImagePicker(requireActivity())

        // Upload and settlement results both arrive on this single stream, so handleDataResult
        // must route them by actionFlag.
        observe(pacreditViewModel.livePacreditPaymentData, ::handleDataResult)
        observeToast(pacreditViewModel.showToast)

        // Read later by submitLoanPayment for the customer, store, owner and user ids.
        cache = Cache.getInstance(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initOnclick()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, 0)
    }

    private fun initOnclick() {
        binding.linBtnBack.setOnClickListener { onBackPressed() }
        // All three payment cards share setChecked, so tapping one toggles it and hides or
        // restores the others.
        binding.cardBayad.setOnClickListener { setChecked(it as MaterialCardView) }
        binding.cardGcash.setOnClickListener { setChecked(it as MaterialCardView) }
        binding.cardPaymaya.setOnClickListener { setChecked(it as MaterialCardView) }
        binding.linImageUpload.setOnClickListener { selectImageOnFolder() }
        binding.btnSumbit.setOnClickListener {

            Timber.d(">>>btnSubmit on pacredit payment fragment")
            // Failed validation sends the numeric code -103 to the view model's toast helper
            // instead of submitting.
            if (verifyFields()) {
                submitLoanPayment()
            } else {
                // show toast
                pacreditViewModel.showToastMessage(-103)
            }

        }
    }

    private fun onBackPressed() {
        // popBackStack after state is saved would throw IllegalStateException, so the back tap is
        // ignored then.
        if (!requireActivity().supportFragmentManager.isStateSaved) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun submitLoanPayment() {
        val loanSettlementPost = LoanSettlementPOST().apply {
            action_flag = POST_SETTLEMENT
            amount = binding.etPaidAmount.text.toString().toDouble()
            customer_id = cache.getString("customer_id")
            db_identifier = Constants.DB_IDENTIFIER
            reference_number = binding.etReference.text.toString()
            store_id = cache.getString("store_id")
            customer_name = cache.getString("customer_name")
            owner_name = cache.getString("owner_name")
            user_id = cache.getString("user_id")
            // Null when the fragment was created without a "loan_id" argument.
            loan_id = arguments?.getString("loan_id")
            // Set by the view model after an upload; verifyFields has already required it to be
            // non-empty.
            img_url = pacreditViewModel.uploadImgUrl
        }

        pacreditViewModel.submitLoanSettlement(loanSettlementPost)
    }

    private fun verifyFields(): Boolean {
        // amount and reference filled in and an image uploaded
        return (binding.etPaidAmount.text.toString().replace(" ", "") != ""
                && binding.etPaidAmount.text.toString().toDoubleOrNull() != null
                && binding.etReference.text.toString().replace(" ", "") != ""
                && pacreditViewModel.uploadImgUrl != "")
    }

    //    for payment selection
    fun setChecked(checkCard: MaterialCardView) {
        // A second tap on the same card unchecks it, which runs the else branch and restores all
        // options.
        checkCard.isChecked = !checkCard.isChecked

        val selectedArray = arrayOf(binding.cardBayad, binding.cardGcash, binding.cardPaymaya)
        // Other cards are hidden rather than unchecked, so only the checked card stays tappable
        // until it is unchecked again.
        if (checkCard.isChecked) {
            // hide another payment options
            for (i in 0..2) {
                val child = selectedArray[i]
                if (child.id != checkCard.id) {
                    child.visibility = View.GONE
                }
            }
            binding.linUpload.visibility = View.VISIBLE
        } else {
            // will open again another payment options
            for (i in 0..2) {
                val child = selectedArray[i]
                child.visibility = View.VISIBLE
            }

            binding.linUpload.visibility = View.GONE
        }
    }

    //    region data handling
    private fun handleDataResult(result: Resource<DynamicResponse>) {

        // The dialog stays up until a Success or DataError result dismisses it.
        if (result is Resource.Loading) {
            ProgressDialogUtils.showDialog(
                "Loading.. Please wait..",
                requireActivity(),
                false
            )
        } else if (result is Resource.Success) {
            ProgressDialogUtils.dismissDialog()

//            verify if the action was an image upload or a settlement
            result.data?.let {
                // A null or empty actionFlag maps to "" and falls into the empty else branch, so
                // after dismissing the dialog nothing else happens.
                when (if (it.actionFlag.isNullOrEmpty()) "" else it.actionFlag) {
                    "upload" -> {
                        Timber.d("handle Result>>>>>>>")
                        // Upload success and failure both just show the server message; the
                        // preview is left as is.
                        if (it.status == "success") {
                            pacreditViewModel.showToastMessageString(it.message.toString())

                        } else {
                            pacreditViewModel.showToastMessageString(it.message.toString())
                        }
                    }
                    POST_SETTLEMENT -> {
                        // open success payment
                        if (it.status == "success") {
                            // Only a settlement reply with status "success" leaves this screen.
                            callSuccessPage(it)
                        } else {
                            pacreditViewModel.showToastMessageString(it.message.toString())
                        }
                    }

                    else -> {}
                }
            }
        } else if (result is Resource.DataError) {
            ProgressDialogUtils.dismissDialog()
            // A DataError without an errorCode shows no toast.
            result.errorCode?.let {
                pacreditViewModel.showToastMessage(it)
            }

//              clear image
            if (pacreditViewModel.uploadImgUrl.isEmpty()) {
                binding.imgPhoto.setImageDrawable(null)
            }
        }
    }

    /**
     * The amount is read again from the input field here, so it reflects the field's text when the
     * reply arrives.
     */
    private fun callSuccessPage(response: DynamicResponse) {
//        show success page
        val paymentStatusFragment = PaymentStatusFragment()

        val bundle = Bundle().apply {
//            transaction ID of the settlement
            putString("transaction_id", response.id)
            putString("status", "success")
            putString(
                "amount", GeneralUtils.formatMoneyNoCurrency(
                    binding.etPaidAmount.text.toString().toDouble()
                )
            )

        }
        paymentStatusFragment.arguments = bundle

        //            replace the current screen with the status page
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // No addToBackStack call, so Back from the status page does not return to this form.
        fragmentTransaction.replace(
            R.id.fragment_container_view,
            paymentStatusFragment
        )
        fragmentTransaction.commit()
    }
    //    endregion

    //    region scanner handling
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)

    private fun selectImageOnFolder() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        val mimetypes = arrayOf("image/jpeg", "image/png", "image/jpg")
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        activityLauncher.launch(intent) {
            if (it.resultCode == RESULT_OK) {
                // Code 2 marks a gallery pick for imagePicker; the upload then starts at once and
                // its reply reaches handleDataResult under "upload".
                callAppendImage(2, it.data!!)
                pacreditViewModel.uploadImage(
                    it.data!!,
                    context = requireContext(),
                    TAG
                )
            }
        }
    }

    /**
     * Asks for camera and storage permission, then offers camera capture or library pick; either
     * result only goes to callAppendImage for the preview.
     */
    fun selectImageWithaDialog() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // requestPermissions returns before the user answers, so the check below reflects the
            // state before this prompt.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 0
            )
        }

        val isEnabled = Utility.checkPermission(requireContext())

        if (!isEnabled) {
            pacreditViewModel.showToastMessageString("Permission for CAMERA and EXTRERNAL STORAGE are required. Please enable it on App's settings.")
            return
        }

        val options = arrayOf<CharSequence>("Take Photo", "Choose from Library")
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setTitle("Select Action")
        // The chosen row is matched by its label text, so the labels here and in options must stay
        // identical.
        builder.setItems(options) { _: DialogInterface?, item: Int ->

            if (options[item] == "Take Photo") {
                //				Request Camera
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                activityLauncher.launch(intent) {
                    if (it.resultCode == RESULT_OK) {
                        // Code 1 marks a camera capture for imagePicker.
                        callAppendImage(1, it.data!!)
                    }
                }

            } else if (options[item] == "Choose from Library") {

                val intent = Intent(Intent.ACTION_PICK)
                val mimetypes = arrayOf("image/jpeg", "image/png")

                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

                activityLauncher.launch(intent) {
                    if (it.resultCode == RESULT_OK) {
                        callAppendImage(2, it.data!!)
                    }

                }
            }
        }
        builder.show()
    }

    /**
     * Hides the upload hint and lets imagePicker draw the result into imgPhoto; this class passes
     * 1 for camera and 2 for gallery.
     */
    internal fun callAppendImage(requestCode: Int, data: Intent) {
        binding.linLabelUpload.visibility = View.GONE
        val imageView = binding.imgPhoto
        imagePicker.onActivityResult(requestCode, data, imageView)
    }
//    endregion

    companion object {
        val TAG = "PacreditPayment"

        /**
         * Sent as action_flag on submit and matched against the reply's actionFlag in
         * handleDataResult, so both uses must keep the same value.
         */
        val POST_SETTLEMENT = "post_loan_settlement"
    }
}
