/*
 * A product entry form that validates required fields, merges the entered values into a product
 * request received as a JSON argument, and posts that request through a view model shared with the
 * host activity. Outcomes come back on the view model's liveData and reach handleDataResult, which
 * routes them by the response's actionFlag: category lists fill the category spinner, and post
 * results show a toast or a success dialog. onViewCreated sets things up in order: the cache, the
 * required-field list, the observer, then the category request. A submit needs
 * createdProductRequestInfo to have been filled from the fragment arguments first.
 */
package com.fentenor.superstore.mvvm.ui.productManagement

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.fentenor.businesspack_db.model.Category
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentProductManagementFormBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

@AndroidEntryPoint
class ProductManagementForm : Hilt_ProductManagementForm() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentProductManagementFormBinding
    lateinit var createdProductInfo: HashMap<String, @JvmSuppressWildcards Any>
    /**
     * Fields that verifyInputs requires; principal, purchase price and remarks are not in it and
     * may be sent empty.
     */
    lateinit var etCheck: ArrayList<EditText>
    private lateinit var cache: Cache
    /**
     * Scoped to the activity, so liveData can also carry results for other action flags;
     * handleDataResult ignores those in its else branch.
     */
    private val productManagementViewModel: ProductManagementViewModel by activityViewModels()
    private val moshi: Moshi = Moshi.Builder().build()
    private var mLayoutManager: LinearLayoutManager? = null
    private var mPage = 1
    private var s_id: String = GeneralUtils.createUUID()
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Set only when the arguments hold both "description" and "productRequest";
     * submitProductReqRun posts this object after it has been filled in.
     */
    lateinit var createdProductRequestInfo: ProductRequest

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProductManagementFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cache = Cache.getInstance(requireContext())
        etCheck = arrayListOf(
            binding.etDescription,
            binding.etSku,
            binding.etUnitPrice,
            binding.etUnitWs,
            binding.etStock
        )
        // The observer goes in before initSetup starts the category request, so the Loading and
        // Success states of that call reach handleDataResult.
        initObservers()
        initSetup()
        initRecyclerview()
        initListeners()
        arguments?.let {
            if (it.containsKey("description") && it.containsKey("productRequest")) {
                binding.etDescription.setText(it.getString("description"))
                // Prefilled text the user can edit; createSubmitProductRequest sends it as the
                // request's remarks.
                binding.etRemarks.setText("Description: " + it.getString("description"))
                // The product request arrives as a JSON string; a null parse result throws at the
                // !! instead of leaving the property unset.
                createdProductRequestInfo = moshi.adapter(ProductRequest::class.java)
                    .fromJson(it.getString("productRequest", ""))!!
            }
        }
    }

    /**
     * Asks for every category with an empty search; the reply comes back tagged GET_CATEGORY and
     * fills the spinner.
     */
    private fun initSetup() {

        val results = HashMap<String, String>()
        results.apply {
            put("actionFlag", GET_CATEGORY)
            put("search", "")
        }
        productManagementViewModel.getCategory(results)
    }

    private fun initListeners() {
        binding.apply {
            linBtnBack.setOnClickListener { callBackBtn() }
            btnSubmit.setOnClickListener { verifyInputs() }
        }
    }

    private fun callBackBtn() {
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }

    /**
     * Checks every field instead of stopping at the first empty one, so all missing values are
     * flagged together; trimming means an entry of "  " counts as empty.
     */
    private fun verifyInputs() {
        var errorFlag = 0
        for (et in etCheck) {
            if (et.text.toString().trim() == "") {
                et.error = "Must have a value"
                errorFlag = 1
            }
        }
        if (errorFlag != 1) {
            createSubmitProductRequest()
        } else {
            return
        }
    }

    /**
     * The sku map is built first because both sku and inventory on the request are taken from it.
     */
    private fun createSubmitProductRequest() {
        val dbPojo = createJsonForSubmit()

        //submit the request for a new product.
        createdProductRequestInfo.apply {
            db_identifier = Constants.getDbIdentifier()
            sku = dbPojo["sku"]
            remarks = binding.etRemarks.text.toString()
            mobile = "1"
            inventory = dbPojo //send the created dbPojo
            actionFlag = POST_PRODUCT_REQUEST
            user_id = cache.getString("user_id")
        }

        // Runs on the calling thread; the view model reports progress and the result through
        // liveData.
        submitProductReqRun.run()
    }

    /**
     * Returns only the skuFields map, which becomes the request's inventory. Both qty and
     * stock_count take the stock field, so a stock of "12" is sent as qty "12" and stock_count
     * "12". Category is the spinner's text, so "NONE" is sent if the user leaves the first entry.
     */
    private fun createJsonForSubmit(): HashMap<String, String> {
        val results = HashMap<String, Any>()
        results.set("company", cache.getString("company"))
        results.set("db_identifier", Constants.getDbIdentifier())
        results.set("user_id", cache.getString("user_id"))
        results.set("warehouse_db_name", cache.getString("warehouse_db_name"))
        results.set("sku", binding.etSku.text.toString())
        results.set("db_doc_type", "Inventory Add")
        results.set("store_id", cache.getString("store_id"))

        val skuFields = HashMap<String, String>()
        skuFields.set("category", binding.spinnerCategory.selectedItem.toString())
        skuFields.set("company", cache.getString("company"))
        skuFields.set("description", binding.etDescription.text.toString())
        skuFields.set("principal", binding.etPrincipal.text.toString())
        skuFields.set("sku", binding.etSku.text.toString())
        skuFields.set("image_url_icon50", "")
        skuFields.set("image_url_thumbnail", "")
        skuFields.set("image_url_a", "")
        skuFields.set("purchase_price", binding.etPurchasePrice.text.toString())
        skuFields.set("unit", binding.spinnerUnit.selectedItem.toString())
        skuFields.set("qty", binding.etStock.text.toString())
        skuFields.set("unit_price", binding.etUnitPrice.text.toString())
        skuFields.set("purchase_price", binding.etPurchasePrice.text.toString())
        skuFields.set("stock_count", binding.etStock.text.toString())
        skuFields.set("unit_ws", binding.etUnitWs.text.toString())
        skuFields.set("unit_value", "")
        skuFields.set("unit_equivalent", "")
        skuFields.set("price", "")
        val objectType: Type = object : TypeToken<JsonObject?>() {}.type
        val jsonObject: JsonObject =
            Gson().fromJson(Gson().toJson(skuFields).toString(), objectType)

        val jsonArray = ArrayList<JsonObject>()
        jsonArray.add(jsonObject)

        results.set("skus", jsonArray)
        results.set("description", binding.etDescription.text.toString())
        results.set("sku", binding.etSku.text.toString())
        results.set("dated_at", GeneralUtils.getTimestamp())
        results.set("created_at", GeneralUtils.getTimestamp())

        return skuFields
    }

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)

        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(mLayoutManager!!) {
                // Resets the page counter to 1 on each load-more call; it never advances.
                override fun onLoadMore() {
                    mPage = 1
                }
            }
    }

    /**
     * Every Resource posted on the shared liveData is handled by handleDataResult.
     */
    private fun initObservers() {
        observe(this, productManagementViewModel.liveData, ::handleDataResult)
    }

    /**
     * Dismisses the progress dialog on Success and DataError; for Loading it shows one instead.
     */
    fun handleDataResult(it: Resource<DynamicResponseAny?>) {
        when (it) {
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                it.data?.let { dynamicResponseAny ->
                    when (dynamicResponseAny.actionFlag) {
                        GET_CATEGORY -> {
                            // "NONE" always comes first. Categories A and B give [NONE, A, B]; an
                            // empty or null list gives [NONE, OTHERS].
                            val cat = ArrayList<String>()
                            cat.add("NONE")
                            dynamicResponseAny.return_list_any?.let { listAny ->
                                if (listAny.isNotEmpty()) {
                                    for (any in listAny) {
                                        // Expects every element to be a Category; any other type
                                        // throws ClassCastException.
                                        val category = any as Category
                                        cat.add(category.category_name)
                                    }
                                } else {
                                    cat.add("OTHERS")
                                }
                            } ?: cat.add("OTHERS")

                            setUpSpinnerCategory(cat)
                        }

                        POST_PRODUCT_REQUEST -> {
                            // A null status shows nothing. "error" shows the server message as a
                            // toast. "success" opens the dialog only if the message contains
                            // "success" in any case, so "Request Success" opens it and "Saved"
                            // shows nothing.
                            dynamicResponseAny.status?.let { status ->
                                if (status == "error") {
                                    Toast.makeText(requireContext(), dynamicResponseAny.message, Toast.LENGTH_SHORT)
                                        .show()
                                } else if (status == "success" && dynamicResponseAny.message != null &&
                                    dynamicResponseAny.message.lowercase().contains("success")) {
                                    //Success submit req
                                    successPopup(returnRun, dynamicResponseAny.message)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            is Resource.Loading -> {
                // Not cancelable, so the user stays blocked until a Success or DataError dismisses
                // it.
                ProgressDialogUtils.showDialog(
                    "Loading. Please wait..",
                    requireActivity(),
                    false
                )
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // The error code goes to showToastMessage as an Int.
                it.errorCode?.let { message ->
                    productManagementViewModel.showToastMessage(message.toInt())
                }
            }
            else -> {}
        }
    }

    fun callProductRequest() {

    }

    /**
     * Replaces the adapter each time categories arrive, which resets the selection to the first
     * entry, "NONE".
     */
    private fun setUpSpinnerCategory(cat: ArrayList<String>) {
        val selectCategoryAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, cat)
        selectCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCategory.adapter = selectCategoryAdapter
    }

    /**
     * Reads createdProductRequestInfo only when run, not when the fragment is constructed.
     */
    var submitProductReqRun = Runnable {
        productManagementViewModel.postProductRequestInfo(createdProductRequestInfo) //post the request product
    }

    /**
     * Leaves the form with the same back-stack pop and transition as the back button.
     */
    var returnRun = Runnable {
        callBackBtn()
    }

    /**
     * Cannot be dismissed by back or outside taps. OK runs the given runnable before dismissing,
     * so with returnRun the form is popped first.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_order_received_check))
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n" + strReturn)
            .setPositiveButton("OK") { di, which ->
                runnable.run()
                di.dismiss()
            }
            .show()
    }

    /**
     * Non-cancelable failure dialog whose only button, Retry, runs runnable1 and then dismisses.
     */
    fun retryPopup(runnable1: Runnable, runnable2: Runnable, strReturn: String, callFlag: String) {
        val builder = AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(),  R.drawable.ic_cross))
            .setCancelable(false)
            .setTitle("Failed")
            .setMessage("Unable to submit your Request.\nError : $strReturn")
            .setPositiveButton("Retry") { di, which ->
                runnable1.run()
                di.dismiss()
            }
        builder.setOnCancelListener() {
        }
        builder.show()
    }

    /**
     * These action flags tag view-model requests and are matched against the actionFlag of
     * responses in handleDataResult.
     */
    companion object {
        const val TAG = "ProductManagementForm"
        const val GET_CATEGORY = "get_category"
        const val POST_PRODUCT_REQUEST = "post_product_request"
    }
}
