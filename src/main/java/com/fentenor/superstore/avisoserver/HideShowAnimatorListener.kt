/*
 * Hides a LinearLayout when an animator finishes, setting it to GONE after the adapter's default
 * end handling.
 */
package com.fentenor.superstore.avisoserver

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class HideShowAnimatorListener(private val view: LinearLayout) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setVisibility(View.GONE)
    }
}
