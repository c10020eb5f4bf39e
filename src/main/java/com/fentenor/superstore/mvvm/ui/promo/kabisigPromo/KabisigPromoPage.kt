/*
 * Shows a paged list of promos or bulletins, fetched through an activity-scoped view model and
 * drawn by KabisigPromoRvAdapter, and keeps a local cart in step with the DBHelper cart table.
 * Each fetch builds a parameter map from Cache values and the shared PAGE counter. Results come
 * back on the view model's LiveData and are routed by actionFlag, either replacing the list on
 * page 1 or appending to it on later pages. The spinner, tab switch, swipe refresh, endless scroll
 * and fragment-result listeners all set or advance PAGE before they fetch, because the result
 * handler reads PAGE when the answer arrives. Adapter callbacks open detail pages, toggle
 * favorites, or copy participating items into both the database cart and promoCart.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Principal
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentKabisigPromoPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.ParticipatingItem
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.ui.promo.PromoPage
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.TabSwitchButton
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class KabisigPromoPage : Hilt_KabisigPromoPage() {

    /**
     * Non-null only between onCreateView and onDestroy. Reading binding outside that window throws
     * through the !! in the getter, so async callbacks use _binding instead.
     */
    private var _binding: FragmentKabisigPromoPageBinding? = null
    internal val binding get() = _binding!!

    /**
     * activityViewModels scopes the view model to the host activity, so every fragment of that
     * activity that asks for this type gets the same instance and the same LiveData.
     */
    private val kabisigPromoPageViewModel: KabisigPromoPageViewModel by activityViewModels()

    /**
     * Both cache and dbH are assigned in initSetup, which runs before any listener or fetch can
     * touch them. The favorite senders also reassign cache.
     */
    internal lateinit var cache: Cache
    internal lateinit var dbH: DBHelper
    lateinit var adapter: KabisigPromoRvAdapter
    /**
     * Shared by the RecyclerView and the endless-scroll listener, which reads its positions to
     * decide when to call onLoadMore.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * A plain Moshi instance with no added adapters. It is used to turn the loosely typed j_return
     * back into JSON and then parse that JSON into KabisigPromo or ParticipatingItem lists.
     */
    val moshi: Moshi = Moshi.Builder().build()
    /**
     * JSON keys read from a promo object in goToPromoDetailed and reused as Bundle keys for
     * PromoDetails.
     */
    private val KEY_IMG_URL = "img_url"
    private val KEY_TITLE = "title"
    private val KEY_TXT = "description"
    private val KEY_TXT_TEXT = "text"
    private val KEY_DATE = "created_at"
    /**
     * Sent as the favorite "status". The value is chosen as the opposite of the item's current
     * is_favorites flag.
     */
    private val LIKE = "Liked"
    private val UNLIKE = "Unliked"
    private val IS_ACCEPTED = "is_accepted"

    /**
     * The action_flag values put in each request. The handlers route a response by comparing its
     * data.actionFlag to these same strings, so a response with any other flag is ignored.
     */
    companion object {
        val TAG = "KabisigPromoPage"
        val GET_PROMO = "get_promo"
        val GET_BULLETIN = "get_bulletin"
        val POST_FAVORITE = "post_favorite"
        val POST_FAVORITE_BULLETIN = "post_favorite_bulletin"
    }

    /**
     * Inflates without attaching to the container; the fragment framework attaches the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKabisigPromoPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * No fetch starts here. The first load comes from the spinner's selection callback, which
     * Android delivers for position 0 once the spinner is laid out, after this method has
     * returned. That ordering matters because the callback uses endlessRecyclerOnScrollListener
     * and adapter, and those are only assigned in initRecyclerview.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSetup()
        initObservers()
        initRecyclerview()
        initListeners()
        initTab()
        initSwipeContainer()
    }

    /**
     * Maps each SKU to its cart row. Its size is the number shown on the cart badge, and it
     * decides whether tapping the cart opens the cart or order booking.
     */
    var promoCart: HashMap<String, Sales>? = HashMap()
    override fun onResume() {
        super.onResume()
        // Cart rows saved in the database are merged into promoCart keyed by SKU. A SKU already
        // present is skipped, so repeated resumes never double-count, and SKUs no longer in the
        // database are dropped before the badge is refreshed.
        if (PolicyChecker.policy.kabisig == "true") {
            val cartpromos: List<Sales> = dbH.cart
            // For example, with keys {A, B} and database SKUs [B, C], retainAll leaves {B}. The
            // loop then adds C, and the badge shows 2.
            promoCart?.keys?.retainAll(cartpromos.map { it.sku }.toSet())
            cartpromos.forEach {
                if (!(promoCart?.containsKey(it.sku) == true)) {
                    promoCart?.put(it.sku, it)
                }
            }
            binding.cartTv.text = promoCart?.size.toString()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Only when the kabisig policy is off does the tab get two buttons, with the first one pushed.
     * The fetch paths treat index 0 as promos and index 1 as bulletins.
     */
    private fun initTab() {
        if (PolicyChecker.policy.kabisig != "true") {
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).addButtons(
                getString(R.string.promo_suki),
                getString(R.string.promo_me))
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).pushedButtonIndex = 0
            requireView().findViewById<TabSwitchButton>(R.id.tabswitch_tab).visibility = View.VISIBLE
        }
    }

    /**
     * Policy flags are compared with the string "true", so any other value, including a missing
     * one, counts as off. Under the kabisig policy the tab switch and claimed button are hidden.
     * Otherwise the cart view is hidden.
     */
    private fun initSetup() {
        cache = Cache.getInstance(activity)
        dbH = DBHelper(Constants.getMPID(), requireContext())
        initSpinner()
        if (PolicyChecker.policy.kabisig == "true"){
            binding.tabswitchTab.visibility = View.GONE
            binding.btnClaimed.visibility = View.GONE
        }
        if (PolicyChecker.policy.kabisig != "true"){
            binding.cartView.visibility = View.GONE
            binding.tabswitchTab.visibility = View.VISIBLE
        }
        // The trusted-device button appears only when the cached company name lacks this substring
        // and instore_admin is "true". In every other case it is hidden.
        if (cache.getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            binding.trustedDeviceNavBtn.visibility = View.GONE
        } else {
            if (PolicyChecker.policy.instore_admin == "true")
                binding.trustedDeviceNavBtn.visibility = View.VISIBLE
            else {
                binding.trustedDeviceNavBtn.visibility = View.GONE
            }
        }
        // Seeds the badge from the database count. onResume then rebuilds promoCart and overwrites
        // this value with the map size.
        val cartpromos: List<Sales> = dbH.cart
        binding.cartTv.text = cartpromos.size.toString()
    }

    /**
     * Builds the principal filter list. A synthetic "ALL" entry with no id is inserted at index 0,
     * ahead of the principals from dbH.getPrincipal(), so the list returned there must be mutable.
     */
    private fun initSpinner() {
        val distributor = Principal()
        distributor.principal_name = "ALL"
        val distributorList = dbH.getPrincipal()
        distributorList.add(0, distributor)
        val mydistributorAdapter = PrincipalSpinnerAdapter(requireContext(), distributorList)
        binding.principalSpinner.adapter = mydistributorAdapter
        binding.principalSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val principal = mydistributorAdapter.getItem(position) as Principal
                // Resetting the scroll listener together with PAGE = 1 makes the next near-end
                // scroll request page 2 of the new filter, not a later page of the old one.
                endlessRecyclerOnScrollListener.reset()
                PAGE = 1
                // The first entry is the "ALL" placeholder, which applies no principal filter
                val principalId = if (position == 0) null else principal.principal_id
                // Reads the tab index rather than remembering it, so a selection made while on
                // bulletins refetches bulletins.
                if (binding.tabswitchTab.selectedButtonIndex == 1) fetchBulletin(principalId) else fetchKabisigPromo(principalId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Returns null both for the "ALL" entry at 0 and for no selection (a negative position).
     * Callers then leave principal_id out of the request.
     */
    private fun selectedPrincipalId(): String? {
        val position = binding.principalSpinner.selectedItemPosition
        if (position <= 0) return null
        return (binding.principalSpinner.selectedItem as Principal).principal_id
    }

    /**
     * Both LiveData streams are observed through the project's observe helper. List loads go to
     * handleDataResult and favorite toggles go to handleFavoriteResult.
     */
    private fun initObservers() {
        observe(kabisigPromoPageViewModel.liveData, ::handleDataResult)
        observe(kabisigPromoPageViewModel.liveFavoriteData, ::handleFavoriteResult)
    }

    /**
     * A 1-based page number sent as "page" and shared by every fetch path. A result is appended
     * when PAGE > 1 and replaces the list when PAGE is 1, judged by the value at the moment the
     * response is handled.
     */
    internal var PAGE = 1
    /**
     * Pull-to-refresh clears the list, restarts paging and refetches the current tab. It keeps the
     * spinner's principal filter, whereas the tab-switch and fragment-result paths fetch with no
     * principal.
     */
    private fun initSwipeContainer() {
        binding.swipeContainer.setOnRefreshListener {
            endlessRecyclerOnScrollListener.reset()
            PAGE = 1
            adapter.updateItems(ArrayList())
            when (binding.tabswitchTab.selectedButtonIndex) {
                0 -> fetchKabisigPromo(selectedPrincipalId())
                1 -> fetchBulletin(selectedPrincipalId())
            }
        }
        binding.swipeContainer.setColorSchemeResources(R.color.base_blue,
            R.color.base_green,
            R.color.orange,
            R.color.red)
    }

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)

        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(mLayoutManager) {
                // Advances PAGE before fetching, so the request asks for the next page, and
                // handleDataResult appends because PAGE is then above 1.
                override fun onLoadMore() {
                    PAGE += 1
                    when (binding.tabswitchTab.selectedButtonIndex) {
                        0 -> fetchKabisigPromo(selectedPrincipalId())
                        1 -> fetchBulletin(selectedPrincipalId())
                    }
                }
            }

        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.addOnScrollListener(endlessRecyclerOnScrollListener)
        // The first callback handles a tap on an item. It round-trips the item through Gson into a
        // JsonObject, so goToPromoDetailed can read fields by their serialized names.
        adapter = KabisigPromoRvAdapter({ data ->
            val json: String = Gson().toJson(data)
            val jsonObject: JsonObject = JsonParser().parse(json).asJsonObject
            goToPromoDetailed(jsonObject)
        }, { data ->
            if (data.qualifiers!!.isEmpty())
                goToKabisigOrderBooking()
            else if (data.qualifiers!!.size > 1) {
                if (data.items != null && data.items?.isNotEmpty() == true) {
                    checkCartForExistingItems(data.items)
                } else {
                    val json: String = Gson().toJson(data)
                    val jsonObject: JsonObject = JsonParser().parse(json).asJsonObject
                    goToPromoDetailed(jsonObject)
                }
            } else {
                // For example, a promo with one qualifier holding three participating items and no
                // items list sends those three items to checkCartForExistingItems.
                val participatingItems = data.qualifiers?.firstOrNull()?.participating_items
                if (data.items != null && data.items?.isNotEmpty() == true) {
                    checkCartForExistingItems(data.items)
                } else {
                    if (participatingItems != null && participatingItems.isNotEmpty()) {
                        checkCartForExistingItems(participatingItems)
                    }
                }
            }
        }, { data ->
            if (data.bulletin_id != null) {
                setBulletinFavoriteStatus(data)
            }
            if (data.promo_id != null) {
                setFavoriteStatus(data)
            }

        })
        binding.recyclerview.adapter = adapter

    }

    /**
     * Adds the whole list unless every SKU is already in promoCart. For example, with cart {A} and
     * items [A, B], not all exist, so both A and B are passed to addPromoItemToCart. A null or
     * empty list does nothing and shows no toast.
     */
    private fun checkCartForExistingItems(items: List<ParticipatingItem>?) {
        if (!items.isNullOrEmpty()) {
            val isExisting = items.all { item -> promoCart?.containsKey(item.sku)!! }
            if (!isExisting)
                addPromoItemToCart(items)
            else
                Toast.makeText(requireContext(), "Items already in cart", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initListeners() {
        // Back closes the whole activity instead of popping a fragment, then applies the slide
        // animation.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.btnClaimed.setOnClickListener {
            goToClaimedPromo()
        }

        binding.btnFavorites.setOnClickListener {
            goToFavoritesPromo()
        }

        // setFragmentResultListener replaces any listener already registered for the same key, so
        // calling this again from onHiddenChanged does not stack duplicates.
        registerResultListeners()

        binding.trustedDeviceNavBtn.setOnClickListener {
            goToTrustedDevice()
        }

        binding.favoriteNavBtn.setOnClickListener {
            goToFavoritesPromo()
        }

        // With an empty promoCart the button starts order booking instead of opening an empty
        // cart.
        binding.cartView.setOnClickListener {
            if (promoCart == null || !promoCart!!.isEmpty()) { //go to cart
                goToCart()
            } else { //goto kabisig order booking
                goToKabisigOrderBooking()
            }
        }

        // Switching tabs clears the list and restarts paging at 1. The new tab is fetched without
        // the spinner's principal filter.
        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton { buttonSelectedPosition: Int ->
            adapter.updateItems(ArrayList())
            endlessRecyclerOnScrollListener.reset()
            PAGE = 1
            when (buttonSelectedPosition) {
                0 -> {
                    fetchKabisigPromo()
                }
                1 -> {
                    fetchBulletin()
                }
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // KabisigFavoritesPromoPage replaces the DONE_REFRESH and ADD_TO_CART listeners while this
        // page is hidden, and its own go with its view, so they are registered again when shown.
        if (!hidden) registerResultListeners()
    }

    private fun registerResultListeners() {
        // These listeners are registered on the activity's fragment manager with the activity as
        // lifecycle owner. They stay registered while this page is hidden behind the pages it
        // opens, except the two that KabisigFavoritesPromoPage replaces (see onHiddenChanged).
        requireActivity().supportFragmentManager.setFragmentResultListener(PromoDetails.DONE_REFRESH,
            requireActivity()) { requestKey: String, result: Bundle ->
            Timber.d("setFragmentResultListener $requestKey $result")
            // Launching on Dispatchers.Main moves the refetch to a later main-thread pass instead
            // of running it inside the result callback.
            CoroutineScope(Dispatchers.Main).launch {
                PAGE = 1
                endlessRecyclerOnScrollListener.reset()
                fetchKabisigPromo()
            }
        }
        // The favorites page reports which tab to reload. A "tab_index" of "1" refetches
        // bulletins, and any other value, including a missing one, refetches promos. The tab
        // widget itself is not changed.
        requireActivity().supportFragmentManager.setFragmentResultListener(KabisigFavoritesPromoPage.FROM_FAVORITES,
            requireActivity()) { requestKey: String, bundle: Bundle ->
            CoroutineScope(Dispatchers.Main).launch {
                val tabIndex = bundle.getString("tab_index")
                PAGE = 1
                endlessRecyclerOnScrollListener.reset()
                if (tabIndex == "1") fetchBulletin() else fetchKabisigPromo()
            }
        }


        // Expects a Parcelable Qualifiers under "qualifiers". If it or its participating_items is
        // null, nothing is added.
        requireActivity().supportFragmentManager.setFragmentResultListener(PromoDetails.ADD_TO_CART,
            requireActivity()) { requestKey: String, result: Bundle ->
            val qualifiers = result.getParcelable<Qualifiers>("qualifiers")
            qualifiers?.let {
                it.participating_items?.let { it1 -> checkCartForExistingItems(it1) }
            }
        }
        // Here the items arrive as a JSON array string, which Moshi decodes into ParticipatingItem
        // objects before the same cart check. Any parse failure is rethrown out of the listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(PromoDetails.ADD_TO_CART_NON_BUNDLE,
            requireActivity()) { requestKey: String, result: Bundle ->
            try {
                val participating_items = result.getString("participating_items")
                Timber.d("<>>>>>>>>>>>CONVERTED $participating_items")
                val mySingleQualifierListType =
                    Types.newParameterizedType(MutableList::class.java, ParticipatingItem::class.java)
                val singleQualifierListAdapter: JsonAdapter<List<ParticipatingItem>> =
                    moshi.adapter(mySingleQualifierListType)
                val singleQualifierList: List<ParticipatingItem> =
                    singleQualifierListAdapter.fromJson(participating_items)!!
                checkCartForExistingItems(singleQualifierList)
            } catch (e: Exception) {
                throw e
            }
        }
    }

    /**
     * Drives the shared progress dialog: Loading shows it as non-cancelable, while Success and
     * DataError dismiss it and stop the swipe spinner. A success is then handled according to its
     * actionFlag.
     */
    internal fun handleDataResult(dataAsync: Resource<DynamicResponseAny>) {
        when (dataAsync) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..",
                    requireActivity(),
                    false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                dataAsync.data?.let { data ->
                    Timber.d(">>DATA>>>>" + Gson().toJson(data))
                    when (data.actionFlag) {
                        GET_PROMO -> {
                            binding.swipeContainer.isRefreshing = false
                            // The early return needs both a non-"success" status and a null or
                            // empty j_return. A failed status with rows still proceeds, and a
                            // success with zero rows on page 1 replaces the list with an empty
                            // one.
                            if (data.status != "success" && (data.j_return == null || data.j_return?.size!! <= 0))
                                return

                            // Hands a copy of the trusted_device map to
                            // GeneralUtils.checkIfTrusted before any rows are parsed.
                            GeneralUtils.checkIfTrusted(context, HashMap(data.trusted_device!!))

                            val j_return = data.j_return
                            // j_return is first written back to JSON with an untyped List adapter,
                            // then read again as List<KabisigPromo>. This turns generic maps into
                            // typed objects.
                            val jsonAdapter: JsonAdapter<List<*>> = moshi.adapter(List::class.java)
                            val converted = jsonAdapter.toJson(j_return)
                            Timber.d("<>>>>>>>>>>>CONVERTED $converted")
                            val myDtoListType = Types.newParameterizedType(List::class.java,
                                KabisigPromo::class.java)
                            val dtoListAdapter: JsonAdapter<List<KabisigPromo>> =
                                moshi.adapter(myDtoListType)
                            var dtoList: List<KabisigPromo>? =
                                dtoListAdapter.fromJson(converted)
                            // The favorites subset is pushed to the shared view model before the
                            // offline filter, so it can include items that are removed from this
                            // list below.
                            val favList: List<KabisigPromo>? = dtoList?.filter {
                                it.is_favorites!!
                            }
                            if (favList != null)
                                kabisigPromoPageViewModel.setFavoriteList(favList)

                            if (PolicyChecker.policy.kabisig == "true")
                                // Under the kabisig policy, only rows whose is_offline is exactly
                                // false are kept. Rows with a null is_offline are dropped as well.
                                dtoList = dtoList?.filter { it.is_offline == false }

                            dtoList?.let {
                                // For example, PAGE 3 appends the 50-or-fewer new rows, while PAGE
                                // 1 replaces the list and scrolls back to the top.
                                if (PAGE > 1) {
                                    adapter.appendItems(it)
                                } else adapter.updateItems(it)

                                if (PAGE == 1) {
                                    binding.recyclerview.scrollToPosition(0)
                                }
                            }
                        }
                        // Bulletins go through the same parse as promos, but without the
                        // trusted-device check or the offline filter. Their favorites go to a
                        // separate view model list.
                        GET_BULLETIN -> {
                            binding.swipeContainer.isRefreshing = false
                            if (data.status != "success" && (data.j_return == null || data.j_return?.size!! <= 0))
                                return
                            val j_return = data.j_return
                            val jsonAdapter: JsonAdapter<List<*>> = moshi.adapter(List::class.java)
                            val converted = jsonAdapter.toJson(j_return)
                            Timber.d("<>>>>>>>>>>>CONVERTED $converted")
                            val myDtoListType = Types.newParameterizedType(List::class.java,
                                KabisigPromo::class.java)
                            val dtoListAdapter: JsonAdapter<List<KabisigPromo>> =
                                moshi.adapter(myDtoListType)
                            val dtoList: List<KabisigPromo>? =
                                dtoListAdapter.fromJson(converted)
                            val favList: List<KabisigPromo>? = dtoList?.filter {
                                it.is_favorites!!
                            }
                            if (favList != null)
                                kabisigPromoPageViewModel.setFavoriteBulletinList(favList)

                            dtoList?.let {
                                if (PAGE > 1) {
                                    adapter.appendItems(it)
                                } else adapter.updateItems(it)
                                if (PAGE == 1) {
                                    binding.recyclerview.scrollToPosition(0)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                binding.swipeContainer.isRefreshing = false
                // When errorCode is null, no toast is shown; the dialog and spinner are still
                // cleared.
                dataAsync.errorCode?.let { errorCode ->
                    kabisigPromoPageViewModel.showToastMessage(errorCode)
                }
            }
            else -> {}
        }
    }


    /**
     * A favorite toggle is not applied to the row locally. On a "success" status, page 1 of the
     * matching list is refetched so that every heart reflects the server, and that refetch drops
     * the principal filter.
     */
    internal fun handleFavoriteResult(valueResultLiveObserver: Resource<DynamicResponseAny>) {
        when (val dataAsync = valueResultLiveObserver) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..",
                    requireActivity(),
                    false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                dataAsync.data?.let { data ->
                    Timber.d(">>DATA>>>>" + Gson().toJson(data))
                    when (data.actionFlag) {
                        POST_FAVORITE -> {
                            if (data.status != "success")
                                return

                            PAGE = 1
                            endlessRecyclerOnScrollListener.reset()
                            fetchKabisigPromo()
                        }
                        POST_FAVORITE_BULLETIN -> {
                            if (data.status != "success")
                                return

                            PAGE = 1
                            endlessRecyclerOnScrollListener.reset()
                            fetchBulletin()
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                dataAsync.errorCode?.let { errorCode ->
                    kabisigPromoPageViewModel.showToastMessage(errorCode)
                }
            }
            else -> {}
        }
    }

    /**
     * Requests one page of up to 50 active promos. The token is removed from the logged copy
     * because the map minus operator builds a new map without that key.
     */
    internal fun fetchKabisigPromo(principalId: String? = null) {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = PAGE.toString()
        params["limit"] = "50"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Active"
        params["user_id"] = cache.getString("user_id")
        params["page_flag"] = "get_promo"
        params["store_id"] = cache.getString("store_id")
        params["user_id"] = cache.getString("user_id")
        params["action_flag"] = GET_PROMO
        params["is_favorites"] = "true"
        params["token"] = cache.getString("mobile_token")
        params["end_date"] = GeneralUtils.getDateDisplay()
        if (principalId != null)
            params["principal_id"] = principalId
        // customer_id is added only under the kabisig policy.
        if (PolicyChecker.policy.kabisig == "true") {
            params["customer_id"] = cache.getString("customer_id", null)
        }
        val area = cache.getString("area", null)
        // Area and distributor are sent only when cached and not the literal "none" or "None".
        // Otherwise the server receives no such key.
        if (area != null && area != "none" && area != "None") {
            params["area"] = area
        }
        val distributor_name = cache.getString("distributor_name", null)
        if (distributor_name != null && distributor_name != "none" && distributor_name != "None") {
            params["distributor"] = distributor_name
        }
        Timber.d(">>params >>" + Gson().toJson(params - "token"))
        // A company name containing this substring switches to a separate view model call. The
        // same parameters are used either way.
        if (cache.getString("company").lowercase().contains("selecta")) {
            kabisigPromoPageViewModel.getKabisigPromoSelecta(params)
        } else {
            kabisigPromoPageViewModel.getKabisigPromo(params)
        }
    }

    /**
     * Unlike fetchKabisigPromo, this always sends distributor and area, using an empty string when
     * they are not cached, and it has no policy-dependent fields.
     */
    internal fun fetchBulletin(principalId: String? = null) {
        val params = HashMap<String, String>()
        params["user_id"] = cache.getString("user_id")
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["page"] = PAGE.toString()
        params["limit"] = "50"
        params["api_type"] = "mobile"
        params["mobile"] = "1"
        params["store_id"] = cache.getString("store_id")
        params["bulletin_type"] = "Distributor to Megastore"
        params["type"] = "Distributor to Megastore"
        params["distributor"] = cache.getString("distributor_name", "")
        params["area"] = cache.getString("area", "")
        params["token"] = cache.getString("mobile_token")
        params["is_detailed"] = "true"
        params["is_favorites"] = "true"
        params["action_flag"] = GET_BULLETIN
        params["end_date"] = GeneralUtils.getDateDisplay()
        if (principalId != null)
            params["principal_id"] = principalId

        Timber.d(">>params >>" + Gson().toJson(params - "token"))
        kabisigPromoPageViewModel.getBulletin(params)
    }

    /**
     * Asks the server to flip the promo's favorite state: an item with is_favorites true sends
     * UNLIKE, and one with false sends LIKE.
     */
    private fun setFavoriteStatus(data: KabisigPromo) {
        cache = Cache.getInstance(activity)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        if (PolicyChecker.policy.kabisig == "true") {
            params["customer_id"] = cache.getString("customer_id", null)
        }
        params["store_id"] = cache.getString("store_id")
        data.promo_id?.let { params["promo_id"] = it }
        params["status"] = if (data.is_favorites!!) UNLIKE else LIKE
        params["action_flag"] = POST_FAVORITE
        Timber.d(">>params >>" + Gson().toJson(params))
        kabisigPromoPageViewModel.postFavoritePromo(params)
    }

    /**
     * Same flip as setFavoriteStatus, but keyed by bulletin_id and posted with the bulletin action
     * flag.
     */
    private fun setBulletinFavoriteStatus(data: KabisigPromo) {
        cache = Cache.getInstance(activity)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        if (PolicyChecker.policy.kabisig == "true") {
            params["customer_id"] = cache.getString("customer_id", null)
        }
        params["store_id"] = cache.getString("store_id")
        data.bulletin_id?.let { params["bulletin_id"] = it }
        params["status"] = if (data.is_favorites!!) UNLIKE else LIKE
        params["action_flag"] = POST_FAVORITE_BULLETIN
        Timber.d(">>params >>" + Gson().toJson(params))
        kabisigPromoPageViewModel.postFavoriteBulletin(params)
    }

    /**
     * Starts Main2Activity with the createOrder extra. This activity stays underneath, so onResume
     * reruns and resyncs the cart badge on return.
     */
    private fun goToKabisigOrderBooking() {
        val intent = Intent(activity, Main2Activity::class.java)
        val args: Bundle
        args = Bundle()
        args.putString("createOrder", "pressed")
        intent.putExtras(args)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_to_left,
            R.anim.slide_out_to_left)
    }

    /**
     * Adds the next page on top and hides this one instead of replacing it. This fragment keeps
     * its view and list, and popping the back stack shows it again through onHiddenChanged.
     */
    private fun goToClaimedPromo() {
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left, R.anim.slide_in_to_right,
            R.anim.slide_out_to_right)
        ft.add(R.id.fragment_container_view, PromoPage::class.java, null, null)
        ft.hide(this) // Hide the current fragment
        ft.addToBackStack(PromoPage.TAG) // Name of the fragment we are switching to
        ft.commit()
    }

    private fun goToTrustedDevice() {
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left,
            R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        ft.add(
            R.id.fragment_container_view,
            TrustedDevicePage::class.java,
            null,
            null
        )
        ft.hide(this)
        ft.addToBackStack("")
        ft.commit()
    }

    /**
     * Passes the current tab index as a string. The favorites page can hand it back through the
     * FROM_FAVORITES result so the right tab is reloaded.
     */
    private fun goToFavoritesPromo() {
        val args: Bundle
        args = Bundle()
        args.putString("tab_index", binding.tabswitchTab.selectedButtonIndex.toString())
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left, R.anim.slide_in_to_right,
            R.anim.slide_out_to_right
        )
        ft.add(
            R.id.fragment_container_view,
            KabisigFavoritesPromoPage::class.java,
            args,
            KabisigFavoritesPromoPage.TAG
        )
        ft.hide(this) // Hide the current fragment
        ft.addToBackStack(KabisigFavoritesPromoPage.TAG) // Name of the fragment we are switching to
        ft.commit()
    }

    private fun goToPromoDetailed(dataJsonObj: JsonObject) {
        val args = Bundle()
        if (dataJsonObj.has("bulletin_id")) {
            args.putString("bulletin_id", dataJsonObj["bulletin_id"].asString)
        }
        args.putString("promo_string", Gson().toJson(dataJsonObj))
        args.putString("flag", "promoPage")
        var title = ""
        var text = ""

        // JsonElement.toString() yields JSON text, so a string comes out wrapped in quotes, and
        // replace strips every double quote, including any inside the text. For example, "\"Buy
        // 2\"" becomes Buy 2. The description key is preferred over text.
        if (dataJsonObj[KEY_TITLE] != null) title =
            dataJsonObj[KEY_TITLE].toString().replace("\"", "")
        if (dataJsonObj[KEY_TXT] != null) text =
            dataJsonObj[KEY_TXT].toString().replace("\"", "") else if (dataJsonObj[KEY_TXT_TEXT] != null) text =
            dataJsonObj[KEY_TXT_TEXT].toString().replace("\"", "")
        args.putString(KEY_TITLE, title)
        args.putString(KEY_TXT, text)
        // When created_at is absent the lookup is null, and Kotlin's null.toString() produces the
        // string "null".
        args.putString(KEY_DATE, dataJsonObj[KEY_DATE].toString().replace("\"", ""))
        Timber.d(">>>>navigateToNewsDetailed >> " + Gson().toJson(dataJsonObj))
        // All qualifiers are passed on, but only when the first qualifier has at least one
        // participating item.
        if (dataJsonObj.has("qualifiers") && dataJsonObj["qualifiers"] != null && dataJsonObj["qualifiers"].asJsonArray.size() != 0) {
            val typeJson: Type = object : TypeToken<ArrayList<Qualifier>>() {}.type
            val qualifier = Gson().fromJson<ArrayList<Qualifier>>(dataJsonObj["qualifiers"], typeJson)
            if (qualifier.size > 0) {
                val participatingItems = qualifier[0].participating_items
                val participatingItemSize: Int = participatingItems.size
                if (participatingItemSize > 0) {
                    args.putString("bulletin_qualifiers",
                        Gson().toJson(dataJsonObj.getAsJsonArray("qualifiers")))
                }
            }
        }
        if (dataJsonObj.has("items") && dataJsonObj["items"] != null && dataJsonObj["items"].asJsonArray.size() != 0) {
            args.putString("bulletin_info",
                Gson().toJson(dataJsonObj.getAsJsonArray("items")))
        }
        // Unlike title and text, these keep their raw JSON form, so a string value still carries
        // its surrounding quotes.
        if (dataJsonObj.has(KEY_IMG_URL) && dataJsonObj[KEY_IMG_URL] != null)
            args.putString(KEY_IMG_URL, dataJsonObj[KEY_IMG_URL].toString())
        if (dataJsonObj.has(IS_ACCEPTED) && dataJsonObj[IS_ACCEPTED] != null)
            args.putString(IS_ACCEPTED, dataJsonObj[IS_ACCEPTED].toString())
        val promo_cart = Bundle()

        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.setCustomAnimations(
            R.anim.slide_in_to_left,
            R.anim.slide_out_to_left, R.anim.slide_in_to_right,
            R.anim.slide_out_to_right)
        ft.add(R.id.fragment_container_view, PromoDetails::class.java, args, PromoDetails.TAG)
        ft.hide(this) // Hide the current fragment
        ft.addToBackStack(PromoDetails.TAG) // Name of the fragment we are switching to
        ft.commit()
    }


    /**
     * Opens the same activity as order booking, with extra flags for going straight to the cart.
     */
    private fun goToCart() {

        val intent = Intent(activity, Main2Activity::class.java)
        val args: Bundle
        args = Bundle()
        args.putString("createOrder", "pressed")
        args.putString("bulletin_qualifiers", "true")
        args.putString("go_to_cart", "true")
        intent.putExtras(args)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.from_right_to_left,
            R.anim.from_left_to_right)
    }


    /**
     * Shows a dialog, then converts each item to a Sales row by a Gson round trip, so fields match
     * by serialized name. Each row is written to the database on the IO dispatcher before
     * promoCart is updated.
     */
    private fun addPromoItemToCart(items: List<ParticipatingItem>) {
        if (items.isEmpty())
            return

        ProgressDialogUtils.showDialog("Please wait..", requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            val added = withContext(Dispatchers.IO) {
                items.map { item ->
                    val sales = Gson().fromJson(Gson().toJson(item), Sales::class.java)
                    addToCartDb(sales)
                    sales
                }
            }
            // The map, label, dialog and toast are updated on the main thread once the IO work
            // has finished.
            added.forEach { sales -> promoCart?.put(sales.sku, sales) }
            // The fragment may have lost its view or context while the IO work ran, so _binding
            // and context are read nullably here.
            _binding?.cartTv?.text = promoCart?.size.toString()
            ProgressDialogUtils.dismissDialog()
            context?.let { Toast.makeText(it, "Items added to cart", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Wraps a single Sales as a one-element JsonObject list, the shape dbH.addCart takes. It is
     * called on the IO dispatcher from addPromoItemToCart.
     */
    internal fun addToCartDb(s: Sales) {

        val jsonCartObject = Gson().fromJson(Gson().toJson(s), JsonObject::class.java)
        val cartLists = ArrayList<JsonObject>()
        cartLists.add(jsonCartObject)
        dbH.addCart(cartLists)
    }
}
