/*
 * Shows a non-cancelable privacy-policy dialog whose text is read from a raw resource as UTF-8.
 * The host Context must implement OnResultDialog. Close reports false and accept reports true, and
 * each then dismisses the dialog.
 */
package com.fentenor.superstore.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fentenor.superstore.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

class PrivacyPolicyDialog : DialogFragment() {

    lateinit var onResultDialog: OnResultDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnResultDialog, this cast throws ClassCastException when
        // the dialog attaches.
        onResultDialog = context as OnResultDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_privacy_policy, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.txt_policy)?.text = getPolicyString()
        // LinkMovementMethod lets any clickable spans in the text respond to taps.
        requireView().findViewById<TextView>(R.id.txt_policy)?.movementMethod =  LinkMovementMethod.getInstance()
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            // The result callback runs before dismiss, so the host sees the choice while the
            // dialog is still attached.
            onResultDialog.OnResultDialog(false)
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_accept_policy).setOnClickListener {
            onResultDialog.OnResultDialog(true)
            dismiss()
        }
    }

    /**
     * Copies the resource in chunks of up to 1024 characters until read returns -1. For example,
     * 2500 characters arrive as reads of 1024, 1024 and 452. The copy runs on the main thread each
     * time the view is created.
     */
    private fun getPolicyString(): String {
        val inputStream = resources.openRawResource(R.raw.data_share_privacy_poicy)
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } catch (e: Exception) {
            // A failed read still returns whatever was copied before the error.
            e.printStackTrace()
        } finally {
            try {
                // Only the raw stream is closed, and it is the resource the readers wrap. Close
                // errors are only printed.
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return writer.toString()
    }

    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * Implemented by the host context. accept is true for the accept button and false for the
     * close icon.
     */
    interface OnResultDialog {
        fun OnResultDialog(accept: Boolean)
    }

    companion object {
        private const val TAG = "PrivacyPolicyDialog"
        /**
         * Shown with setCancelable(false), so only the two buttons close it.
         */
        fun show(supportFragmentManager: FragmentManager)  {
            val editProfileDialog = PrivacyPolicyDialog()
            editProfileDialog.show(supportFragmentManager, TAG)
            editProfileDialog.isCancelable = false
        }

        fun dismiss(supportFragmentManager: FragmentManager) {
            val editProfileDialog =
                supportFragmentManager.findFragmentByTag(TAG) as PrivacyPolicyDialog?
            editProfileDialog?.dismiss()
        }
    }
}
