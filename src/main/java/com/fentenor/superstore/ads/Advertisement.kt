/*
 * Shows an ad image in a dialog that cannot be cancelled, at most once per day, using a date stamp
 * kept in Cache. show opens the dialog only when allowToShow agrees, and allowToShow also sets the
 * shared isVisible flag. Once the view exists, it picks the landscape or portrait URL from Cache,
 * loads the image with Picasso and closes when the close button is tapped. If there is no usable
 * URL, the dialog closes itself at once. Other code can close the dialog by its tag through the
 * companion dismiss.
 */
package com.fentenor.superstore.ads

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

class Advertisement : DialogFragment() {
    interface OnResultDialog {
        fun OnResultDialog(accept: Boolean)
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.dialog_advertisement, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPolicyString()
        val mCache = Cache.getInstance(requireContext())
        var url: String? = null

        // The tablet-landscape resource is checked before the current orientation. Such devices
        // always use the landscape URL, even when held in portrait.
        if (requireContext().resources.getBoolean(R.bool.isTabletLandscape)) {
            // on a large screen device ...
            if (mCache.getString("cache_ad_land", "") != "") {
                url = mCache.getString("cache_ad_land", "")
            }
        } else {
            if (requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape
                if (mCache.getString("cache_ad_land", "") != "") {
                    url = mCache.getString("cache_ad_land", "")
                }
            } else {
                // In portrait
                if (mCache.getString("cache_ad_port", "") != "") {
                    url = mCache.getString("cache_ad_port", "")
                }
            }
        }

        // url stays null when the chosen key holds an empty string, and the text "null" stored in
        // the cache is also rejected. In either case the dialog closes at once, and isVisible
        // keeps whatever value allowToShow gave it.
        if (url != null && url != "null"){
            Picasso.get()
                .load(url)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.cat_default)
                .error(R.drawable.cat_default)
                .noFade()
                .into(requireView().findViewById<ImageView>(R.id.imgAd))

            requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener {
                // Clears the companion flag before closing, so isVisible reads false once the user
                // has closed the ad.
                setIsVisible()
                dismiss()
            }
        }else{
            dismiss()
        }
    }

    private fun getPolicyString(): String {
        // Reads the raw resource as UTF-8 in chunks of 1024 characters. A read error is printed
        // and the text read so far is returned, and the stream is closed in every case.
        val inputStream: InputStream = getResources().openRawResource(R.raw.data_share_privacy_poicy)
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        try {
            val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return writer.toString()
    }


    companion object{
        private const val TAG = "Advertisement"
        /**
         * Shared by all instances. It stays true from allowToShow until setIsVisible runs or
         * dismiss is called with false.
         */
        var isVisible = false

        fun show(supportFragmentManager: FragmentManager, mContext: Context) {
            if(allowToShow(mContext)){
                val dialog: DialogFragment = Advertisement()
                dialog.show(supportFragmentManager, TAG)
                // Setting this to false keeps back presses and outside taps from closing the
                // dialog. Only the close button or a dismiss call can close it.
                dialog.isCancelable = false
            }
        }

        /**
         * Only runs when a portrait ad URL is cached. It turns isVisible on when no date stamp is
         * stored, or when the stored stamp differs from today's, then saves today's stamp. Later
         * calls on the same day leave isVisible as it is. It returns true only when this call
         * turned isVisible on.
         */
        private fun allowToShow(mContext: Context): Boolean {
            val mCache = Cache.getInstance(mContext)
            var allow = false

            if(mCache.getString("cache_ad_port", "") != "") {
                //check if cache date is empty
                if(mCache.getString("cache_date_ad", "") == "") {
                    isVisible = true
                    allow = true
                    mCache.save("cache_date_ad", GeneralUtils.getDatestamp())
                } else {
                    if(mCache.getString("cache_date_ad", "") != GeneralUtils.getDatestamp()) {
                        isVisible = true
                        allow = true
                        mCache.save("cache_date_ad", GeneralUtils.getDatestamp())
                    }
                }
            }

            return allow
        }

        fun dismiss(supportFragmentManager: FragmentManager, isVisible: Boolean) {
            // Passing true leaves the flag as it is but still closes any dialog that is showing.
            // The parameter hides the companion field, hence this.isVisible.
            if(!isVisible) {
                this.isVisible = false
            }
            val dialog: Advertisement? =
                supportFragmentManager?.findFragmentByTag(TAG) as Advertisement?
            dialog?.dismiss()
        }

        fun setIsVisible(){
            isVisible = false
        }
    }

    override fun isCancelable(): Boolean {
        return false
    }
}
