/*
 * Offers camera, gallery and, in one mode, storage as image sources, and reports the picked one to
 * the owning fragment through DialogCallback along with the dialog's tag. The view is inflated
 * first, click listeners are wired once it exists, and the window is widened in onStart.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AssetImageUploadDialog() : Hilt_AssetImageUploadDialog(){

	lateinit var callback: DialogCallback

	interface DialogCallback{
		fun dialogReturn(action: String,tag: String)
	}

	/**
	 * Fails at construction if the fragment does not implement DialogCallback, rethrowing with a
	 * readable message. The no-argument constructor lets the system recreate the dialog; the
	 * callback cannot be kept in the arguments, so a recreated dialog has none.
	 */
	@Inject constructor (fragment: Fragment) : this() {
		try{
			this.callback = fragment as DialogCallback
		}catch (ex: ClassCastException){
			throw ClassCastException("Dialog must implement throwback")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = layoutInflater.inflate(R.layout.dialog_asset_image_upload, container)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initOnClick()
	}

	override fun onStart() {
		super.onStart()
		// The dialog window is only reliably available from onStart, so the width is stretched to
		// full screen here and the height follows the content.
		dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	private fun initOnClick() {
		// The tag given when the dialog was shown picks the mode. Only "contract" reveals the
		// storage option, and a missing tag throws here.
		if(tag!! == "contract"){
			requireView().findViewById<TextView>(R.id.asset_open_storage).visibility = View.VISIBLE
		}
		requireView().findViewById<TextView>(R.id.asset_open_camera).setOnClickListener {
			// Each choice forwards the tag, so one callback can tell which request it answers.
			// This listener does not dismiss the dialog.
			callback.dialogReturn("camera",tag!!)

		}
		requireView().findViewById<TextView>(R.id.asset_open_gallery).setOnClickListener {
			callback.dialogReturn("gallery",tag!!)
		}
		requireView().findViewById<TextView>(R.id.asset_open_storage).setOnClickListener {
			callback.dialogReturn("storage",tag!!)
		}
		requireView().findViewById<TextView>(R.id.asset_cancel).setOnClickListener {
			dialog!!.dismiss()
		}
	}

	override fun getTheme(): Int {
		return R.style.RoundedCornersDialog
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
