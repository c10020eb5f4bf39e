package com.fentenor.superstore.registration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RegistrationSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * ViewPager2 calls createFragment only for positions 0 to 4, and each page gets a new
     * fragment.
     */
    override fun getItemCount(): Int = 5  // we will have 5 slides

    override fun createFragment(position: Int): Fragment {
        // Return a new placeholder fragment for each slide.
        return RegistrationPlaceholderFragment.newInstance(position)
    }
}
