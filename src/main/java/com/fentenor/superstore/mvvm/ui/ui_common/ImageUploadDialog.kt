/*
 * Shows a dialog that offers camera, gallery and, for the "contract" tag, storage as image
 * sources, and reports the choice together with the dialog's tag to a DialogCallback fragment. The
 * Fragment constructor binds callback, onViewCreated wires the buttons and onStart widens the
 * window. The dialog must be shown with a tag, since every tag read uses !!.
 */
package com.fentenor.superstore.mvvm.ui.ui_common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageUploadDialog() :
    Hilt_ImageUploadDialog() {

    /**
     * Set only by the Fragment constructor; tapping an option on a dialog built any other way
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callback: DialogCallback

    interface DialogCallback {
        /**
         * action is "camera", "gallery" or "storage"; tag is this dialog's fragment tag.
         */
        fun dialogImageUploadReturn(action: String, tag: String)
    }

    /**
     * The constructor fragment must implement DialogCallback. If it doesn't, building the dialog
     * throws ClassCastException right away, rather than on the first tap. The no-argument
     * constructor lets the system recreate the dialog; the callback cannot be kept in the
     * arguments, so a recreated dialog has none.
     */
    @Inject constructor(fragment: Fragment) : this() {
        try {
            callback = fragment as DialogCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Dialog must implement throwback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.dialog_asset_image_upload, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnClick()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; width fills the screen and
        // height wraps the content.
        dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }


    private fun initOnClick() {
        // Only the "contract" tag makes storage visible; its listener below is set for every tag.
        if (tag!! == "contract"){
            requireView().findViewById<TextView>(R.id.asset_open_storage).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.asset_open_camera).setOnClickListener {
            callback.dialogImageUploadReturn("camera", tag!!)
        }

        requireView().findViewById<TextView>(R.id.asset_open_gallery).setOnClickListener {
            callback.dialogImageUploadReturn("gallery", tag!!)
        }

        requireView().findViewById<TextView>(R.id.asset_open_storage).setOnClickListener {
            callback.dialogImageUploadReturn("storage", tag!!)
        }

        requireView().findViewById<TextView>(R.id.asset_cancel).setOnClickListener {
            // Cancel dismisses without calling callback, so nothing is reported.
            dialog!!.dismiss()
        }
    }


    override fun getTheme(): Int {
        // Style applied to the dialog that the fragment creates.
        return R.style.RoundedCornersDialog
    }





    override fun onDestroyView() {
     super.onDestroyView()
    }

}
