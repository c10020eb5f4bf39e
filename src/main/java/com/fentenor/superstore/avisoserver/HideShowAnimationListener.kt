package com.fentenor.superstore.avisoserver

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class HideShowAnimationListener
/**
 * Constructor for this class
 *
 * @param view LinearLayout that will be affected by the animation (for on animation end)
 * @param flag String to determine what type of animation
 */
    (
    private val flag: String,
    /**
     * LinearLayout of interest
     */
    private val view: LinearLayout
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        if (flag == "hide") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {
        if (flag == "show") {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
