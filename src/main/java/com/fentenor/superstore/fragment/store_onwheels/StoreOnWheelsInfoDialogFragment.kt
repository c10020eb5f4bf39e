/*
 * Shows a read-only summary of one store-on-wheels record taken from the fragment arguments, with
 * buttons to delete, edit, transfer stock, view stock and view sales. onViewCreated reads the
 * record, fills and disables the three text fields, then wires each button. Every action calls
 * setFragmentResult on the activity's fragment manager, using the action's constant as the request
 * key and a bundle holding the record under "storeOnWheels", and then dismisses the dialog. Delete
 * first asks for confirmation. What happens next depends on which listeners are registered for
 * those keys on that same fragment manager.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.BUNDLE_STOREWHEELS
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.DELETE_WHEELS
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.EDIT_WHEELS
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.TRANSFER_STOCK
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.VIEW_SALES
import com.fentenor.superstore.fragment.store_onwheels.StoreOnWheelsFragment.Companion.VIEW_STOCK
import com.fentenor.superstore.utils.AlertDialogUtils
import com.fentenor.superstore.widget.Btn_RobotoBold

class StoreOnWheelsInfoDialogFragment : DialogFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_store_onwheels_dialogfragment, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold a StoreOnWheels under BUNDLE_STOREWHEELS; the non-null cast
        // throws if the arguments or that entry are missing.
        val storeOnWheels = arguments?.get(BUNDLE_STOREWHEELS) as StoreOnWheels
        // The options row is set visible here, so the action buttons show whatever visibility the
        // layout starts with.
        requireView().findViewById<LinearLayout>(R.id.lin_options).visibility = View.VISIBLE
        initView(storeOnWheels)
        initOnClick(storeOnWheels)
    }

    private fun initOnClick(storeOnWheels: StoreOnWheels) {
        // One bundle is shared by all five buttons, so every result carries the same record under
        // the key "storeOnWheels".
        val bundle = Bundle()
        bundle.putSerializable("storeOnWheels", storeOnWheels)

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete).setOnClickListener {
            confirmDelete(storeOnWheels, bundle)
        }
        requireView().findViewById<Btn_RobotoBold>(R.id.btn_edit).setOnClickListener {
            setResult(bundle, EDIT_WHEELS)
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_transfer).setOnClickListener {
            setResult(bundle, TRANSFER_STOCK)
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.btn_viewstock).setOnClickListener {
            setResult(bundle, VIEW_STOCK)
        }

        requireView().findViewById<Btn_RobotoBold>(R.id.btnViewSales).setOnClickListener {
            setResult(bundle, VIEW_SALES)
        }
    }

    /**
     * Only YES emits DELETE_WHEELS and closes this dialog; CANCEL closes just the alert and leaves
     * this dialog open. The builder is returned after its dialog was already created and shown, so
     * later changes to it do not affect that dialog.
     */
    fun confirmDelete(storeOnWheels: StoreOnWheels, bundle: Bundle): AlertDialog.Builder {
        val adb = AlertDialogUtils(requireContext()).showDialog("DELETE Store : ${storeOnWheels.extruck_name}\n\nAre you sure you want to continue to DELETE?", false, 3)
        adb.setPositiveButton("YES") { _, _ ->
            setResult(bundle, DELETE_WHEELS)
        }
            .setNegativeButton("CANCEL") { _, _ ->
            }
        val alertDialog = adb.create()
        alertDialog.show()

        return adb
    }

    /**
     * The result reaches only listeners registered for this exact request key on the activity's
     * fragment manager; dismiss runs after the result has been set.
     */
    private fun setResult(bundle: Bundle, flag: String) {
        requireActivity().supportFragmentManager.setFragmentResult(
            flag,
            bundle
        )
        dismiss()
    }

    /**
     * Fills the name, agent and plate fields from the record and then disables all three, so the
     * dialog only displays them.
     */
    private fun initView(storeOnWheels: StoreOnWheels){

        // TITLE
        requireView().findViewById<TextView>(R.id.title_holder).text = getString(R.string.addedit_store_on_wheels, "")

        requireView().findViewById<EditText>(R.id.et_wheelName).setText(storeOnWheels.extruck_name)
        // A null sales_agent_info gives a null name, which leaves the agent field empty.
        requireView().findViewById<EditText>(R.id.et_assignedAgent).setText(storeOnWheels.sales_agent_info?.fullname)
        requireView().findViewById<EditText>(R.id.et_plateNo).setText(storeOnWheels.plate_number)

        requireView().findViewById<EditText>(R.id.et_wheelName).isEnabled   = false
        requireView().findViewById<EditText>(R.id.et_assignedAgent).isEnabled   = false
        requireView().findViewById<EditText>(R.id.et_plateNo).isEnabled   = false
    }
}
