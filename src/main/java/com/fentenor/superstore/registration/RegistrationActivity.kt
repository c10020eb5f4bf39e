/*
 * Hosts the registration pages in a ViewPager2 filled by RegistrationSlidePagerAdapter, with tabs
 * paired to it. Swiping and tab touches are turned off, so only code moves between pages. onCreate
 * stores the pager in the companion so page fragments can read and set its current item, and
 * onDestroy clears it.
 */
package com.fentenor.superstore.registration

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentenor.superstore.R

class RegistrationActivity : AppCompatActivity() {


    companion object{
        private var mViewPager: ViewPager2? = null

        /**
         * Throws until onCreate has stored a pager, and again once onDestroy has cleared it.
         */
        val viewPager : ViewPager2 get() = mViewPager ?: throw UninitializedPropertyAccessException("mViewPager")
        fun finishAct() {}
    }


    val viewPager : ViewPager2 get() = RegistrationActivity.viewPager

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pager only if it belongs to this activity, so a newer instance that has
        // already stored its own pager keeps it.
        if (mViewPager?.context === this) mViewPager = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)


        val sectionsPagerAdapter = RegistrationSlidePagerAdapter(this)
        findViewById<ViewPager2>(R.id.viewPager2).adapter = sectionsPagerAdapter
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false

        mViewPager = findViewById<ViewPager2>(R.id.viewPager2)

        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        val viewPager: ViewPager2 = findViewById(R.id.viewPager2)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->

        }.attach()

        //disable touch on tabs
        val tabs: LinearLayout = this.findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as LinearLayout
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i)
            // Returning true consumes every touch, so tapping a tab never changes the page.
            tab.setOnTouchListener { v, event -> true }
        }

    }
}
