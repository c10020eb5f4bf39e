/*
 * Shows one target-achievement record as four pie charts, status labels and an incentive card.
 * onViewCreated shows a progress dialog and asks TargetAchievementUtils for data with GET_FLAG.
 * The response comes back through targetAchievementUtilsResult, which dismisses the dialog and
 * parses a JSON array; only its first element is drawn and kept in targetAchivement. The row
 * listeners send that kept record, as JSON, to a details fragment. The receive button posts
 * through confirmDialog with POST_FLAG, and a reply containing "success" fetches the data again.
 */
package com.fentenor.superstore.targets_achievements

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.chart_utils.PieChartUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class TargetsAchievements : Fragment(), TargetAchievementUtils.TargetAchievementCallback {
    val TAG = "TargetsAchievements"
    /**
     * Starts as an empty TargetAchivement from onViewCreated and is replaced only by the first
     * element of a non-empty GET result. An empty list or an error reply leaves it as it was, so
     * the row clicks may serialize a record that is not on screen.
     */
    lateinit var targetAchivement: TargetAchivement
    /**
     * Built in onViewCreated with this fragment as its callback. It is used for the fetch, the
     * POST confirmation and both result popups.
     */
    lateinit var targetAchievementUtils: TargetAchievementUtils

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_targets_achievements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLegendColor()
        // Passing this makes every result for both GET_FLAG and POST_FLAG arrive in
        // targetAchievementUtilsResult.
        targetAchievementUtils = TargetAchievementUtils(requireContext(), this)
        // No other path closes this dialog; targetAchievementUtilsResult dismisses it before
        // handling any flag.
        ProgressDialogUtils.showDialog("Loading. Please wait..", requireContext(), false)
        // The arguments "now" and 1 are passed as they stand, and the success popup repeats
        // exactly this call.
        targetAchievementUtils.fetchAchievement(TargetAchievementUtils.GET_FLAG, "now", 1)
        targetAchivement = TargetAchivement()
        initOnClick()
    }

    private fun setLegendColor() {
        val green = Color.parseColor("#03ac13")
        val red = Color.parseColor("#de262b")
        val gray = Color.parseColor("#6f6f6f")
        requireView().findViewById<TextView>(R.id.legend_green).text = "Green - Target Completed"
        requireView().findViewById<TextView>(R.id.legend_green).setTextColor(green)
        requireView().findViewById<TextView>(R.id.legend_red).text = "Red - Actual"
        requireView().findViewById<TextView>(R.id.legend_red).setTextColor(red)
        requireView().findViewById<TextView>(R.id.legend_gray).text = "Gray - Balance"
        requireView().findViewById<TextView>(R.id.legend_gray).setTextColor(gray)
    }

    private fun initOnClick() {
        // Uses add, not replace, so this fragment stays under TargetHistory in fragment_container.
        // The back-stack entry lets Back remove TargetHistory and show this view again.
        requireView().findViewById<TextView>(R.id.view_history).setOnClickListener {
            val fragmente = TargetHistory()
            requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragmente, fragmente.javaClass.simpleName)
                    .addToBackStack(fragmente.javaClass.simpleName).commit()
        }

        // The JSON is taken at click time, so it carries whatever targetAchivement holds then.
        // This row passes an empty second argument, while both COTC rows pass "cotc".
        requireView().findViewById<LinearLayout>(R.id.linEcov).setOnClickListener {
            val json = Gson().toJson(targetAchivement)
            val fragmente = AchievementDetailsFragment.newInstance(json, "")
            requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragmente, fragmente.javaClass.simpleName)
                    .addToBackStack(fragmente.javaClass.simpleName).commit()
        }

        requireView().findViewById<LinearLayout>(R.id.linCotc).setOnClickListener {
            val json = Gson().toJson(targetAchivement)
            val fragmente = AchievementDetailsFragment.newInstance(json, "cotc")
            requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragmente, fragmente.javaClass.simpleName)
                    .addToBackStack(fragmente.javaClass.simpleName).commit()
        }

        // Opens the same details view with the same arguments as linCotc.
        requireView().findViewById<LinearLayout>(R.id.linCotc2).setOnClickListener {
            val json = Gson().toJson(targetAchivement)
            val fragmente = AchievementDetailsFragment.newInstance(json, "cotc")
            requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragmente, fragmente.javaClass.simpleName)
                    .addToBackStack(fragmente.javaClass.simpleName).commit()
        }
    }

    /**
     * Any reply containing "error", in any letter case, goes to setupError. Any other reply is
     * read as a JSON array of TargetAchivement.
     */
    private fun converStringToModdelAppendTolist(strReturn: String) {
        if (strReturn.lowercase(Locale.getDefault()).contains("error")) {
            setupError()

        } else {
            val turnsType = object :
                    TypeToken<ArrayList<TargetAchivement>>() {}.type
            val targetsAchievement = Gson().fromJson<ArrayList<TargetAchivement>>(
                    strReturn,
                    turnsType
            )

            // Only element 0 is used, and any further elements are ignored. An empty array shows
            // no_item, hides item_adaption and resets the status labels. In that case the charts
            // and the card are not filled, and targetAchivement is not updated.
            if (targetsAchievement.size > 0) {
                targetAchivement = targetsAchievement[0]
                appendToCart(targetsAchievement[0])
                fillTextInfo(targetsAchievement[0])
                fillCardAchievement(targetsAchievement[0])
            } else {
                requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.item_adaption).visibility = View.GONE
                fillTextInfo(TargetAchivement())
            }
        }
    }

    /**
     * Hides both buttons first so that exactly one ends up visible. A status of "new", in any
     * letter case, shows the active btn_receive, and every other status shows btn_receive_disable.
     */
    private fun fillCardAchievement(targetAchivement: TargetAchivement) {
        requireView().findViewById<com.fentenor.superstore.widget.Btn_RobotoBold>(R.id.btn_receive).visibility = View.GONE
        requireView().findViewById<com.fentenor.superstore.widget.Btn_RobotoBold>(R.id.btn_receive_disable).visibility = View.GONE

        when (targetAchivement.status.lowercase(Locale.ROOT)) {
            "new" -> {
                requireView().findViewById<com.fentenor.superstore.widget.Btn_RobotoBold>(R.id.btn_receive).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<com.fentenor.superstore.widget.Btn_RobotoBold>(R.id.btn_receive_disable).visibility = View.VISIBLE
            }
        }

        // Month and year are joined with a space and reparsed with the "MM yyyy" pattern, then
        // written out with the full month name as "MMMM yyyy".
        val incentiveDate = "${targetAchivement.month} ${targetAchivement.year}"
        val formattedMonthYear = GeneralUtils.formatDynamicDateTime(incentiveDate, "MM yyyy", "MMMM yyyy")

        requireView().findViewById<TextView>(R.id.tv_amount).text = getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(targetAchivement.total_incentive.toDouble())
        )
        requireView().findViewById<TextView>(R.id.tv_enrolled).text =
            getString(R.string.enrolled_lbl, "${targetAchivement.total_customer}")
        requireView().findViewById<TextView>(R.id.tv_ecov).text =
            getString(R.string.ecov_lbl, "${targetAchivement.total_ecov}")
        requireView().findViewById<TextView>(R.id.tv_month_year).text = formattedMonthYear
        // The listener captures this method's parameter, so a receive click posts the record that
        // was drawn, not the field.
        requireView().findViewById<com.fentenor.superstore.widget.Btn_RobotoBold>(R.id.btn_receive).setOnClickListener {
            receivedItemOnClick(targetAchivement)
        }
    }

    /**
     * When achievement_id is null, both counters show "XX" and all four statuses are cleared.
     * Otherwise each remaining count is the target minus what has been done.
     */
    private fun fillTextInfo(targetAchivement: TargetAchivement) {
        if (targetAchivement.achievement_id == null) {
            requireView().findViewById<TextView>(R.id.kabisig_string).text =
                getString(R.string.ongoing_kabisig_to_enroll, "XX")
            requireView().findViewById<TextView>(R.id.ecov_string).text =
                getString(R.string.ongoing_ecov_kabisig, "XX")
            setTextAndColor(requireView().findViewById<TextView>(R.id.kabisig_status), "")
            setTextAndColor(requireView().findViewById<TextView>(R.id.ecov_status), "")
            setTextAndColor(requireView().findViewById<TextView>(R.id.cotc_status), "")
            setTextAndColor(requireView().findViewById<TextView>(R.id.cotc_status2), "")
        } else {
            // Example: target_customer 20 and total_customer 15 give 5, shown as "5" and marked
            // On-Going. A total of 22 gives -7, which is shown as "0" and marked Completed.
            val totalEnrolledLeft = (targetAchivement.target_customer - targetAchivement.total_customer)
            val totalEnrolledCotcLeft = (targetAchivement.total_target_customer_cotc - targetAchivement.total_customer_bought_cotc)
            val ecovLeft = (targetAchivement.target_ecov - targetAchivement.total_buying)
            val totalCotc = (targetAchivement.total_target_cotc - targetAchivement.total_bought_cotc)
            requireView().findViewById<TextView>(R.id.kabisig_string).text =
                getString(
                    R.string.ongoing_kabisig_to_enroll,
                    if (totalEnrolledLeft <= 0) "0" else totalEnrolledLeft
                )
            // ecovLeft is printed with "%.0f", so a value of 12.6 shows as "13". String.format
            // applies the default locale here.
            requireView().findViewById<TextView>(R.id.ecov_string).text = getString(R.string.ongoing_ecov_kabisig,
                if(ecovLeft <= 0) "0"
                else
                "${String.format("%.0f" , ecovLeft)}")

            // A status is On-Going only when its remainder is above zero; zero and negative
            // remainders both count as Completed. The two COTC remainders drive only these labels
            // and are never printed as numbers.
            val kabisigStatus = if (totalEnrolledLeft > 0) "On-Going" else "Completed"
            val ecovStatus = if (ecovLeft > 0) "On-Going" else "Completed"
            val cotcStatus = if (totalEnrolledCotcLeft > 0) "On-Going" else "Completed"
            val cotcStatus2 = if (totalCotc > 0) "On-Going" else "Completed"

            setTextAndColor(requireView().findViewById<TextView>(R.id.kabisig_status), kabisigStatus)
            setTextAndColor(requireView().findViewById<TextView>(R.id.ecov_status), ecovStatus)
            setTextAndColor(requireView().findViewById<TextView>(R.id.cotc_status), cotcStatus)
            setTextAndColor(requireView().findViewById<TextView>(R.id.cotc_status2), cotcStatus2)
        }
    }

    /**
     * The text is always set, but its color changes only from API 23 (M) upward. The match is
     * exact: any string other than "On-Going" or "Completed", including "", gets text_light.
     */
    private fun setTextAndColor(textView: TextView, status: String) {
        textView.text = status

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (status) {
                "On-Going" -> textView.setTextColor(requireContext().getColor(R.color.text_blue))
                "Completed" -> textView.setTextColor(requireContext().getColor(R.color.green_dash))
                else -> textView.setTextColor(requireContext().getColor(R.color.text_light))
            }
        }
    }

    /**
     * Produces the same screen as the empty-list branch: placeholder labels, no_item shown and
     * item_adaption hidden.
     */
    private fun setupError() {
        fillTextInfo(TargetAchivement())
        requireView().findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.item_adaption).visibility = View.GONE
    }

    /**
     * Builds one map per chart. Each percentage is done / target * 100, capped at 100, and NaN
     * (0/0) is also treated as 100. A zero target with a non-zero count gives Infinity, which the
     * cap turns into 100. "out" is the remainder to 100, and "in" is a one-item list.
     */
    private fun appendToCart(targetsAchievement: TargetAchivement) {
        // toFloat forces floating division. With whole-number division, 15/20 would give 0 instead
        // of 75 (75 in, 25 out).
        val percentageEnrolled = (targetsAchievement.total_customer.toFloat()/targetsAchievement.target_customer) * 100
        val percentageEnrolleds = when {
            (percentageEnrolled > 100f || percentageEnrolled.isNaN()) -> 100f
            else -> percentageEnrolled
        }
        val mapEnrolled = HashMap<String, Any>()
        val usersEnrolled = arrayListOf<Float>()
        usersEnrolled.add(percentageEnrolleds)
        mapEnrolled["flag"] = "kabisig_enrollment"
        mapEnrolled["out"] = (100f - percentageEnrolleds)
        mapEnrolled["in"] = usersEnrolled
        // The enrolled map has no "target" key, unlike the other three maps.
        mapEnrolled["description"] = "${targetsAchievement.total_customer} / ${targetsAchievement.target_customer}"
        mapEnrolled["targetsAchievement"] = Gson().toJson(targetsAchievement)

        // No conversion is needed here because the remainder of these two fields is formatted with
        // %.0f, which marks it as floating. The capped result is a Float.
        val percentageEcov = ((targetsAchievement.total_buying/targetsAchievement.target_ecov) * 100f)
        val percentageEcov2 = when {
            (percentageEcov > 100f || percentageEcov.isNaN()) -> 100f
            else -> percentageEcov
        }
        val mapEcov = HashMap<String, Any>()
        val usersEcov = arrayListOf<Float>()
        usersEcov.add(percentageEcov2)
        mapEcov["flag"] = "kabisig_ecov"
        mapEcov["out"] = (100f - percentageEcov2)
        mapEcov["in"] = usersEcov
        // Only target_ecov is turned to Int in the label; total_buying is printed as it is.
        mapEcov["description"] = "${targetsAchievement.total_buying} / ${targetsAchievement.target_ecov.toInt()}"
        mapEcov["target"] = targetsAchievement.target_ecov
        mapEcov["targetsAchievement"] = Gson().toJson(targetsAchievement)

        val percentageCustomerCotc = ((targetsAchievement.total_customer_bought_cotc.toFloat()/targetsAchievement.total_target_customer_cotc) * 100f)
        val percentageCustomerCotc2 = when {
            (percentageCustomerCotc > 100f || percentageCustomerCotc.isNaN()) -> 100f
            else -> percentageCustomerCotc
        }
        val mapCustomerCotc = HashMap<String, Any>()
        val usersCustomerCotc = arrayListOf<Float>()
        usersCustomerCotc.add(percentageCustomerCotc2)
        mapCustomerCotc["flag"] = "sku_placement_micro"
        mapCustomerCotc["out"] = (100f - percentageCustomerCotc2)
        mapCustomerCotc["in"] = usersCustomerCotc
        mapCustomerCotc["description"] = "${targetsAchievement.total_customer_bought_cotc} / ${targetsAchievement.total_target_customer_cotc}"
        mapCustomerCotc["target"] = targetsAchievement.total_target_customer_cotc
        mapCustomerCotc["targetsAchievement"] = Gson().toJson(targetsAchievement)

        val percentageCotc = ((targetsAchievement.total_bought_cotc.toFloat()/targetsAchievement.total_target_cotc) * 100f)
        val percentageCotc2 = when {
            (percentageCotc > 100f || percentageCotc.isNaN()) -> 100f
            else -> percentageCotc
        }
        val mapCotc = HashMap<String, Any>()
        val usersCotc = arrayListOf<Float>()
        usersCotc.add(percentageCotc2)
        mapCotc["flag"] = "sku_placement"
        mapCotc["out"] = (100f - percentageCotc2)
        mapCotc["in"] = usersCotc
        mapCotc["description"] = "${targetsAchievement.total_bought_cotc} / ${targetsAchievement.total_target_cotc}"
        mapCotc["target"] = targetsAchievement.total_target_cotc
        mapCotc["targetsAchievement"] = Gson().toJson(targetsAchievement)

        //CALCULATE FOR KABISIG PIE CHART
        var pieChartUtils = PieChartUtils(this, requireView().findViewById(R.id.piechartKabisig))
        // Each chart gets a new PieChartUtils, and setHash must come before renderChart.
        // piechartKabisig is given the COTC-customer map (sku_placement_micro), not the enrollment
        // map.
        pieChartUtils.setHash(mapCustomerCotc)
        pieChartUtils.renderChart()

        //CALCULATE FOR COTC PIE CHART
        pieChartUtils = PieChartUtils(this, requireView().findViewById(R.id.piechartCotc))
        pieChartUtils.setHash(mapCotc)
        pieChartUtils.renderChart()


        //CALCULATE FOR ENROLLED PIE CHART
        pieChartUtils = PieChartUtils(this, requireView().findViewById(R.id.piechart))
        // The enrollment map goes to piechart and the ECOV map to piechart2.
        pieChartUtils.setHash(mapEnrolled)
        pieChartUtils.renderChart()

        //CALCULATE FOR ECOV PIE CHART
        pieChartUtils = PieChartUtils(this, requireView().findViewById(R.id.piechart2))
        pieChartUtils.setHash(mapEcov)
        pieChartUtils.renderChart()
    }

    /**
     * Sends the record the card was drawn from to confirmDialog with POST_FLAG. The reply returns
     * through targetAchievementUtilsResult.
     */
    fun receivedItemOnClick(targetAchivement: TargetAchivement) {
        targetAchievementUtils.confirmDialog(
                TargetAchievementUtils.POST_FLAG,
                targetAchivement
        )
    }

    /**
     * The dialog is dismissed before any branch runs. A flag matching neither GET_FLAG nor
     * POST_FLAG does nothing else.
     */
    override fun targetAchievementUtilsResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()
        if (callFlag == TargetAchievementUtils.GET_FLAG) {
            converStringToModdelAppendTolist(str_return)
        } else if (callFlag == TargetAchievementUtils.POST_FLAG) {
            // A POST reply containing "success", in any letter case, shows successPopup, whose
            // Runnable repeats the initial fetch; no progress dialog is shown for that fetch. Any
            // other reply goes to retryPopup together with the flag.
            if (str_return.lowercase(Locale.getDefault()).contains("success")) {
                targetAchievementUtils.successPopup(
                        Runnable {
                            targetAchievementUtils.fetchAchievement(
                                    TargetAchievementUtils.GET_FLAG,
                                    "now",
                                    1
                            )
                        },
                        str_return
                )
            } else targetAchievementUtils.retryPopup(callFlag, str_return)
        }
    }
}
