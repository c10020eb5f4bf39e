/*
 * A pick-one dialog that loads a list of areas, distributors, principals, markets, channels or
 * landmarks, chosen by an action flag passed in its arguments. show() stores the flag in a Bundle,
 * and onViewCreated reads it back, builds the list, sets the title and asks the view model for the
 * matching data. The view model's LiveData, observed from onCreate, feeds handleAdpResult, which
 * toggles the loader and passes the rows to the adapter as string maps. A tapped row comes back
 * through adpClickResult, which forwards it to the host context and closes the dialog.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import timber.log.Timber

@AndroidEntryPoint
class AreaDisPrinSelection : Hilt_AreaDisPrinSelection(), ADPReclerviewAdapter.AdapterCallback {

    private val adpViewModel: ADPViewModel by viewModels()
    /**
     * Assigned in onAttach by casting the host context, so a host that doesn't implement
     * OnADPResultDialog fails there with a ClassCastException.
     */
    lateinit var callback: OnADPResultDialog
    lateinit var adapter: ADPReclerviewAdapter
    /**
     * Assigned in onViewCreated from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionFlag: String

    companion object {
        /**
         * The same tag is used by show to add the dialog and by dismiss to find it again.
         */
        val TAG = "AreaDisPrinSelection"

        /**
         * Each flag value picks the title and view model call in callApiBasedOnActionFlag and is
         * also sent as the actionFlag request parameter.
         */
        val GET_PRINCIPAL = "get_principal"
        val GET_AREA = "get_area"
        val GET_DISTRIBUTOR = "get_distributor"
        val GET_MARKET = "get_market"
        val GET_CHANNEL = "get_channel"
        val GET_LANDMARK = "get_landmark"

        /**
         * The flag travels in the arguments Bundle, so it is still there when the fragment is
         * recreated.
         */
        fun show(fragmentManager: FragmentManager, actionFlag: String ) {
            val dialog = AreaDisPrinSelection()
            val bundle = Bundle()
            bundle.putString("action_flag", actionFlag)
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
        }

        fun dismiss(fragmentManager: FragmentManager) {
            // The nullable cast yields null when no fragment has this tag, so dismiss then does
            // nothing.
            val dialog = fragmentManager.findFragmentByTag(TAG) as AreaDisPrinSelection?
            if (dialog != null) dialog.dismiss()

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as OnADPResultDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_adpselection, container)
    }


    override fun onDismiss(p0: DialogInterface) {
        super.onDismiss(p0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(this, adpViewModel.apiResponseLiveData, ::handleAdpResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the dialog was not opened through show, because the flag would be
        // missing.
        actionFlag = arguments?.get("action_flag") as String
        // The adapter must exist before the request starts, because handleAdpResult writes its
        // results into it.
        initRecyclerview()
        callApiBasedOnActionFlag()
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerview() {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = linearLayoutManager
        // The adapter starts empty and is filled only by updateItems on a successful response.
        adapter = ADPReclerviewAdapter(this, arrayListOf(), actionFlag)

        adapter.notifyDataSetChanged()

        val endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(linearLayoutManager) {
                override fun onLoadMore() {
                }
            }

        adapter.onAttachedToRecyclerView(requireView().findViewById(R.id.recyclerview))
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun callApiBasedOnActionFlag() {
        // The request always carries the same four parameters; only actionFlag differs between the
        // list types.
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["user_id"] = ""
        params["actionFlag"] = actionFlag

        // A flag that matches none of these branches sends no request and leaves the title
        // unchanged.
        if(actionFlag == GET_AREA) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Area")
            adpViewModel.getArea(params)
        } else if(actionFlag == GET_DISTRIBUTOR) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Distributor")
            adpViewModel.getDistributor(params)
        } else if(actionFlag == GET_PRINCIPAL) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Principal")
            adpViewModel.getPrincipal(params)
        } else if(actionFlag == GET_MARKET) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Market")
            adpViewModel.getMarket(params)
        } else if(actionFlag == GET_CHANNEL) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Channel")
            adpViewModel.getChannel(params)
        } else if(actionFlag == GET_LANDMARK) {
            requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.select_string, "Landmark")
            adpViewModel.getLandmark(params)
        }
    }

    /**
     * Loading shows the loader overlay. Success hides it and replaces the list contents. DataError
     * only hides it, leaving the current items in place.
     */
    fun handleAdpResult(resource: Resource<DynamicResponse>) {
        when(resource) {
            is Resource.Loading -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.VISIBLE
            }

            is Resource.Success -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
                if(resource.data != null) {
                    // A null j_return leaves the list as it was.
                    if(resource.data.j_return == null) return

                    // j_return is turned into JSON and parsed back so that any shape Gson can read
                    // becomes a list of string maps. For example, [{"id":"1","name":"North"}]
                    // becomes one map with two entries. A payload that is not a list of objects
                    // makes fromJson throw.
                    val data = Gson().toJson(resource.data.j_return)
                    val type = object : TypeToken<List<HashMap<String, String>>>() {}.type
                    val response = Gson().fromJson(data, type) as List<HashMap<String, String>>

                    adapter.updateItems(response)
                }
            }

            is Resource.DataError -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Must be implemented by whatever context the dialog attaches to. It receives the chosen row
     * and the flag that loaded it.
     */
    interface OnADPResultDialog {
        fun OnADPResultDialog(hashMap: HashMap<String, String>, flag: String)
    }

    /**
     * Called by the adapter when a row is tapped. The selection is handed to the host before
     * dismiss, so the host gets it while the dialog is still attached.
     */
    override fun adpClickResult(hashMap: HashMap<String, String>, flag: String) {
        Timber.d(flag + ">>>>>>>>>>>>>>>>>>" + Gson().toJson(hashMap))
        callback.OnADPResultDialog(hashMap, flag)
        dismiss()
    }

}
