/*
 * Draws a white square outline centred in the view, its side 70% of the shorter dimension, with a
 * stroke of 4 dp scaled by display density.
 */
package com.google.mlkit.md.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Drawn over the camera preview: the box to aim the code into. */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val boxPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 1080 by 1920 view, side is 756, which gives left 162 and top 582.
        val side = minOf(width, height) * 0.7f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, boxPaint)
    }
}
