/*
 * Supplies pages to an image slider, one per entry in a JSON array of bulletins, pairing each
 * entry's "text" with a banner decoded from the image bytes at the same index in imgList. The
 * hosting fragment must implement AdapterCallback, which is checked when the adapter is built.
 * Tapping a banner hands that entry's JSON object and its decoded bitmap back to the fragment. The
 * page count comes from the JSON array, so imgList must hold at least as many items.
 */
package com.fentenor.superstore.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.smarteist.autoimageslider.SliderViewAdapter
import com.fentenor.businesspack_db.model.BulletinImageModel
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.PolicyChecker

import java.util.ArrayList

class BulletinAdapter(private val fragment: Fragment, private val imgList: ArrayList<BulletinImageModel>, private val bulletinJson: JsonArray):
    SliderViewAdapter<BulletinAdapter.ViewHolder>() {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    var callback: AdapterCallback? = null

    init {
        try {
            // A fragment that does not implement the interface makes construction fail with a
            // ClassCastException instead of failing later on a tap.
            callback = fragment as AdapterCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement AdapterCallback.")
        }
    }

    interface AdapterCallback {
        fun applyBulletinInfo(item: JsonObject, bitmap: Bitmap?)
    }

    class ViewHolder(itemView: View) :  SliderViewAdapter.ViewHolder(itemView) {
        var bulletin_banner_lin : ImageView = itemView.findViewById(R.id.bulletin_banner_lin)
        var read_more : TextView = itemView.findViewById(R.id.read_more)
        var bulletin_description : TextView = itemView.findViewById(R.id.bulletin_description)
    }


    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_bulletin_img, parent, false)
        return ViewHolder(view)
    }

    override fun getCount(): Int {
        // The slider size follows the JSON array, not imgList, yet each position is used to index
        // both.
        return bulletinJson.size()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        val bannerImageURL = imgList[position].imgUrl
        var bmp: Bitmap? = null
        if (bulletinJson.size() != 0) {

            // for reading of more
            viewHolder!!.read_more.visibility = View.VISIBLE

            // The description is hidden only when instore_admin is set to something other than
            // "true"; a null value leaves it as laid out.
            if (PolicyChecker.policy.instore_admin != null && PolicyChecker.policy.instore_admin != "true") {
                viewHolder.bulletin_description.visibility = View.GONE
            }

            viewHolder.bulletin_description.text = bulletinJson.get(position).asJsonObject.get("text").asString
            // imgUrl holds raw encoded image bytes, not a URL, and decodeByteArray returns null if
            // they cannot be decoded.
            bmp = BitmapFactory.decodeByteArray(bannerImageURL, 0, bannerImageURL.size)
            viewHolder.bulletin_banner_lin.background = BitmapDrawable(fragment.requireContext().resources, bmp)
        }

        // The listener captures this bind's position and bitmap, so a tap reports the entry bound
        // here; bmp stays null if the block above was skipped.
        viewHolder!!.bulletin_banner_lin.setOnClickListener {
            callback!!.applyBulletinInfo(bulletinJson.get(position).asJsonObject, bmp)
        }

    }
}
