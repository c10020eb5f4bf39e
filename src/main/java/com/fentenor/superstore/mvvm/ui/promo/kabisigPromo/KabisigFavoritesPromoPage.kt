/*
 * Shows the user's favorited promos or bulletins in a paged list, and lets the user unfavorite
 * entries, open their details, or put their items into a local cart. onViewCreated wires
 * everything up. initTab then makes the first request. Every request goes through the
 * activity-scoped view model, and every reply comes back through liveFavoriteData into
 * handleFavoriteResult, which fills the adapter. Paging state is shared through PAGE and the
 * endless-scroll listener: each refresh, tab switch or favorite change resets both before fetching
 * again. promoCart mirrors the cart table in DBHelper, so the badge count and the "already in
 * cart" checks can run without a query.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKabisigFavoritesPromoPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The view model comes from activityViewModels, so it is owned by the host activity. Any fragment
 * of that activity asking for the same type gets this same instance and the same live data.
 */
@AndroidEntryPoint
class KabisigFavoritesPromoPage : Hilt_KabisigFavoritesPromoPage() {
    /**
     * handleFavoriteResult compares each reply's actionFlag against these names. GET_FAVORITE and
     * GET_FAVORITE_BULLETIN are also sent as action_flag by the two fetch methods, so each reply
     * can be routed to the right branch. FROM_FAVORITES is the fragment-result key sent when
     * leaving through the back button.
     */
    companion object {
        val TAG = "KabisigFavoritesPromoPage"
        val GET_FAVORITE = "get_favorite"
        val GET_FAVORITE_BULLETIN = "get_favorite_bulletin"
        val POST_FAVORITE = "post_favorite"
        val POST_FAVORITE_BULLETIN = "post_favorite_bulletin"
        val FROM_FAVORITES = "from_favorites"
    }
    /**
     * Set in onCreateView and cleared in onDestroy. The binding getter below throws if it is read
     * while this field is null.
     */
    private var _binding: FragmentKabisigFavoritesPromoPageBinding? = null
    private val binding get() = _binding!!
    /**
     * dbH is assigned in initSetup, bundle in onViewCreated, and the scroll listener in
     * initRecyclerview. Reading any of them before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbH: DBHelper
    lateinit var bundle: Bundle
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private val kabisigPromoPageViewModel: KabisigPromoPageViewModel by activityViewModels()
    /**
     * Used only to re-type the untyped j_return payload into KabisigPromo objects in the result
     * handlers.
     */
    val moshi = Moshi.Builder().build()

    lateinit var cache: Cache
    /**
     * JSON keys read from the clicked item in goToPromoDetailed, and reused as the Bundle keys
     * handed to PromoDetails.
     */
    private val KEY_IMG_URL = "img_url"
    private val KEY_TITLE = "title"
    private val KEY_TXT = "description"
    private val KEY_TXT_TEXT = "text"
    private val KEY_DATE = "created_at"
    /**
     * Values sent as "status" when toggling a favorite: UNLIKE when the item is currently a
     * favorite, LIKE otherwise.
     */
    private val LIKE = "Liked"
    private val UNLIKE = "Unliked"
    private val IS_ACCEPTED = "is_accepted"

    /**
     * Keyed by sku. onResume and addPromoItemToCart insert under the sku stored on the Sales row.
     * checkCartForExistingItems and addPromoItemToCart look items up by a normalized sku, with
     * quotes and leading zeros removed.
     */
    var promoCart: HashMap<String, Sales>? = HashMap<String, Sales>()
    private lateinit var mLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * One-based page number for the next request. onLoadMore raises it. Pull-to-refresh, a tab
     * switch, a favorite change and PromoDetails.DONE_REFRESH reset it to 1. handleFavoriteResult
     * appends when it is above 1 and replaces the list when it is 1.
     */
    var PAGE = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentKabisigFavoritesPromoPageBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws if the page was opened without an arguments Bundle, so callers must
        // always supply one; "tab_index" is read from it later.
        bundle = arguments!!

        // The order matters. initSetup creates cache and dbH, which every fetch reads.
        // initRecyclerview creates the adapter and scroll listener, which the listeners and
        // handlers use. initTab issues the first request, so it has to run after all of them.
        initSetup()
        initListeners()
        initObservers()
        initRecyclerview()
        initTab()
        initSwipeContainer()

    }

    override fun onResume() {
        super.onResume()
        if (PolicyChecker.policy.kabisig == "true") {
            // Merges cart rows saved in the database that are not yet in promoCart, keyed by sku.
            // Existing entries are kept, SKUs no longer in the database are dropped, and then the
            // counter is refreshed.
            val cart = dbH.cart
            promoCart?.keys?.retainAll(cart.map { it.sku }.toSet())
            for (q in cart) {
                val cartExistsInCache = promoCart?.containsKey(q.sku) == true

                if (!cartExistsInCache) {
                    promoCart?.put(q.sku, q)
                }
            }
            // Runs only in kabisig mode, where the cart badge is visible; otherwise the badge
            // keeps the count set in initSetup.
            binding.cartTv.text = "${promoCart?.size}"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initSetup() {
        // The helper is opened for the id returned by Constants.getMPID(), so cart and inventory
        // reads go to that database.
        dbH = DBHelper(Constants.getMPID(), requireContext())
        cache = Cache.getInstance(activity)

        // Outside kabisig mode the cart badge is hidden and the promo/bulletin tab switch is
        // shown. In kabisig mode both keep their layout visibility.
        if (PolicyChecker.policy.kabisig != "true") {
            binding.cartView.visibility = View.GONE
            binding.tabswitchTab.visibility = View.VISIBLE
        }

        // The first badge value is the raw row count from the cart table, read before promoCart
        // has been filled.
        val cart: List<Sales> = dbH.getCart()
        binding.cartTv.text = cart.size.toString()

    }

    private fun initTab() {
        if (PolicyChecker.policy.kabisig != "true") {
            // The saved index is stored as a string and parsed with toInt, which throws
            // NumberFormatException if the value is not numeric. For example, "1" opens the
            // bulletin tab.
            val arg = bundle.getString("tab_index", "0")

            binding.tabswitchTab.addButtons(
                getString(R.string.promo_suki),
                getString(R.string.promo_me)
            )

            binding.tabswitchTab.pushedButtonIndex = arg.toInt()
            view!!.findViewById<TabSwitchButton>(R.id.tabswitch_tab).visibility = View.VISIBLE

            // The request is chosen by the index after the saved one is pushed. 0 loads favorite
            // promos, 1 loads favorite bulletins, and any other index loads nothing.
            when (binding.tabswitchTab.selectedButtonIndex) {
                0 -> {
                    fetchKabisigFavoritePromo()
                }

                1 -> {
                    fetchFavoriteBulletin()
                }
            }
        } else {
            // In kabisig mode there is no tab choice; only favorite promos are ever loaded on
            // entry.
            fetchKabisigFavoritePromo()
        }

    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            bundle.getString("tab_index", "0")
            // The currently selected tab index is sent back as a string under FROM_FAVORITES, so
            // the page underneath receives it before this one is popped.
            val selectedIndexPage :Int = binding.tabswitchTab.selectedButtonIndex
            requireActivity().supportFragmentManager.setFragmentResult(
                FROM_FAVORITES,
                bundleOf("tab_index" to "${selectedIndexPage}")
            )
            requireActivity().supportFragmentManager.popBackStack()
        }

        // The view lifecycle is the owner, so the listener stays registered while this page is
        // hidden behind PromoDetails and is removed with the view. Registering again for the same
        // key replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PromoDetails.DONE_REFRESH,
            viewLifecycleOwner
        ) { key, bundle ->
            Timber.d("setFragmentResultListener $key $bundle")
            // Runs in the view's lifecycle scope, so the delayed refetch is cancelled if the view
            // is destroyed during the 800 ms wait. Paging is reset in every mode, but a refetch
            // happens only outside kabisig mode.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                PAGE = 1
                endlessRecyclerOnScrollListener.reset()

                if (PolicyChecker.policy.kabisig != "true") {
                    when (binding.tabswitchTab.selectedButtonIndex) {
                        0 -> {
                            fetchKabisigFavoritePromo()
                        }

                        1 -> {
                            fetchFavoriteBulletin()
                        }
                    }
                }

            }
        }

        // When PromoDetails sends ADD_TO_CART, the participating items of the parcelled qualifiers
        // go through the same duplicate check as the list's cart button. A missing qualifiers
        // object or item list does nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            PromoDetails.ADD_TO_CART,
            viewLifecycleOwner
        ) { _, bundle ->
            val qualifies = bundle.getParcelable<Qualifiers>("qualifiers")
            val items = qualifies?.participating_items
            items?.let { checkCartForExistingItems(it) }
        }

        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton {

            // The list is cleared and paging reset before fetching, so the reply for the new tab
            // lands on page 1 and replaces the list instead of being appended to the old tab's
            // rows.
            adapter.updateItems(arrayListOf())
            PAGE = 1
            endlessRecyclerOnScrollListener.reset()

            when (it) {
                0 -> {
                    fetchKabisigFavoritePromo()
                }

                1 -> {
                    fetchFavoriteBulletin()
                }
            }
        })
    }

    private fun initObservers() {
        // Only liveFavoriteData is observed, so handleFavoriteResult receives the replies for all
        // four action flags handled on this page.
        observe(this, kabisigPromoPageViewModel.liveFavoriteData, ::handleFavoriteResult)

    }

    lateinit var  adapter: KabisigPromoRvAdapter

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)
        // The listener fires onLoadMore as the user scrolls toward the end of the list. It must be
        // reset whenever PAGE goes back to 1, so its own tracking of loaded pages matches PAGE.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(
            mLayoutManager
        ) {
            override fun onLoadMore() {
                // PAGE is raised before the request is built, so the fetch asks for the next page.
                // For example, after page 1 the next call sends page "2", whose rows are then
                // appended.
                PAGE++

                when (binding.tabswitchTab.selectedButtonIndex) {
                    0 -> {
                        fetchKabisigFavoritePromo()
                    }

                    1 -> {
                        fetchFavoriteBulletin()
                    }
                }
            }
        }
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)

        // Clicking a row turns the KabisigPromo into a JsonObject through a Gson round trip. By
        // default Gson leaves out null fields, so absent values show up in goToPromoDetailed as
        // missing keys.
        adapter = KabisigPromoRvAdapter(
            onItemClicked = { data ->
                val json = Gson().toJson(data)
                Timber.d("AGEI$json")
                val params = JsonParser().parse(json).asJsonObject
                goToPromoDetailed(params)
            },
            onCartClicked = { data ->
                if (data.qualifiers!!.isEmpty()) {
                    //direct to booking page
                    goToKabisigOrderBooking()
                } else if (data.qualifiers!!.size > 1) {
                    // go to promo details
                    val json = Gson().toJson(data)
                    val params = JsonParser().parse(json).asJsonObject
                    goToPromoDetailed(params)
                } else {
                    val item =
                        data.qualifiers?.firstOrNull()?.participating_items
                    val freeItem = data.items
                    if (freeItem?.isNotEmpty() == true) {
                        checkCartForExistingItems(freeItem)
                    } else if (!item.isNullOrEmpty()) {
                        checkCartForExistingItems(item)
                    }

                }
            },
            onFavoriteClicked = { data ->
                if (data.bulletin_id != null) {
                    setBulletinFavoriteStatus(data)
                }
                if (data.promo_id != null) {
                    setFavoriteStatus(data)
                }

            },
        )
        binding.recyclerview.adapter = adapter

    }

    private fun initSwipeContainer() {
        // Pull-to-refresh follows the same reset as a tab switch: the scroll listener, then PAGE,
        // then an empty list, then a page-1 fetch for the selected tab.
        binding.swipeContainer.setOnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            PAGE = 1
            adapter.updateItems(arrayListOf())

            when (binding.tabswitchTab.selectedButtonIndex) {
                0 -> {
                    fetchKabisigFavoritePromo()
                }

                1 -> {
                    fetchFavoriteBulletin()
                }

            }
        }
        binding.swipeContainer.setColorSchemeResources(
            R.color.base_blue, R.color.base_green, R.color.orange, R.color.red
        )

    }



    private fun handleDataResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                it.data?.let { theData ->
                    Timber.d(">>DATA>>>>${Gson().toJson(theData)}")

                    if (theData.actionFlag == KabisigPromoPage.GET_PROMO) {
                        binding.swipeContainer.isRefreshing = false

                        if (theData.status == "success" || (theData.j_return != null && theData.j_return!!.size > 0)) {
                            val data = theData.j_return

                            val jsonAdapter = moshi.adapter(List::class.java)
                            val objectsAsString: String = jsonAdapter.toJson(data)
                            Timber.d("<>>>>>>>>>>>CONVERTED $objectsAsString")
                            val type = Types.newParameterizedType(
                                List::class.java, KabisigPromo::class.java
                            )
                            val jsonAdapts: JsonAdapter<List<KabisigPromo>> = moshi.adapter(type)
                            val promoData = jsonAdapts.fromJson(objectsAsString)
                            val newFilterData = promoData?.filter { it.is_favorites!! }
                            newFilterData?.let { adapter.updateItems(it) }

                            if (PolicyChecker.policy.instore_admin == "true") binding.tabswitchTab.pushedButtonIndex =
                                0

                        }
                    } else if (theData.actionFlag == KabisigPromoPage.GET_BULLETIN) {
                        binding.swipeContainer.isRefreshing = false

                        if (theData.status == "success" || (theData.j_return != null && theData.j_return!!.size > 0)) {
                            val data = theData.j_return

                            val jsonAdapter = moshi.adapter(List::class.java)
                            val objectsAsString: String = jsonAdapter.toJson(data)
                            Timber.d("<>>>>>>>>>>>CONVERTED $objectsAsString")
                            val type = Types.newParameterizedType(
                                List::class.java, KabisigPromo::class.java
                            )
                            val jsonAdapts: JsonAdapter<List<KabisigPromo>> = moshi.adapter(type)
                            val promoData = jsonAdapts.fromJson(objectsAsString)
                            val newFilterData = promoData?.filter { it.is_favorites!! }
                            newFilterData?.let { adapter.updateItems(it) }

                            if (PolicyChecker.policy.instore_admin == "true") binding.tabswitchTab.pushedButtonIndex =
                                1
                        }

                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                it.errorCode?.toInt()?.let { it1 -> kabisigPromoPageViewModel.showToastMessage(it1) }
            }
            else -> {}
        }


    }

    /**
     * Loading shows a modal progress dialog. Success and DataError both dismiss it, so every
     * request is expected to end in one of the two. Replies with an unknown actionFlag are
     * ignored.
     */
    private fun handleFavoriteResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }

            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                it.data?.also { theData ->
                    Timber.d("$TAG>>DATA>>>>${Gson().toJson(theData)}")
                    when (theData.actionFlag) {
                        POST_FAVORITE -> {
                            Timber.d("AWIT")
                            // After a successful unfavorite or favorite, the favorite promos are
                            // fetched again from page 1. Because PAGE is 1, the reply replaces the
                            // whole list, so the changed promo appears or disappears according to
                            // the server.
                            if (theData.status == "success") {
                                val newAdapter = adapter.getItems().toMutableList()
                                val refVal = theData.reference
                                newAdapter.removeAll { it.promo_id ==  refVal}

                               PAGE = 1
                                endlessRecyclerOnScrollListener.reset()
                                fetchKabisigFavoritePromo()
                            }
                        }
                        POST_FAVORITE_BULLETIN -> {
                            Timber.d("AWIT")
                            // Same as above for bulletins: a successful change resets paging and
                            // reloads favorite bulletins from page 1.
                            if (theData.status == "success") {
                                val newAdapter = adapter.getItems().toMutableList()
                                val refVal = theData.reference
                                newAdapter.removeAll { it.promo_id ==  refVal}

                                PAGE = 1
                                endlessRecyclerOnScrollListener.reset()
                                fetchFavoriteBulletin()
                            }
                        }
                        GET_FAVORITE -> {
                            binding.swipeContainer.isRefreshing = false

                            // A reply counts as usable if the status is "success" or j_return has
                            // at least one row. Either condition is enough on its own.
                            if (theData.status == "success" || (theData.j_return != null && theData.j_return!!.size > 0)) {
                                val data = theData.j_return

                                // j_return is first written back to JSON with an untyped List
                                // adapter. It is then read again as List<KabisigPromo>, which
                                // turns generic maps into typed objects.
                                val jsonAdapter = moshi.adapter(List::class.java)
                                val objectsAsString: String = jsonAdapter.toJson(data)
                                val type = Types.newParameterizedType(
                                    List::class.java, KabisigPromo::class.java
                                )
                                val jsonAdapts: JsonAdapter<List<KabisigPromo>> =
                                    moshi.adapter(type)
                                val promoData = jsonAdapts.fromJson(objectsAsString)

                                // Pages after the first are appended; page 1 replaces the list and
                                // scrolls to the top. For example, five rows on page 1 and five on
                                // page 2 leave ten rows.
                                promoData?.let { theBulletin ->
                                    if (PAGE > 1) {
                                        adapter.appendItems(theBulletin)
                                    } else {
                                        adapter.updateItems(theBulletin)
                                    }

                                    if (PAGE == 1) binding.recyclerview.scrollToPosition(0)

                                    if (adapter.getItems().isEmpty())
                                        adapter.notifyDataSetChanged()

                                }
                            } else {
                                // An unusable reply clears the list only on page 1. On later pages
                                // the rows already shown are kept.
                                if (PAGE == 1) adapter.updateItems(arrayListOf())

                            }

                        }
                        GET_FAVORITE_BULLETIN -> {
                            binding.swipeContainer.isRefreshing = false

                            // Bulletins go through the same usability check, re-typing and
                            // append/replace rule as favorite promos.
                            if (theData.status == "success" || (theData.j_return != null && theData.j_return!!.size > 0)) {
                                val data = theData.j_return

                                val jsonAdapter = moshi.adapter(List::class.java)
                                val objectsAsString: String = jsonAdapter.toJson(data)
                                val type = Types.newParameterizedType(
                                    List::class.java, KabisigPromo::class.java
                                )
                                val jsonAdapts: JsonAdapter<List<KabisigPromo>> =
                                    moshi.adapter(type)
                                val promoData = jsonAdapts.fromJson(objectsAsString)
                                Timber.d("lsit >>>>")
                                promoData?.let { theBulletin ->
                                    if (PAGE > 1) {
                                        adapter.appendItems(theBulletin)
                                    } else {
                                        adapter.updateItems(theBulletin)
                                    }

                                    if (PAGE == 1) binding.recyclerview.scrollToPosition(0)
                                    Timber.d("dapters >>> ${adapter.getItems().size}")
                                    Timber.d("lsit >>> ${theBulletin.size}")
                                    if (adapter.getItems().isEmpty())
                                        adapter.notifyDataSetChanged()

                                }

                            } else {
                                if (PAGE == 1) adapter.updateItems(arrayListOf())

                            }
                        }
                        else -> {}
                    }

                }
            }

            is Resource.DataError -> {
                // The refresh spinner is also stopped here, so a failed pull-to-refresh does not
                // leave it spinning. The toast message is chosen by the numeric error code.
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                it.errorCode?.toInt()?.let { it1 -> kabisigPromoPageViewModel.showToastMessage(it1) }
            }
            else -> {}
        }


    }

    /**
     * Builds the promo favorite toggle. is_favorites == true sends UNLIKE, while false or null
     * sends LIKE. customer_id is added only in kabisig mode, and promo_id only when the promo has
     * one.
     */
    private fun setFavoriteStatus(promo: KabisigPromo) {
        val params = hashMapOf<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        if (PolicyChecker.policy.kabisig == "true") params["customer_id"] =
            cache.getString("customer_id", null)
        params["store_id"] = cache.getString("store_id")

        if (promo.promo_id != null) params["promo_id"] = promo.promo_id
        params["status"] = if (promo.is_favorites == true) UNLIKE else LIKE
        params["action_flag"] = KabisigPromoPage.POST_FAVORITE

        Timber.d(">>params >>${Gson().toJson(params)}")
        kabisigPromoPageViewModel.postFavoritePromo(params)

    }

    /**
     * Bulletin variant of the toggle. Here is_favorites!! throws if the flag is null, and cache is
     * read again from Cache.getInstance before the parameters are built.
     */
    private fun setBulletinFavoriteStatus(promo: KabisigPromo) {
        cache = Cache.getInstance(activity)
        val params = hashMapOf<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        if (PolicyChecker.policy.kabisig == "true") params["customer_id"] =
            cache.getString("customer_id", null)
        params["store_id"] = cache.getString("store_id")

        if (promo.bulletin_id != null) params["bulletin_id"] = promo.bulletin_id
        params["status"] = if (promo.is_favorites!!) UNLIKE else LIKE
        params["action_flag"] = KabisigPromoPage.POST_FAVORITE_BULLETIN

        Timber.d(">>params >>${Gson().toJson(params)}")
        kabisigPromoPageViewModel.postFavoriteBulletin(params)

    }

    private fun goToPromoDetailed(kp: JsonObject) {
        val bundle = Bundle()
        // JsonElement.toString returns JSON text, so string values arrive wrapped in quotes.
        // replace removes them, so "\"Sale\"" becomes Sale. The description falls back to the
        // "text" key when "description" is absent.
        val title = if (kp.get(KEY_TITLE) != null) kp.get(KEY_TITLE).toString()
            .replace("\"", "") else ""
        var txtData = if (kp.get(KEY_TXT) != null) kp.get(KEY_TXT).toString()
            .replace("\"", "") else ""
        if (kp.get(KEY_TXT) == null && kp.get(KEY_TXT_TEXT) != null) txtData =
            kp.get(KEY_TXT_TEXT).toString().replace("\"", "")
        if (kp.has("bulletin_id")) bundle.putString("bulletin_id", kp.get("bulletin_id").asString)
        bundle.putString("promo_string", Gson().toJson(kp))
        bundle.putString("flag", "promoPage")
        bundle.putString(KEY_TITLE, title)
        bundle.putString(KEY_TXT, txtData)
        if (kp.get(KEY_DATE) != null) bundle.putString(
            KEY_DATE,
            kp.get(KEY_DATE).toString().replace("\"", "")
        )
        // Qualifiers are forwarded only when the array is non-empty and its first qualifier has
        // participating items. A qualifier list with only empty item lists is not passed on.
        if (kp.has("qualifiers") && kp.get("qualifiers") != null && kp.get(
                "qualifiers").asJsonArray.size() != 0) {
            val stringArrayList: ArrayList<Qualifier> = Gson().fromJson(kp.get("qualifiers"), object: TypeToken<ArrayList<Qualifier?>?>() {}.type)
            if (stringArrayList.size > 0 && stringArrayList[0].participating_items.size > 0) bundle.putString("bulletin_qualifiers", Gson().toJson(
                kp.getAsJsonArray("qualifiers")))
        }
        // A non-empty "items" array is forwarded to PromoDetails as JSON text under bulletin_info.
        if (kp.has("items") && kp.get("items") != null && kp.get(
                "items").asJsonArray.size() != 0) bundle.putString(
            "bulletin_info", Gson().toJson(
                kp.getAsJsonArray(
                    "items"
                )
            )
        )


        if (kp.has(KEY_IMG_URL) && kp.get(KEY_IMG_URL) != null) bundle.putString(
            KEY_IMG_URL,
            kp.get(KEY_IMG_URL).toString()
        )

        if (kp.has(IS_ACCEPTED) && kp.get(IS_ACCEPTED) != null) bundle.putString(IS_ACCEPTED, kp.get(IS_ACCEPTED).toString())

        val bundles = Bundle()

        // PromoDetails is added on top of this page and this page is hidden, not replaced, so its
        // view and result listeners survive. Popping the back stack shows this page again with its
        // list intact.
        parentFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_to_left,   // enter
                R.anim.slide_out_to_left,  // exit
                R.anim.slide_in_to_right,  // popEnter
                R.anim.slide_out_to_right  // popExit
            )
            add(R.id.fragment_container_view, PromoDetails::class.java, bundle, PromoDetails.TAG)
            hide(this@KabisigFavoritesPromoPage)
            addToBackStack(PromoDetails.TAG)
        }.commit()

    }

    /**
     * Opens Main2Activity with the extra createOrder=pressed, and uses the same slide-in animation
     * as the details page.
     */
    private fun goToKabisigOrderBooking() {
        val intent = Intent(activity, Main2Activity::class.java)

        val bundle = Bundle()
        bundle.putString("createOrder", "pressed")
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_to_left, R.anim.slide_out_to_left);

    }

    /**
     * Requests five favorite promos per page, starting at the current PAGE, with status Liked and
     * active entries only. customer_id is added only in kabisig mode.
     */
    private fun fetchKabisigFavoritePromo() {

        val params = hashMapOf<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = PAGE.toString()
        params["limit"] = "5"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Liked"
        params["is_active"] = "true"
        params["user_id"] = cache.getString("user_id")
        params["page_flag"] = "get_promo"
        params["store_id"] = cache.getString("store_id")
        params["action_flag"] = GET_FAVORITE
        params["is_favorites"] = "true"
        params["token"] = cache.getString("mobile_token")
        if (PolicyChecker.policy.kabisig == "true") params["customer_id"] =
            cache.getString("customer_id", null)

        // area and distributor are sent only when they are cached and not "none" or "None".
        // Otherwise the key is left out entirely.
        val area = cache.getString("area", null)
        if (area != null && area != "none" && area != "None") params["area"] = area

        val distributor = cache.getString("distributor_name", null)
        if (distributor != null && distributor != "none" && distributor != "None") params["distributor"] =
            distributor

        // the session token is kept out of the log
        Timber.d(">>params >>${Gson().toJson(params - "token")}")
        kabisigPromoPageViewModel.getFavoritePromo(params)

    }


    /**
     * Requests five favorite bulletins per page. Unlike the promo fetch, area and distributor are
     * always sent, as empty strings when they are not cached, and no customer_id is added.
     */
    private fun fetchFavoriteBulletin() {
        val params = HashMap<String, String>()

        params["user_id"] = cache.getString("user_id")
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["page"] = "${PAGE}"
        params["limit"] = "5"
        params["api_type"] = "mobile"
        params["mobile"] = "1"
        params["store_id"] = cache.getString("store_id")
        params["bulletin_type"] = "Distributor to Megastore"

        params["type"] = "Distributor to Megastore"
        params["distributor"] = cache.getString("distributor_name", "")
        params["area"] = cache.getString("area", "")
        params["token"] = cache.getString("mobile_token")
        params["is_detailed"] = "true"
        params["is_active"] = "true"
        params["status"] = "Liked"
        params["action_flag"] = GET_FAVORITE_BULLETIN

        kabisigPromoPageViewModel.getFavoriteBulletin(params)

    }

    /**
     * SKUs are normalized before lookup: quotes are stripped, and leading zeros are removed while
     * the last character is kept. So "00123" becomes "123" and "000" becomes "0". The !! throws if
     * promoCart is null.
     */
    private fun checkCartForExistingItems(items: List<ParticipatingItem>?) {
        if (items.isNullOrEmpty()) return

        // Check if all items match existing cart items
        val allItemsExist = items.all { item ->
            promoCart?.containsKey(item.sku?.replace("\"", "")?.replaceFirst("^0+(?!$)".toRegex(), ""))!!
        }

        // The toast appears only when every item is already in the cart. If even one is missing,
        // the whole list is passed on, and addPromoItemToCart skips the ones already present. For
        // example, with A in the cart, [A, B] adds only B.
        if (allItemsExist) {
            Toast.makeText(requireContext(), "Items already in cart", Toast.LENGTH_SHORT).show()
        } else {
            addPromoItemToCart(items)
        }

    }

    private fun addPromoItemToCart(items: List<ParticipatingItem>) {
        if (items.isEmpty()) return
        // The dialog is closed in invokeOnCompletion, so it is dismissed whether the coroutine
        // finishes, fails or is cancelled with the view.
        ProgressDialogUtils.showDialog(
            "Please wait..",
            requireActivity()
        )

        viewLifecycleOwner.lifecycleScope.launch {
            for (item in items) {
                val sku = item.sku?.replace("\"", "")?.replaceFirst("^0+(?!$)".toRegex(), "")
                val cartExistsInCache = promoCart?.containsKey(sku) == true

                if (!cartExistsInCache) {
                    // The inventory lookup runs on Dispatchers.IO, and only its first match is
                    // used. SKUs with no match are skipped silently, yet the "Items added to cart"
                    // toast still appears afterwards.
                    val extruck = withContext(Dispatchers.IO) { dbH.getExtruckInventory("", "", sku, 1,"active_status", "") }

                    if(extruck.isNotEmpty()){
                        // The first unit's quantity is forced to "1", so each item is added as one
                        // unit of that first unit.
                        extruck[0].units[0].qty = "1"
                        val extrunk = extruck[0]
                        val sales = Sales(
                            extrunk.sku, extruck[0].units[0].qty, extrunk.description, "0", false,
                            extrunk.warehouseLocation, extrunk.company, false, extrunk.selected_uom, extrunk.consignment_qty, false, extrunk.attributes, ""
                        )

                        sales.brand = extrunk.brand
                        sales.category = extrunk.category
                        sales.market = extrunk.market
                        sales.sequence_no = extrunk.sequence_no
                        sales.product_view_seq = extrunk.product_view_seq
                        sales.principal = extrunk.principal

                        sales.unit_price = extruck[0].units[0].unit_price
                        sales.unit_ws = extruck[0].units[0].unit_ws

                        // A price is computed only when the first unit has no selected price type
                        // and a kabisig_price_type is cached. The wholesale type multiplies
                        // unit_ws by the quantity; any other type uses unit_price. For example, a
                        // unit_price of 12.5 with quantity 1 gives 12.5. In every other case the
                        // total stays 0.
                        var totalAmount = 0.00000
                        if(extruck[0].units[0].selected_price_type == null || extruck[0].units[0].selected_price_type == ""){
                            if (cache.getString("kabisig_price_type") != null) {
                                extruck[0].units[0].getPricType(
                                    cache.getString("kabisig_price_type")
                                )
                                if (cache.getString("kabisig_price_type").equals(getString(R.string.price_type_wholesale_save))) {
                                    totalAmount =
                                        sales.unit_ws.toDouble() * (extruck[0].units[0].qty.toDouble())
                                    sales.price_type =
                                        getString(R.string.price_type_wholesale_save)
                                } else {
                                    totalAmount = sales.unit_price.toDouble() * (extruck[0].units[0].qty.toDouble())
                                    sales.price_type = getString(R.string.price_type_retail_save)
                                }
                            }
                        }

                        sales.unit = extrunk.unit
                        sales.unit_name = extrunk.unit
                        sales.unit_qty = extruck[0].units[0].qty
                        sales.quantity_description = "${extruck[0].units[0].qty} ${sales.unit_name}"
                        sales.sku_label = "${sales.sku}${sales.unit_name}"
                        // amount and unit_amt both take the total rounded to two decimals, because
                        // the quantity is always 1.
                        sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(totalAmount, 2))
                        sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(totalAmount, 2))
                        sales.units = ArrayList(extrunk.units)
                        // The row is stored in promoCart under the inventory sku before being
                        // written to the database. This way, later items in the same loop already
                        // see it as present.
                        promoCart?.put(sales.sku, sales)
                        withContext(Dispatchers.IO) { addToCartDb(sales) }
                    }

                }
            }
            binding.cartTv.text = "${promoCart?.size}"
            Toast.makeText(requireContext(), "Items added to cart", Toast.LENGTH_SHORT).show()
        }.invokeOnCompletion { ProgressDialogUtils.dismissDialog() }

    }

    /**
     * Turns the Sales object into a JsonObject through a Gson round trip and hands it to addCart
     * as a one-row list. addPromoItemToCart calls this on Dispatchers.IO.
     */
    internal fun addToCartDb(s: Sales) {
        val row: JsonObject = Gson().fromJson(Gson().toJson(s), JsonObject::class.java)
        val cart: MutableList<JsonObject> = ArrayList()
        cart.add(row)
        dbH.addCart(cart)

    }


}
