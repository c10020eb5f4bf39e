/*
 * Extension on DashboardFragment that switches between a placeholder card and an auto-cycling
 * image slider depending on whether the bulletin JSON array has any entries. When it does, a new
 * BulletinAdapter is built from the JSON and the image models, stored in the fragment's adapter
 * field, and attached to the slider.
 */
package com.fentenor.superstore.fragment.dashboard

import android.view.View
import androidx.cardview.widget.CardView
import com.google.gson.JsonArray
import com.smarteist.autoimageslider.SliderView
import com.fentenor.businesspack_db.model.BulletinImageModel
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.BulletinAdapter

/**
 * Shows the bulletin slider, or the placeholder card when there are no bulletins.
 */
fun DashboardFragment.showBulletin(bulletinJson: JsonArray, bulletinImageModel: ArrayList<BulletinImageModel>) {
    // size() is never negative, so this branch is the empty-array case; the image model list is
    // not checked here.
    if (bulletinJson.size() <= 0) {
        view?.findViewById<CardView>(R.id.cardBulletinTemp)?.visibility = View.VISIBLE
        view?.findViewById<SliderView>(R.id.slider)?.visibility = View.GONE
    } else {
        view?.findViewById<CardView>(R.id.cardBulletinTemp)?.visibility = View.GONE
        view?.findViewById<SliderView>(R.id.slider)?.visibility = View.VISIBLE

        // Stored on the fragment's field first, so the non-null assertion below reads this newly
        // built instance.
        adapter = BulletinAdapter(this, bulletinImageModel, bulletinJson)
        view?.findViewById<SliderView>(R.id.slider)?.let { slider: SliderView ->
            slider.autoCycleDirection = 0
            slider.setSliderAdapter(adapter!!)
            // Slides advance every three seconds; auto cycle is switched on before startAutoCycle
            // is called.
            slider.scrollTimeInSec = 3
            slider.isAutoCycle = true
            slider.startAutoCycle()
        }
    }
}
