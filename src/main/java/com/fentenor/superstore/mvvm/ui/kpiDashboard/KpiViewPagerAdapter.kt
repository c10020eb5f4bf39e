/*
 * Serves a fixed list of fragments to a ViewPager2, with tab titles kept in a parallel list
 * aligned by index.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class KpiViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = ArrayList<Fragment>()
    private val fragmentTitles = ArrayList<String>()

    /**
     * Add every page before the adapter is attached, since nothing here notifies it of new items.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        fragmentTitles.add(title)
    }

    fun getTitle(position: Int): String {
        return fragmentTitles[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance instead of building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
