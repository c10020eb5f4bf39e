/*
 * Shows a landing screen for a credit loan. On view creation it loads a banner image, wires up the
 * buttons and asks the view model for the customer's open or pending loan. Results come back
 * through the view model's LiveData into handleDataResultApi, which re-parses the raw response
 * list into typed loans with Moshi and passes them to fulfillView. fulfillView then keeps the
 * advertisement panel, replaces the whole container with a status fragment, or fills the payment
 * panel and stores the shown loan in the view model, where the history and pay buttons read it.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPacreditLandingPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.PacoinsLoan
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class PacreditLandingPage : Hilt_PacreditLandingPage(){
    /**
     * Built with no extra adapters; handleDataResultApi uses it to turn the untyped response list
     * into PacoinsLoan objects.
     */
    val moshi: Moshi = Moshi.Builder().build()
    /**
     * Assigned in onViewCreated before getLoan reads it; as a lateinit, any access before that
     * throws.
     */
    private lateinit var cache: Cache

    private lateinit var binding: FragmentPacreditLandingPageBinding
    private val pacreditViewModel by viewModels<PacreditLoadViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPacreditLandingPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before getLoan sends the request, so the Loading state and the
        // result both reach handleDataResultApi.
        observe(observable = pacreditViewModel.liveData, observer = ::handleDataResultApi)
        observeToast(pacreditViewModel.showToast)

        // Must come before getLoan, which reads the user, store and customer ids from this cache.
        cache = Cache.getInstance(requireContext())
        // The cat_default drawable is shown while the banner loads and if it fails; fit() scales
        // the image to the measured size of the image view.
        val creator = Picasso.get().load(R.drawable.pacoins_landing2)
        creator.fit().centerCrop()
        creator.placeholder(R.drawable.cat_default).error(R.drawable.cat_default).noFade()
        creator.into(binding.imgAdvertisement)
        initOnClick()
        binding.linAdvertisement.visibility = View.VISIBLE
        getLoan()
    }

    override fun initViewBinding() {}

    override fun observeViewModel() {}

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    private fun getLoan(){

        // Asks for loans in the "Open and Pending" status with a limit of one; the response's
        // actionFlag is later compared with the same GET_LOAN value.
        val params: MutableMap<String, String> = HashMap()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["mobile"] = "1"
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
        params["status"] = "Open and Pending"
        params["action_flag"] = GET_LOAN
        params["limit"] = "1"
        pacreditViewModel.getLoan(params)
    }

    private fun initOnClick(){

        // The loan id comes from selectedLoan, which only fulfillView sets, and only when it fills
        // the payment panel.
        binding.tvViewHistory.setOnClickListener {
            val history = PacoinsMicroLoansHistory()
            val args = Bundle()
            args.putString("loan_id",pacreditViewModel.selectedLoan.loan_id)
            history.arguments = args
            history.isCancelable = false
            history.show(childFragmentManager,PacoinsMicroLoansHistory.TAG)
        }

        binding.linBtnBack.setOnClickListener {
            // Skips finishing once the activity's state has been saved.
            if(!requireActivity().supportFragmentManager.isStateSaved) {
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
            }
        }

        // The FAQ is added on top of this page and put on the back stack, so pressing back returns
        // here.
        binding.btnFaq.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container_view,PacreditFaq())
            transaction.addToBackStack(PacreditFaq.TAG)
            transaction.commit()
        }

        binding.btnApply.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container_view,PacreditLoanFormMain())
            transaction.addToBackStack(PacreditLoanForm.TAG)
            transaction.commit()
        }

        binding.btnPay.setOnClickListener {
            Timber.d("btnPay on pacredit landing page")
            val payment = PacreditPayment()
            val args = Bundle()
            // Like the history button, this reads the loan that fulfillView stored in the view
            // model.
            args.putString("loan_id",pacreditViewModel.selectedLoan.loan_id)

            payment.arguments = args

            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container_view,payment)
            transaction.addToBackStack(PacreditPayment.TAG)
            transaction.commit()
        }

    }

    /**
     * Maps each Resource state to the UI. Loading shows a blocking progress dialog, and Success
     * and DataError dismiss it. Only Success data whose actionFlag equals GET_LOAN is rendered.
     */
    fun handleDataResultApi(resource: Resource<DynamicResponse?>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(),false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    Timber.d(">>DATA>>>>"+Gson().toJson(it))
                    if(it.actionFlag == GET_LOAN){
                        // Any message containing "token" logs the user out and shows toast code
                        // -113 instead of rendering.
                        if(it.message?.contains("token") == true){
                            GeneralUtils.forceLogout(requireContext())
                            pacreditViewModel.showToastMessage(-113)
                            return
                        }

                        // With no loan list, the apply button is hidden and the panels are left as
                        // they are.
                        if(it.j_return == null){
                            binding.btnApply.visibility = View.GONE
                            return
                        }

                        // Re-serialize the raw map list and parse it into typed loans
                        val listType: Type = Types.newParameterizedType(List::class.java, PacoinsLoan::class.java)
                        // The raw list is written back to JSON with an untyped adapter, then read
                        // with a List<PacoinsLoan> adapter; the !! throws if the JSON parses to
                        // null.
                        val jsonAdapter: JsonAdapter<List<*>> = moshi.adapter(List::class.java)
                        val convert = jsonAdapter.toJson(it.j_return!!)
                        Timber.d("<>>>>>>>>>>>CONVERTED $convert")
                        val pacoins: List<PacoinsLoan> = moshi.adapter<List<PacoinsLoan>>(listType)
                            .fromJson(convert)!!

                        fulfillView(pacoins)
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    // Only error code -1 hides the apply button; every error code is logged.
                    if(resource.errorCode == -1){
                        binding.btnApply.visibility = View.GONE

                    }
                    Timber.d("error . $it")
                }
            }
            else -> {}
        }
    }


    /**
     * Scans the loans in order, and the first one whose status is "for approval" or "paid" decides
     * the outcome. Only when none matches is element 0 shown. For example, ["Active", "Paid"]
     * shows the advertisement, while ["Active"] fills the payment panel from that loan. An empty
     * list shows the advertisement.
     */
    private fun fulfillView(pacoinsArr: List<PacoinsLoan>){
        if(pacoinsArr.isEmpty()){
            binding.linAdvertisement.visibility = View.VISIBLE
            binding.linPagePayment.visibility = View.GONE
            return
        }

        for(p in pacoinsArr){
            // The string template turns a null status into "null", which matches neither case;
            // lowercase() lets "For Approval" match.
            if("${p.status}".lowercase() == "for approval"){
                val newFragment: Fragment = PaymentStatusFragment()
                val args = Bundle()
                args.putString("status","for approval")
                args.putString("amount",GeneralUtils.formatMoneyNoCurrency(p.amount))
                args.putString("created_at",p.created_at)
                val fragmentManager = requireActivity().supportFragmentManager
                newFragment.arguments = args
                val transaction = fragmentManager.beginTransaction()
                // replace takes this page out of the container, and without addToBackStack, back
                // does not bring it back.
                transaction.replace(R.id.fragment_container_view,newFragment)
                transaction.commit()
                return
            }
            if("${p.status}".lowercase() == "paid"){
                binding.linAdvertisement.visibility = View.VISIBLE
                binding.linPagePayment.visibility = View.GONE
                return
            }
        }

        val pacoin = pacoinsArr[0]
        binding.linAdvertisement.visibility = View.GONE
        binding.linPagePayment.visibility = View.VISIBLE
        pacreditViewModel.selectedLoan = pacoin

        // Total due is interest plus penalties plus amount, minus paid_amount; for example 5 + 2 +
        // 100 − 30 = 77. The !! makes a null in any of these fields throw.
        var total = pacoin.interest!! + pacoin.penalties!! + pacoin.amount!!
        total -= pacoin.paid_amount!!
        // Used amount is the loan amount minus the remaining balance; for example 100 − 60 = 40.
        var usedPacoins = pacoin.amount!! - pacoin.balance!!

        // The paid row is shown only for a positive paid_amount, with a minus sign in front; this
        // method never hides it again.
        if(pacoin.paid_amount!! > 0){
            binding.linPaidAmount.visibility = View.VISIBLE
            binding.tvPaidAmt.text = "-"+GeneralUtils.formatMoneyNoCurrency(pacoin.paid_amount)
        }
        binding.tvAvailablePacoins.text = GeneralUtils.formatMoneyNoCurrency(pacoin.balance)
        binding.tvUsedPacoins.text = GeneralUtils.formatMoneyNoCurrency(usedPacoins)
        binding.tvTotalPacoins.text = GeneralUtils.formatMoneyNoCurrency(pacoin.amount)
        binding.tvBorrowedAmt.text = GeneralUtils.formatMoneyNoCurrency(pacoin.amount)
        binding.tvInterest.text = GeneralUtils.formatMoneyNoCurrency(pacoin.interest)
        binding.tvPenalties.text = GeneralUtils.formatMoneyNoCurrency(pacoin.penalties)
        // Unlike the other fields, the total is formatted with formatMoney rather than
        // formatMoneyNoCurrency.
        binding.tvTotalAmtDue.text = GeneralUtils.formatMoney(total)
        binding.tvDueDate.text = pacoin.due_date




    }


    companion object {
        val TAG = "PacreditLandingPage"
        /**
         * Sent as action_flag in getLoan and checked against the response's actionFlag in
         * handleDataResultApi.
         */
        val GET_LOAN = "get_loan"

    }

}
