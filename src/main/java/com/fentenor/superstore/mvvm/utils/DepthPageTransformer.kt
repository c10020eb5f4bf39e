package com.fentenor.superstore.mvvm.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

private const val MIN_SCALE = 0.75f

/**
 * Page change animation: the page moving left slides out as usual, the page moving right stays in
 * place and fades and shrinks (to MIN_SCALE) as if it sank behind.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Off screen to the left or to the right.
                position < -1 || position > 1 -> alpha = 0f
                // The page moving left: plain slide.
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                // The page moving right: keep it in place against the slide, fade and shrink it.
                else -> {
                    alpha = 1 - position
                    translationX = width * -position
                    translationZ = -1f
                    val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scale
                    scaleY = scale
                }
            }
        }
    }
}
