package com.fentenor.superstore.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView

import com.fentenor.superstore.R

class ChatAnimation(private val mContex: Context, private val imageSwitcher: ImageSwitcher) {




    var inAni: Animation = AnimationUtils.loadAnimation(mContex,
        R.anim.fade_in)

    var outAni: Animation = AnimationUtils.loadAnimation(mContex,
        R.anim.fade_out)


    fun startAnimation() {
        //Key code: To display image by image, you need to take advantage of this factory
        //to maintain images contained in it
        imageSwitcher.setFactory { makeView() }

        //Set in animation and out animation effect
        imageSwitcher.inAnimation = inAni
        imageSwitcher.outAnimation = outAni


        var animationCounter = 1

        //repeat calling
        val handler = Handler(Looper.getMainLooper())
        // This runs on the main looper so image changes stay on the UI thread, and it reposts
        // itself every 3000 ms while the switcher is attached to a window.
        var stopped = false
        val runnable = object : Runnable {
            override fun run() {

                when(animationCounter++) {
                    1 -> imageSwitcher.setImageResource(R.drawable.chat_support_128)
                    2 -> imageSwitcher.setImageResource(R.drawable.chat_support_bubblechat_128)
                }

                // The counter cycles 1, 2, 3. On 3 nothing is set, so the bubble image shows for 6
                // s and the plain one for 3 s.
                animationCounter %= 4

                if(animationCounter == 0) {
                    animationCounter = 1
                }

                handler.postDelayed(this, 3000)
            }
        }

        imageSwitcher.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (stopped) {
                    stopped = false
                    handler.post(runnable)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(runnable)
                stopped = true
            }
        })

        handler.post(runnable)
    }

    fun makeView(): ImageView {
        val imageView = ImageView(mContex)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // -1 is MATCH_PARENT for both width and height.
        imageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        return imageView
    }
}
