/*
 * Shows a loyalty-points total and a paged list of loyalty transactions for the current store, or
 * for one customer of that store. onViewCreated resets paging and opens the Cache, then
 * initComponents sets up the list with an empty LoyaltyAdapter and starts two independent Retrofit
 * calls: fetchStoreInfo fills the total, and fetchFromApi loads the first page of transactions.
 * Each time the endless-scroll listener fires, mPage goes up and fetchFromApi appends the next
 * page. When PolicyChecker's getKabisig() returns "true", both queries are scoped to the cached
 * customer_id. An alert containing "invalid token" from either call forces a logout through
 * Main2Activity.
 */
package com.fentenor.superstore.fragment.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.loyalty.Loyalty
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.loyalty.LoyaltyAdapter
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.android.synthetic.main.fragment_loyalty_fragment.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back into
 * param1 and param2.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class LoyaltyFragment : Fragment() {

    /**
     * Stays null until onViewCreated calls Cache.open(). Every fetch reads it with !!, so a fetch
     * that ran before then would throw.
     */
    private var cache: Cache? = null

    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private var adapter: LoyaltyAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Flag values passed to hideShow to pick which of the list, spinner and no-results panels is
     * visible.
     */
    private var VIEW_LIST = 0
    private val VIEW_PROGRESS = 1
    private val VIEW_NO_RESULT = 2
    /**
     * Page number sent as the "page" parameter, starting at 1. For example, after two load-more
     * events the third transaction request sends page=3.
     */
    private var mPage = 1

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loyalty_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is reset here because a recreated view also gets a new, empty adapter and must
        // load again from the first page.
        mPage = 1
        cache = Cache.open()
        initComponents()
    }

    private fun initComponents() {
        mLayoutManager = LinearLayoutManager(context)
        requireView().recycler_view.setHasFixedSize(true)
        requireView().recycler_view.layoutManager = mLayoutManager
        // Scrolling near the end of the list raises mPage before fetching, so each load-more asks
        // the server for the next page rather than repeating the current one.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                Timber.d("************************LOAD MORE *******************************")
                Timber.d("onLoadMore>>>")

                mPage += 1
                fetchFromApi()
            }
        }
        // The adapter starts empty, and fetchFromApi reads itemCount 0 as the first load when
        // deciding which loader to show.
        adapter = LoyaltyAdapter(context, this@LoyaltyFragment, java.util.ArrayList<Loyalty>())
        requireView().recycler_view.adapter = adapter
        requireView().recycler_view.addOnScrollListener(endlessRecyclerOnScrollListener!!)
        adapter?.notifyDataSetChanged()

        // When kabisig is "true", the customer-name field is hidden, and both requests below are
        // scoped to a single customer.
        if (PolicyChecker.policy.getKabisig() == "true"){
            requireView().tv_customer_name.visibility = View.GONE
        } else {
            requireView().tv_customer_name.visibility = View.VISIBLE
        }

        // The two requests run concurrently, and their responses may arrive in either order. Each
        // one updates only its own views.
        fetchStoreInfo()

        fetchFromApi()
    }

    /**
     * Asks getCommonCrud for either the cached customer row or the store row. On success, the
     * loyalty_points of the first returned row is written into loyalty_total.
     */
    private fun fetchStoreInfo() {
        val mParams: HashMap<String, String> = HashMap<String, String>()
        mParams["user_id"] = cache!!.getString("user_id")
        mParams["token"] = cache!!.getString("mobile_token")
        mParams["db_identifier"] = Constants.getDbIdentifier()
        mParams["api_type"] = "mobile"
        mParams["page"] = mPage.toString()
        mParams["limit"] = "20"

        if (PolicyChecker.policy.getKabisig() == "true") {
            mParams["where"] = "store_id='"+cache!!.getString("store_id")+"' AND customer_id='"+cache!!.getString("customer_id")+"'"
            mParams["table"] = "customers"
        } else {
            mParams["where"] = "store_id='"+cache!!.getString("store_id")+"'"
            mParams["table"] = "store"
        }

        // Subtracting "token" builds a new map for the log line only. mParams itself still carries
        // the token to the request.
        Timber.d("PARAMS :" + Gson().toJson(mParams - "token"))
        val call: Call<Onres_Dynamic?>? = ApiClient.getClient(cache!!.getString("mobile_token"), context)
                .create(ApiInterface::class.java)
                .getCommonCrud(mParams)
        if (call != null) {
            call.enqueue(object : Callback<Onres_Dynamic?> {
                override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                    val onres: Onres_Dynamic? = response.body()
                    if (response.body() != null) {

                        // isVisible is false once the fragment is hidden or its view is gone, so
                        // the view is not touched after the user leaves.
                        if (isVisible) {
                            if (onres!!.getCustomerResult() != null && onres!!.getCustomerResult().size != 0) {
                                requireView().loyalty_total?.text = onres.getCustomerResult().get(0).loyalty_points
                            }
                            else if (onres!!.getAlert() != null && onres!!.getAlert() != "") {
                                Toast.makeText(context, onres!!.getAlert(), Toast.LENGTH_SHORT).show()
                                // The alert is lowercased before matching, so "Invalid Token" also
                                // triggers the forced logout.
                                if (response.body()!!.getAlert().lowercase(Locale.getDefault()).contains("invalid token")) {
                                    (context as Main2Activity).forceLogout()
                                }
                            }
                        }

                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                    // Cancelled calls, and calls that finish after the fragment is detached
                    // (context null), show no toast.
                    if (!call.isCanceled && context != null) {
                        Timber.d("fetchFromAPI>>>isCanceled")
                        Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show()
                    }
                    Timber.d("|FAILED| fetchProduct>> $t")
                }
            })
        }
    }

    /**
     * Requests one page of loyalty transactions, at most 20 rows, for page mPage, and appends the
     * results to the adapter. Before sending, it chooses between the full-screen loader and the
     * bottom loader.
     */
    private fun fetchFromApi() {
        // The main loader is shown on the first load, or when retrying after the no-results panel
        // was displayed.
        if (adapter!!.itemCount == 0 || (requireView().lin_no_results != null && requireView().lin_no_results.visibility == View.VISIBLE)) {
            requireView().lin_no_results?.visibility = View.GONE
            requireView().item_progress_bar?.visibility = View.VISIBLE
        }

        // Past the first page, show the bottom loader instead of the main one
        if (adapter!!.itemCount >= 20) {
            // For example, once one full page has loaded, itemCount is 20, so the list stays
            // visible and only the bottom loader appears. With 12 items, the main loader is shown
            // instead.
            requireView().item_progress_bar?.visibility = View.GONE
            requireView().item_bottom_progress_bar?.visibility = View.VISIBLE
        } else {
            requireView().item_progress_bar?.visibility = View.VISIBLE
            requireView().item_bottom_progress_bar?.visibility = View.GONE
        }

        val mParams: HashMap<String, String> = HashMap<String, String>()
        mParams["user_id"] = cache!!.getString("user_id")
        mParams["token"] = cache!!.getString("mobile_token")
        mParams["db_identifier"] = Constants.getDbIdentifier()
        mParams["mobile"] = "1"
        mParams["page"] = mPage.toString()
        mParams["limit"] = "20"

        if (PolicyChecker.policy.getKabisig() == "true") {
            mParams["where"] = "store_id='"+cache!!.getString("store_id")+"' AND customer_id='"+cache!!.getString("customer_id")+"'"
        } else {
            // Without kabisig, only rows flagged as store points are requested for the store.
            mParams["where"] = "store_id='"+cache!!.getString("store_id")+"' AND is_store_points='True'"
        }

        Timber.d("PARAMS :" + Gson().toJson(mParams - "token"))
        val call: Call<Onres_Dynamic?>? = ApiClient.getClient(cache!!.getString("mobile_token"), context)
                .create(ApiInterface::class.java)
                .getLoyaltyPointsTransaction(mParams)
        if (call != null) {
            call.enqueue(object : Callback<Onres_Dynamic?> {
                override fun onResponse(call: Call<Onres_Dynamic?>, response: Response<Onres_Dynamic?>) {
                    // Returning here leaves both loaders in whatever state they were in, but the
                    // view is no longer visible anyway.
                    if (!isVisible) {
                        return
                    }
                    requireView().item_progress_bar.visibility = View.GONE
                    requireView().item_bottom_progress_bar.visibility = View.GONE
                    ProgressDialogUtils.dismissDialog()

                    Timber.d("|SUCCESS| >> " + Gson().toJson(response.body()))
                    val onres: Onres_Dynamic? = response.body()
                    if (response.body() != null) {

                        if (isVisible) {
                            // A non-empty page is appended to the adapter first. Only then does
                            // itemCount decide which panel to show.
                            if (onres!!.getLoyaltyResult() != null && onres!!.getLoyaltyResult().size != 0) {
                                val serverResults: List<Loyalty> = response.body()!!.getLoyaltyResult()
                                appendToList(serverResults)
                                if (adapter!!.itemCount == 0) {
                                    hideShow(VIEW_NO_RESULT)
                                } else {
                                    hideShow(VIEW_LIST)
                                }
                            } else if (onres!!.getAlert() != null && onres!!.getAlert() != "") {
                                Toast.makeText(context, onres!!.getAlert(), Toast.LENGTH_SHORT).show()
                                if (response.body()!!.getAlert().lowercase(Locale.getDefault()).contains("invalid token")) {
                                    (context as Main2Activity).forceLogout()
                                }
                            } else if (adapter!!.itemCount == 0) {
                                hideShow(VIEW_NO_RESULT)
                            }
                        }

                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic?>, t: Throwable) {
                    // On failure, the loaders are cleared, and no-results is shown only when the
                    // list is still empty. mPage keeps its incremented value.
                    ProgressDialogUtils.dismissDialog()
                    if (isVisible) {
                        requireView().item_progress_bar?.visibility = View.GONE
                        requireView().item_bottom_progress_bar?.visibility = View.GONE
                        if (adapter != null && adapter!!.itemCount == 0) {
                            hideShow(VIEW_NO_RESULT)
                        }
                    }
                    if (!call.isCanceled && context != null) {
                        Timber.d("fetchFromAPI>>>isCanceled")
                        Toast.makeText(context, "Please check your connection.", Toast.LENGTH_SHORT).show()
                    }
                    Timber.d("|FAILED| fetchProduct>> $t")
                }
            })
        }
    }

    /**
     * Adds the new rows after the existing ones, then refreshes the whole list with
     * notifyDataSetChanged rather than notifying only the inserted range.
     */
    private fun appendToList(result: List<Loyalty>) {
        adapter!!.addAll(result)
        adapter!!.notifyDataSetChanged()
        Timber.d("adapter size:" + adapter!!.itemCount)
    }

    /**
     * Shows exactly one of progress_cycle, lin_no_results and recycler_view and hides the other
     * two. A flag other than the three constants changes nothing.
     */
    private fun hideShow(flag: Int) {

        if (flag == VIEW_LIST) {
            requireView().progress_cycle?.visibility = View.GONE
            requireView().lin_no_results?.visibility = View.GONE
            requireView().recycler_view?.visibility = View.VISIBLE
        } else if (flag == VIEW_PROGRESS) {
            requireView().progress_cycle?.visibility = View.VISIBLE
            requireView().lin_no_results?.visibility = View.GONE
            requireView().recycler_view?.visibility = View.GONE
        } else if (flag == VIEW_NO_RESULT) {
            requireView().progress_cycle?.visibility = View.GONE
            requireView().lin_no_results?.visibility = View.VISIBLE
            requireView().recycler_view?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoyaltyFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                LoyaltyFragment().apply {
                    // The arguments bundle is attached when the fragment is created, so onCreate
                    // can read the two strings back with the ARG_PARAM keys.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
