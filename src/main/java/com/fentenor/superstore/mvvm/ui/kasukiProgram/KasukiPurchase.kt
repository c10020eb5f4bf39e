/*
 * Loads one consumer record by the id passed in the fragment's arguments, shows its name and
 * loyalty points, and lets the user submit a cash purchase amount against it. onViewCreated sets
 * kasukiId on the view model, subscribes to the two result streams and then calls getKasuki.
 * handleResult parses the response into a Consumer, and applyKasuki either rejects it or stores a
 * Customer in kasukiViewModel.selectedKasuki. The submit button checks the amount, submitPurchase
 * asks for confirmation before sending, and handleSubmit reports the outcome.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKasukiPurchaseBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.kasukiProgram.Consumer
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class KasukiPurchase: Hilt_KasukiPurchase() {

    companion object {
        val TAG: String = KasukiPurchase::class.java.simpleName

        /**
         * Argument key for the id; onViewCreated requires a non-null string under it.
         */
        const val CONSUMER_ID = "consumer_id"

        /**
         * Sent as actionFlag in getKasuki and matched on the response; also passed as the key to
         * setLiveDataError.
         */
        const val GET_KASUKI = "get_kasuki"
        const val SUBMIT_PURCHASE = "submit_purchase"

        /**
         * Value sent as db_identifier when fetching the consumer.
         */
        const val B2C_DBIDENTIFIER = "PACKWORKS-B2C"
    }

    /**
     * Used only by handleResult to convert the untyped j_return into Consumer objects.
     */
    private val moshi = Moshi.Builder().build()

    private val kasukiViewModel: KasukiViewModel by viewModels()

    @Inject
    lateinit var cache: Cache

    private lateinit var binding: FragmentKasukiPurchaseBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKasukiPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // kasukiId must be set before getKasuki reads it into the request params.
        kasukiViewModel.kasukiId = arguments!!.getString(CONSUMER_ID)!!
        // Observers are attached before getKasuki runs, so the request's states reach handleResult
        // and handleSubmit.
        observe(kasukiViewModel.liveData, ::handleResult)
        observe(kasukiViewModel.liveDataSubmit, ::handleSubmit)

        observeToast(kasukiViewModel.showToast)

        initComponents()

        getKasuki()
    }

    private fun observeToast(showToast: LiveData<SingleEvent<Any>>) = binding.root.showToast(this, showToast, 0)

    /**
     * Loading shows a progress dialog that cannot be cancelled; every other state dismisses it
     * first.
     */
    private fun handleResult(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                resource.data?.let { data ->
                    if (data.actionFlag == GET_KASUKI) {
                        if (!data.j_return.isNullOrEmpty()) {
                            // Round-trip the untyped result through JSON to read it as consumers
                            val listType: Type =
                                Types.newParameterizedType(List::class.java, Consumer::class.java)
                            val adapter: JsonAdapter<List<Consumer>> = moshi.adapter(listType)

                            val listJson: String = moshi.adapter(List::class.java).toJson(data.j_return)
                            // Only the first consumer is used. The isNullOrEmpty check above means
                            // the list has at least one entry.
                            val consumer: Consumer = adapter.fromJson(listJson)!![0]

                            applyKasuki(consumer)
                        }
                        else kasukiViewModel.setLiveDataError(GET_KASUKI, data.message ?: "")
                    }
                }

            }
            else -> {
                ProgressDialogUtils.dismissDialog()

                // The alert appears only when an errorCode is present. Its "not found" title makes
                // the Okay button close the screen.
                resource.errorCode?.let {
                    showAlertDialog("Kasuki not found!",
                    "This kasuki may not be enrolled yet or has wrong QR code. Please verify the QR code or proceed with the enrollment process.")
                }
            }
        }
    }

    /**
     * Same Loading/dismiss pattern as handleResult. DataErrorWithMessage shows the server text,
     * while other failures show a fixed retry message.
     */
    private fun handleSubmit(resource: Resource<OrderResponse>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                resource.data?.let {
                    // A null status, or one without the lowercase substring "error", counts as
                    // success. For example, "ok" leads to the success dialog, while "error_limit"
                    // goes to setLiveDataError.
                    if (it.status == null || !it.status!!.contains("error"))
                        showAlertDialog("Success", "Purchase successful")
                    else
                        kasukiViewModel.setLiveDataError(SUBMIT_PURCHASE, it.message ?: "")
                }
            }
            is Resource.DataErrorWithMessage -> {
                ProgressDialogUtils.dismissDialog()

                resource.dataString?.let { showAlertDialog("Error", it) }
            }
            else -> {
                ProgressDialogUtils.dismissDialog()

                resource.errorCode?.let {
                    showAlertDialog("Error", "Could not submit purchase. Please try again.")
                }
            }
        }
    }

    private fun initComponents() {
        // Finishes the host activity with a slide animation. showAlertDialog and applyKasuki reuse
        // this through performClick.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnSubmit.setOnClickListener {
            // Empty or non-numeric input is rejected here.
            if (binding.etAmt.text.toString().toDoubleOrNull() == null)
                binding.etAmt.error = "Please input amount"
            else submitPurchase()
        }
    }

    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton("Okay") { dialog, _ ->
                dialog.dismiss()

                // Titles are compared in lowercase. "Success" and "Kasuki not found!" close the
                // screen on Okay, while "Error" keeps the user here to retry.
                if (title.lowercase(Locale.ROOT).contains("success")||title.lowercase(Locale.ROOT).contains("not found"))
                    binding.linBtnBack.performClick()
            }
            .show()
    }

    private fun applyKasuki(consumer: Consumer) {
        // A consumer is rejected only when store_id is present and differs from the cached
        // customer_id. A null store_id is accepted.
        if (consumer.store_id != null && consumer.store_id != cache.getString("customer_id")) {
            AlertDialog.Builder(requireContext())
                .setTitle("Kasuki not linked!")
                .setCancelable(false)
                .setMessage("This kasuki is not linked to your account. Please verify the QR code or contact support for assistance.")
                .setPositiveButton("Okay") { dialog, _ ->
                    dialog.dismiss()

                    // Dismissing this dialog leaves the screen, so selectedKasuki stays unset for
                    // a rejected consumer.
                    binding.linBtnBack.performClick()
                }
                .show()

        } else {
            binding.tvName.text = consumer.customer_name
            binding.tvLoyaltyPoints.text = GeneralUtils.formatMoneyNoPHP(consumer.loyalty_points)

            // store_id comes from the cache rather than the consumer, and loyalty_points is
            // converted to a string.
            val selectedKasuki = Customer(
                customer_id = consumer.customer_id,
                customer_code = consumer.customer_code,
                customer_name = consumer.customer_name,
                store_id = cache.getString("customer_id"),
                loyalty_points = consumer.loyalty_points.toString(),
                pw_id = consumer.pw_id,
                epoch = consumer.epoch,
            )
            kasukiViewModel.selectedKasuki = selectedKasuki
        }
    }

    private fun getKasuki() {
        val params = HashMap<String, String>()
        params["db_identifier"] = B2C_DBIDENTIFIER
        params["user_id"] = cache.getString("user_id")
        // Sent as a string flag; params is String-to-String.
        params["mobile"] = "1"
        params["pw_id"] = kasukiViewModel.kasukiId
        params["actionFlag"] = GET_KASUKI

        kasukiViewModel.getKasuki(params)
    }

    private fun submitPurchase() {
        GeneralUtils.hideKeyboard(view)

        // The params are built before confirmation. The submit listener has already checked that
        // this text parses as a Double.
        val params = kasukiViewModel.donePopup(binding.etAmt.text.toString().toDouble())

        // Amounts strictly above 999999 get a stronger warning. For example, 1000000.0 triggers it
        // and 999999.0 does not.
        val s = if (binding.etAmt.text.toString().toDouble() > 999999.0) {
            "This will impact your sales. Are you sure this is correct? "
        } else {
            "Are you sure you want to Continue?"
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Purchase Confirmation")
            .setMessage(s)
            .setPositiveButton("YES") { _: DialogInterface, _: Int ->
                params["payment_type"] = "Cash"
                // payment_type is added and the request sent only when YES is chosen. The negative
                // button just closes the dialog.
                kasukiViewModel.submitPurchase(params, requireActivity())
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()

    }

}
