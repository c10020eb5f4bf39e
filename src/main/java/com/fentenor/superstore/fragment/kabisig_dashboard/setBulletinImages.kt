/*
 * Switches the bulletin area between a placeholder card and an image slider, depending on whether
 * the bulletin JSON array has entries. When it has entries, it builds a BulletinAdapter from the
 * fragment, the image models and the JSON. It stores that adapter in the fragment's adapter field
 * and starts the slider cycling rightward every three seconds.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import android.view.View
import androidx.cardview.widget.CardView
import com.google.gson.JsonArray
import com.smarteist.autoimageslider.SliderView
import com.fentenor.businesspack_db.model.BulletinImageModel
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.BulletinAdapter

internal suspend fun KabisigDashboardFragment.setBulletinImages(
    bulletinJson: JsonArray,
    bulletinImageModel: ArrayList<BulletinImageModel>
) {
    // An empty array shows the placeholder and hides the slider, and leaves the existing adapter
    // untouched.
    if (bulletinJson.size() <= 0) {
        requireView().findViewById<CardView?>(R.id.cardBulletinTemp)?.apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<SliderView?>(R.id.slider)?.apply {
            visibility = View.GONE
        }
    } else {
        requireView().findViewById<CardView?>(R.id.cardBulletinTemp)?.apply {
            visibility = View.GONE
        }
        requireView().findViewById<SliderView?>(R.id.slider)?.apply {
            visibility = View.VISIBLE
        }

        adapter = BulletinAdapter(this, bulletinImageModel!!, bulletinJson)

        // Slider setup is skipped when the layout has no slider view, but the adapter is still
        // created and stored.
        if (requireView().findViewById<SliderView?>(R.id.slider) != null) {
            requireView().findViewById<SliderView?>(R.id.slider)?.autoCycleDirection =
                SliderView.AUTO_CYCLE_DIRECTION_RIGHT
            requireView().findViewById<SliderView?>(R.id.slider)?.setSliderAdapter(adapter!!)
            requireView().findViewById<SliderView?>(R.id.slider)?.scrollTimeInSec = 3
            requireView().findViewById<SliderView?>(R.id.slider)?.isAutoCycle = true
            requireView().findViewById<SliderView?>(R.id.slider)?.startAutoCycle()
        }
    }
}
