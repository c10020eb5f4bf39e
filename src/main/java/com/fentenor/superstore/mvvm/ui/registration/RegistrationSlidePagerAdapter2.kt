/*
 * Backs a ViewPager2 with three registration pages, each a Registration2PlaceholderFragment built
 * from its position.
 */
package com.fentenor.superstore.mvvm.ui.registration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import timber.log.Timber

class RegistrationSlidePagerAdapter2(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        Timber.d("createFragment : " + position)
        // The position is the page's only input.
        return Registration2PlaceholderFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        // Fixed count, so createFragment only sees positions 0, 1 and 2.
        return 3
    }
}
