/*
 * Shows a non-cancelable dialog that fetches the buying and non-buying item lists for one
 * achievement and customer and prints each list as dash-prefixed lines. The companion show and
 * dismiss both find the dialog by the same tag. onViewCreated must run first: it gets the Cache
 * instance and reads customer_id and achievement_id from the arguments, and it calls
 * fetchBuyingNonBuying for page 1 only when the achievement id is non-empty. That method sends the
 * request through Retrofit, and its callback fills the two text views and hides the progress bar,
 * or shows a toast when the body is missing or the call fails.
 */
package com.fentenor.superstore.targets_achievements

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.target_achievement.TargetAchivement
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class BuyingNonBuying : DialogFragment() {

    lateinit var achivement_id: String
    lateinit var customer_id: String
    var selected_type = "sku details" //hold type um clicked na ha data
    var cache: Cache? = null

    lateinit var targetAchievementUtils: TargetAchievementUtils
    lateinit var targetAchievement: TargetAchivement

    companion object {
        /**
         * dismiss can only find the dialog because show registers it under this same tag.
         */
        private const val TAG = "PrivacyPolicyDialog"

        fun show(supportFragmentManager1: FragmentManager) {
            val dialog = BuyingNonBuying()
            dialog.show(supportFragmentManager1, TAG)
            // This runs after show, but the isCancelable override below reports false whatever is
            // set here.
            dialog.isCancelable = false
        }

        fun dismiss(supportFragmentManager1: FragmentManager) {
            // The safe cast yields null when no fragment has the tag or it is another type, so
            // dismiss then does nothing.
            val dialogFragment = supportFragmentManager1.findFragmentByTag(TAG) as? BuyingNonBuying
            dialogFragment?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_buying_nonbuying, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // The cache must be set here, before any fetch, because fetchBuyingNonBuying reads it with
        // !!.
        cache = Cache.getInstance(requireContext())

        targetAchievement = TargetAchivement()

        val pb : ProgressBar = view.findViewById(R.id.pb_buying_nonbuying)
        if(bundle != null){
            // A missing key becomes an empty string. customer_id is only assigned inside this
            // branch, and the fetch reads it.
            customer_id = bundle.getString("customer_id") ?: ""
            targetAchievement.achievement_id =  bundle.getString("achievement_id") ?: ""

            Timber.d(">>>> has bundle")

            val hashMap  = bundle.getSerializable("hashMap") as HashMap<String, Any>?

            Timber.d("HASH > " + hashMap)

            if (hashMap != null && hashMap.containsKey("target_hash")) {
                val type = object  : TypeToken<TargetAchivement> (){}.type;
                val gs = Gson();
                // parsed but not applied to targetAchievement
                val achievement: TargetAchivement = gs.fromJson(hashMap.get("target_hash") as String, type);
            }

        }

        pb.visibility = View.VISIBLE

        // The spinner is already shown, but the request is sent only for a non-null, non-empty id.
        if (targetAchievement.achievement_id != null && targetAchievement.achievement_id != "") {
            val achievement_id: String = targetAchievement.achievement_id
            fetchBuyingNonBuying("", 1, achievement_id, selected_type)
        }

        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

    }

    private fun fetchBuyingNonBuying(callFlag: String?, page: Int, achivement_id: String, selectedType: String) {

        // The progress bar is looked up once, so the callback can reach it even if the view is
        // gone by the time the reply arrives.
        var pb: ProgressBar? = view?.findViewById(R.id.pb_buying_nonbuying)


        val hashMap: HashMap<String, String> = HashMap<String, String>()
        hashMap.put("db_identifier", Constants.getDbIdentifier())
        hashMap.put("user_id", cache!!.getString("user_id"))
        hashMap.put("mobile", "1")
        hashMap.put("store_id", cache!!.getString("store_id"))
        hashMap.put("page", page.toString())
        hashMap.put("type", "sku details")
        hashMap.put("achievement_id", achivement_id)
        hashMap.put("limit", "25")
        hashMap.put("customer_id", customer_id)

        Timber.d("HASH >>>${com.google.gson.Gson().toJson(hashMap)}")


        // The client is built with the mobile_token kept in the cache.
        val apiInterface: ApiInterface = ApiClient.getClient(cache!!.getString("mobile_token"), requireContext()).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic> = apiInterface.getTargetAchievementDetails(hashMap)

        call.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if (response.body() != null) {
                    val res: Onres_Dynamic = response.body()!!
                    // A non-empty alert skips the list update, but the spinner is still hidden
                    // below.
                    if (res.alert == null || res.alert == "") {

                        if (res.`return`.isNotEmpty()) {

                            // Both arrays come from the first element of return; any further
                            // elements are not read.
                            val nonbuying = res.`return`.get(0).get("nonbuying").asJsonArray
                            val buying = res.`return`.get(0).get("buying").asJsonArray


                            var buyingContent = ""
                            var nonBuyingContent = ""

                            // For example, entries with descriptions Soap and Rice give "- Soap\n-
                            // Rice\n". An entry without the key makes the let yield null, and
                            // string concatenation prints it as null.
                            if (buying.size() > 0) {
                                for (xa in buying){
                                    // A primitive value is read as plain text, so a string value
                                    // "ABC" becomes a line - ABC followed by a newline.
                                    buyingContent = buyingContent + "- " + xa.asJsonObject.get("lead_base_pack_description")?.let { if (it.isJsonPrimitive) it.asString else it.toString() } + "\n"
                                }
                            }

                            if (nonbuying.size() > 0){
                                for (xa in nonbuying){
                                    nonBuyingContent = nonBuyingContent + "- " + xa.asJsonObject.get("lead_base_pack_description")?.let { if (it.isJsonPrimitive) it.asString else it.toString() } + "\n"
                                }
                            }


                            // This guard keeps a late reply from calling requireView after the
                            // dialog is dismissed, where it would throw.
                            if(isAdded && isVisible) {
                                requireView().findViewById<TextView>(R.id.tvBuying).text = buyingContent
                                requireView().findViewById<TextView>(R.id.tvNonBuying).text = nonBuyingContent
                            }

                        }
                    }

                    // The spinner is hidden whether or not the lists were filled.
                    pb?.visibility = View.GONE
                } else {
                    // Retrofit gives a null body for unsuccessful HTTP responses. context?.let
                    // skips the toast if the fragment is detached.
                    pb?.visibility = View.GONE
                    context?.let { Toast.makeText(it, "Fetch failed", Toast.LENGTH_SHORT).show() }
                }
            }

            // Network or parse failures end here, with the same spinner and toast handling as a
            // null body.
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                pb?.visibility = View.GONE
                context?.let { android.widget.Toast.makeText(it, "Fetch failed", Toast.LENGTH_SHORT).show() }
            }

        })
    }

    /**
     * Always returning false keeps back presses and outside touches from closing the dialog; only
     * the close button or the companion dismiss closes it.
     */
    override fun isCancelable(): Boolean {
        return false
    }

}
