/*
 * Shows an end-of-day sales report for one chosen date and lets the user request a fresh one,
 * print it or leave. On view creation the date field is set to today and, after a short delay,
 * callReport asks the view model for that day's report. The result comes back through
 * handlingResult. It parses the first j_return entry into EodSelectaResponse, fills the totals and
 * the two SKU lists, locks the Generate button for the configured interval, and polls again while
 * the status is "New". The date picker, the generate dialog and the retry timers all end in
 * callReport, which reads the date from the et_from_eod text, so that text must be updated first.
 * The state shared across these paths is the cached "eod_timestamp", retry_count and
 * retry_interval, remaining_duration, and viewModel.eod, which Print reads.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentEodSelectaBinding
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.eodselecta.EodSelectaResponse
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PrinterUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.TextView_OpenSansRegular
import com.fentenor.superstore.widget.Textview_OpenSansBold
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EodSelecta : Hilt_EodSelecta() {

    /**
     * Filled by initViewBinding; the code below reaches every widget through
     * requireView().findViewById rather than through this binding.
     */
    private lateinit var binding : FragmentEodSelectaBinding
    /**
     * Assigned in onViewCreated before initComponents and any result handling, both of which read
     * from it.
     */
    lateinit var cache : Cache
    /**
     * Holds the selected report date; callEOD resets it to now and the date picker listener
     * overwrites its year, month and day.
     */
    var myCalendarFrom = Calendar.getInstance()
    var myCalendarTo = Calendar.getInstance()
    /**
     * Computed once when the fragment is created, in the same pattern and locale as updateLabel,
     * so the string comparisons with the date field in handlingResult can match.
     */
    var currentDate = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Calendar.getInstance().time)
    /**
     * Milliseconds, as initComponents converts it with TimeUnit.MILLISECONDS; 0 when the setting
     * is absent, so a cached timestamp never causes a lock-out.
     */
    val refresh_interval = Constants.SETTINGS_CONFIG.refresh_dashboard_interval?.toLong() ?: 0L
    /**
     * How long Generate stays disabled; must be set before enableButtonCountdown reads it.
     */
    var remaining_duration: Long = 0
    /**
     * Long retry wait in ms, starting at 2 minutes and growing by 120000 after each long wait;
     * once it reaches 360000 the next long wait is replaced by closing the screen.
     */
    var retry_interval: Long = 120000
    var total_qty_cs = 0.0
    var total_qty_pc = 0.0
    /**
     * Counts the quick 5-second polls; after three of them the next "New" result switches to a
     * long wait.
     */
    var retry_count = 1
    lateinit var adapterOOH: ProductOOHRecyclerviewAdapter
    lateinit var adapterTh: ProductTHRecyclerviewAdapter
    lateinit var f_date: DatePickerDialog.OnDateSetListener
    lateinit var t_date: DatePickerDialog.OnDateSetListener

    /*MVVM*/
    private val viewModel: EodSelectaViewModel by viewModels()
    /**
     * Used to turn untyped j_return entries back into JSON and then into EodSelectaResponse.
     */
    var moshi = Moshi.Builder().build()
    /*END*/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_eod_selecta, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cache = Cache.getInstance(requireContext())
        // Print stays disabled until a Done or Processing report has been stored in viewModel.eod.
        requireView().findViewById<AppCompatButton>(R.id.btnPrint).isEnabled = false
        updateLabel(requireView().findViewById(R.id.et_from_eod))
        initListeners()
        initOnClick()
        // Must run before callEOD, which clears both adapters.
        initRecyclerview()
        initComponents()
        callEOD(false)
    }

    /**
     * Routes every Resource emitted by responseLiveData to handlingResult.
     */
    override fun observeViewModel() = observe(viewModel.responseLiveData, ::handlingResult)

    fun handlingResult(resource: Resource<DynamicResponseAny>) {
        when(resource){
            is Resource.Loading -> requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.VISIBLE
            is Resource.DataError -> requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
            is Resource.Success -> {
                // Only the first j_return element is used; a Success with a null or empty j_return
                // changes nothing here.
                if(resource.data?.j_return != null && resource.data?.j_return?.isNotEmpty()!!) {
                    requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
                    // j_return elements arrive as untyped maps, so they are serialised back to
                    // JSON with a Map adapter and parsed again with the typed adapter.
                    val adapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
                    val jsonStr = adapter.toJson(resource.data?.j_return!![0])
                    val eodRep = moshi.adapter<EodSelectaResponse>(EodSelectaResponse::class.java).fromJson(jsonStr)

                    // The server accepted a generate request: the time is saved and Generate is
                    // locked for the full refresh_interval.
                    if(eodRep?.is_generate == "true"){
                        val timestamp = GeneralUtils.getTimestamp()
                        cache.save("eod_timestamp", timestamp)
                        remaining_duration = refresh_interval
                        requireView().findViewById<AppCompatButton>(R.id.btnGenerate).setBackgroundResource(R.drawable.rounded_btn_gray)
                        requireView().findViewById<AppCompatButton>(R.id.btnGenerate).isEnabled = false
                        enableButtonCountdown()
                    }else{
                        // With no new request, a lock-out left from an earlier generate resumes.
                        // Example: refresh_interval 600000 with a timestamp saved 4 minutes ago
                        // gives dateDiff 240000, so the button stays disabled for another 360000
                        // ms. The stored stamp is parsed with yyyy-MM-dd HH:mm:ss, so it has
                        // second precision.
                        if(cache.getString("eod_timestamp") != null && cache.getString("eod_timestamp") != ""){
                            val timeStampNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cache.getString("eod_timestamp"))
                            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(GeneralUtils.getTimestamp()).time
                            val dateDiff = now - timeStampNow.time

                            if(dateDiff < refresh_interval) {
                                remaining_duration = refresh_interval - dateDiff
                                requireView().findViewById<AppCompatButton>(R.id.btnGenerate).setBackgroundResource(R.drawable.rounded_btn_gray)
                                requireView().findViewById<AppCompatButton>(R.id.btnGenerate).isEnabled = false
                                enableButtonCountdown()
                            }
                        }
                    }
                    // The status labels are updated only when today's report is shown; eodRep and
                    // its status must be non-null here, or the !! throws.
                    if(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from_eod).text.toString() == currentDate) {
                        changeStatus(eodRep?.status!!.uppercase(Locale.getDefault()))
                    }

                    // A finished report is stored for printing and displayed; for today, a dialog
                    // warns that later transactions are not included.
                    if(eodRep != null && eodRep.status == "Done") {
                        viewModel.eod = eodRep
                        fulfillFields(eodRep)
                        requireView().findViewById<AppCompatButton>(R.id.btnPrint).isEnabled = true
                        if(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from_eod).text.toString() == currentDate) {
                            eodProcessingDialog()
                        }
                    }else if(eodRep != null && eodRep.status == "Processing") {
                        viewModel.eod = eodRep
                        fulfillFields(eodRep)
                        requireView().findViewById<AppCompatButton>(R.id.btnPrint).isEnabled = true
                    }else if(eodRep != null && eodRep.status == "New") {
                        requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.VISIBLE
                        viewLifecycleOwner.lifecycleScope.launch {
                            if(retry_count > 3) {
                                if(retry_interval < 360000){
                                    retry_count = 1
                                    retryApiCallCountdown()
                                }else{
                                    Toast.makeText(requireContext().applicationContext, "Server is busy. Please try again later", Toast.LENGTH_SHORT)
                                        .show()
                                    requireActivity().finish()
                                    requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                                }
                            }else {
                                retry_count += 1
                                delay(5 * 1000)
                                callReport(false)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Copies the totals into the labels; every field read with !! must be present, and the money
     * fields must parse as doubles.
     */
    private fun fulfillFields(eodRep: EodSelectaResponse?) {
        if(eodRep == null) return

        total_qty_cs = eodRep.total_qty_cs!!.toDouble()
        total_qty_pc = eodRep.total_qty_pc!!.toDouble()
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_sku_ordered).text = eodRep.total_sku
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_amount_ordered).text = eodRep.total_amount
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_loyalty_pts_claimed).text = eodRep.total_loyalty_points

        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_amount_walkin).text = eodRep.total_amount_walkin
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_walkin).text = eodRep.total_walkin
        requireView().findViewById<TextView_OpenSansRegular>(R.id.average_amount_walkin).text = GeneralUtils.formatMoneyNoPHP(eodRep.average_amount_walkin!!.toDouble())
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_amount_customer).text = GeneralUtils.formatMoneyNoPHP(eodRep.total_amount_customer!!.toDouble())
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_customer).text = eodRep.total_customer
        requireView().findViewById<TextView_OpenSansRegular>(R.id.average_amount_customer).text = GeneralUtils.formatMoneyNoPHP(eodRep.average_amount_customer!!.toDouble())

        requireView().findViewById<Textview_OpenSansBold>(R.id.subtotal_th_qty).text = eodRep.total_qty_th_cs + "/" + eodRep.total_qty_th_pc
        requireView().findViewById<Textview_OpenSansBold>(R.id.subtotal_th_amount).text = GeneralUtils.formatMoneyNoPHP(eodRep.total_amount_th!!.toDouble())
        requireView().findViewById<Textview_OpenSansBold>(R.id.subtotal_ooh_qty).text = eodRep.total_qty_ooh_cs + "/" + eodRep.total_qty_ooh_pc
        requireView().findViewById<Textview_OpenSansBold>(R.id.subtotal_ooh_amount).text = GeneralUtils.formatMoneyNoPHP(eodRep.total_amount_ooh!!.toDouble())
        requireView().findViewById<Textview_OpenSansBold>(R.id.grand_total_amount).text = GeneralUtils.formatMoneyNoPHP(eodRep.total_amount!!.toDouble())

        // The OOH list is shown only when it has rows; otherwise its scroll container is hidden.
        if(eodRep.skus_ooh != null && eodRep.skus_ooh?.isNotEmpty()!!){
            Timber.d(">>>>>>>>> OOH " + eodRep.skus_ooh?.size)
            requireView().findViewById<NestedScrollView>(R.id.ns_ooh).visibility = View.VISIBLE
            adapterOOH.updateItems(eodRep.skus_ooh as MutableList<Inventory>)
        }else requireView().findViewById<NestedScrollView>(R.id.ns_ooh).visibility = View.GONE

        if(eodRep.skus_th != null && eodRep.skus_th?.isNotEmpty()!!){
            Timber.d(">>>>>>>>> TH " + eodRep.skus_th?.size)
            // Example: totals 10 CS and 5 PC with one Take Home PC row of quantity 3 end up as
            // 13.0 CS and 2.0 PC.
            for(th in eodRep.skus_th!!) { //Take Home PC quantities are moved from the PC total to the CS total
                if(th.market == "Take Home" && th.unit == "PC") {
                    total_qty_cs += th.quantity!!.toDouble()
                    total_qty_pc -= th.quantity!!.toDouble()
                }
            }
            requireView().findViewById<NestedScrollView>(R.id.ns_th).visibility = View.VISIBLE
            adapterTh.updateItems(eodRep.skus_th as MutableList<Inventory>)
        }else requireView().findViewById<NestedScrollView>(R.id.ns_th).visibility = View.GONE

        // Both labels show the adjusted totals in Double form, such as "13.0/2.0".
        requireView().findViewById<TextView_OpenSansRegular>(R.id.total_qty_cs_pc_ordered).text = "" + total_qty_cs + "/" + total_qty_pc
        requireView().findViewById<Textview_OpenSansBold>(R.id.grand_total_qty).text = "" + total_qty_cs + "/" + total_qty_pc
    }

    /**
     * Both lists start empty and receive rows only through updateItems in fulfillFields; the Take
     * Home list uses LinearLayoutManagerWrapper instead of the plain manager.
     */
    private fun initRecyclerview() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerOoh).layoutManager = layoutManager
        adapterOOH = ProductOOHRecyclerviewAdapter(ArrayList())
        adapterOOH.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerOoh).adapter = adapterOOH

        val layoutManagerT = LinearLayoutManagerWrapper(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerTth).layoutManager = layoutManagerT
        adapterTh = ProductTHRecyclerviewAdapter(ArrayList())
        adapterTh.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerTth).adapter = adapterTh
    }

    private fun initListeners() {
        // The picked date goes into myCalendarFrom and is written to the field before callReport,
        // because callReport reads the date from that field's text.
        f_date = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            myCalendarFrom.set(Calendar.YEAR, year)
            myCalendarFrom.set(Calendar.MONTH, month)
            myCalendarFrom.set(Calendar.DAY_OF_MONTH, day)
            updateLabel(requireView().findViewById(R.id.et_from_eod))
            callReport(false)
        }
        updateLabel(requireView().findViewById(R.id.et_from_eod))
    }

    private fun initOnClick() {
        requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from_eod).setOnClickListener {
            // The picker opens at the current selection, and maxDate blocks future dates.
            val dialog = DatePickerDialog(requireContext(), f_date, myCalendarFrom.get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH))
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnGenerate).setOnClickListener { confirmationDialog() }

        requireView().findViewById<AppCompatButton>(R.id.btnPrint).setOnClickListener {
            // An empty store_id means no report has been stored yet; printed_date is stamped just
            // before printing.
            if(viewModel.eod.store_id != ""){
                viewModel.eod.printed_date = GeneralUtils.getTimestamp()
                PrinterUtils().printEodSelecta(requireActivity(), viewModel.eod, "")
            }
        }

        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initComponents() {
        // Shows when the last generate request was made, or N/A when no timestamp has been cached.
        if(cache.getString("eod_timestamp") != null){
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestDatestamp).text = getString(R.string.eod_time_query, cache.getString("eod_timestamp"))
        }else requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestDatestamp).text = getString(R.string.eod_time_query, "N/A")
        // The interval is shown in whole minutes, for example 600000 ms becomes 10; the label is
        // hidden when the setting is missing.
        if(Constants.SETTINGS_CONFIG.refresh_dashboard_interval != null){
            val minutes = TimeUnit.MILLISECONDS.toMinutes(Constants.SETTINGS_CONFIG.refresh_dashboard_interval!!.toLong())
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvTimeInterval).text = getString(R.string.eod_time_interval, minutes.toString())
        }else requireView().findViewById<TextView_OpenSansRegular>(R.id.tvTimeInterval).visibility = View.GONE
    }

    /**
     * On YES, both lists are cleared and the report is requested with is_generate set.
     */
    private fun confirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Confirmation")
            .setMessage("Are you sure you want to generate EoD Report?")

            .setPositiveButton("YES",
                {dialog, whichButton ->
                    adapterTh.clear()
                    adapterOOH.clear()
                    callReport(true)
                })
            .setNegativeButton(android.R.string.no, {dialog, whichButton -> })
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    private fun eodProcessingDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("Your new transactions may not be included in this report.\n\nPlease click generate to make a request.")
            .setPositiveButton("I understand", {dialog, whichButton -> Timber.d("CLICKEDDIALOG")}).show()
    }

    /**
     * Resets the date to today, writes it to the field, waits 500 ms, clears the lists, then
     * requests the report. It runs in the view lifecycle scope, so it stops if the view is
     * destroyed.
     */
    private fun callEOD(generate: Boolean) {
        myCalendarFrom = Calendar.getInstance()
        myCalendarTo = Calendar.getInstance()
        viewLifecycleOwner.lifecycleScope.launch {
            updateLabel(requireView().findViewById(R.id.et_from_eod))
            delay(500)
            adapterTh.clear()
            adapterOOH.clear()
            callReport(generate)
        }
    }

    /**
     * Start and end come from the same field, so each request covers a single day; is_generate is
     * sent only when true.
     */
    private fun callReport(generate: Boolean) {
        val endDate = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from_eod).text.toString())
        val startDate = GeneralUtils.formatDateStamp("MMM dd, yyyy", requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_from_eod).text.toString())

        val params = HashMap<String, String>()
        params["start_date"] = startDate
        params["end_date"] = endDate
        params["store_id"] = cache.getString("store_id")
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["user_id"] = cache.getString("user_id")
        params["mobile"] = "1"

        if(generate) params["is_generate"] = generate.toString()

        viewModel.generateReport(params)
    }

    /**
     * Only the et_from_eod field is updated; its "MMM dd, yyyy" US format matches currentDate and
     * the pattern passed to formatDateStamp.
     */
    private fun updateLabel(editText: EditText) {
        val myFormat = "MMM dd, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        if (editText.id == requireView().findViewById<EditText>(R.id.et_from_eod).id) {
            editText.setText(sdf.format(myCalendarFrom.time))
        }
    }

    /**
     * One-shot timer with no per-tick work. When it finishes while the fragment is visible, it
     * lengthens the next wait by 2 minutes and asks for the report again.
     */
    private fun retryApiCallCountdown() {
        object : CountDownTimer(retry_interval, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if(isVisible){
                    retry_interval += 120000
                    callReport(false)
                }
            }
        }.start()
    }

    /**
     * Re-enables Generate after remaining_duration, but only if the fragment is still visible;
     * otherwise the button stays disabled until a later result recomputes the lock-out from the
     * cache.
     */
    private fun enableButtonCountdown() {
        object : CountDownTimer(remaining_duration, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if(isVisible){
                    requireView().findViewById<AppCompatButton>(R.id.btnGenerate).setBackgroundResource(R.drawable.rounded_btn_green)
                    requireView().findViewById<AppCompatButton>(R.id.btnGenerate).isEnabled = true
                }
            }
        }.start()
    }

    /**
     * Hides both status labels, then shows the one matching the upper-cased status; "NEW" or any
     * other value leaves both hidden.
     */
    private fun changeStatus(status: String) {
        arrayOf<TextView>(
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestStatusOngoing),
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestStatusDone),
        ).let {
            for(i in it.indices){ it[i].visibility = View.GONE }
        }

        if(status == "DONE"){
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestStatusDone).visibility = View.VISIBLE
        }else if(status == "PROCESSING"){
            requireView().findViewById<TextView_OpenSansRegular>(R.id.tvDataRequestStatusOngoing).visibility = View.VISIBLE
        }
    }

    /**
     * Inflates a binding from layoutInflater and keeps it in the binding field.
     */
    override fun initViewBinding() {
        binding = FragmentEodSelectaBinding.inflate(layoutInflater)
    }

    companion object {
        val TAG = "EodSelecta"
    }
}
