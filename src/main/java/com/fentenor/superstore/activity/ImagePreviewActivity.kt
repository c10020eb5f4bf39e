/*
 * Shows an image from a URL in a dialog. A caller uses show, which builds a fresh instance, stores
 * the URL in its arguments under "item_img" and shows it under TAG; onViewCreated reads that URL
 * back and loads it with Picasso. The companion's dismiss finds the shown instance by TAG and
 * closes it. handleAdpResult toggles a loader overlay for a Resource result and, on success,
 * notifies callback before closing.
 */
package com.fentenor.superstore.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.squareup.picasso.Picasso
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import timber.log.Timber

class ImagePreviewActivity : DialogFragment() {
    lateinit var item_img: String
    lateinit var callback: OnResultDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.dialog_img_preview, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the "item_img" argument that show puts in; without it the cast of null to
        // String throws.
        this.item_img = arguments?.get("item_img") as String
        // For an empty URL or the literal text "null", nothing is loaded and the image view keeps
        // its layout content.
        if (!(item_img.equals("")) && !(item_img.equals("null"))) {
            Picasso.get().load(item_img).fit().centerCrop()
                .placeholder(R.drawable.ic_packworks_logo_variation3)
                .error(R.drawable.ic_packworks_logo_variation3)
                .noFade()
                .into(view.findViewById<ImageView>(R.id.imageView))
        }
    }

    private fun handleAdpResult(it: Resource<DynamicResponse>) {
        when (it) {
            is Resource.Loading -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.VISIBLE
            }
            is Resource.Success -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
                // callback is lateinit, so it must be assigned before a Success arrives, or this
                // access throws.
                callback.OnResultDialog()
                dismiss()
            }
            is Resource.DataError -> {
                requireView().findViewById<ConstraintLayout>(R.id.loaderLayout).visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Works on a new instance, so the receiver's own fields are neither read nor set.
     */
    fun show(item_img: String, fragmentManager: FragmentManager) {
        val pa = ImagePreviewActivity()
        val bundle = Bundle()
        Timber.d("ITEM IMG" + item_img)
        bundle.putString("item_img", item_img)
        pa.arguments = bundle
        pa.show(fragmentManager, TAG)
    }

    companion object {
        val TAG = "ImagePreviewActivity"
        fun dismiss(fragmentManager: FragmentManager) {
            // The nullable cast makes a missing TAG yield null, so nothing is dismissed.
            val  fragment = fragmentManager.findFragmentByTag(TAG) as ImagePreviewActivity?
            fragment?.dismiss()
        }
    }

    interface OnResultDialog {
        fun OnResultDialog()
    }

}
