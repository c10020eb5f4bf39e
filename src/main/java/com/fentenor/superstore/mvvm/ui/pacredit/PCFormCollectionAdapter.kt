/*
 * Supplies a ViewPager2 with three pages, each a PacreditLoanFormPagerFragment built for its page
 * position.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import timber.log.Timber

private const val NUM_PAGES = 3

class PCFormCollectionAdapter(parentFragment: Fragment): FragmentStateAdapter(parentFragment
) {

    override fun getItemCount(): Int = NUM_PAGES
    /**
     * Each call builds a new instance, because FragmentStateAdapter requests a fresh fragment
     * whenever it needs a page.
     */
    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        Timber.d("createFragment : $position")
            val fragment = PacreditLoanFormPagerFragment.newInstance(position)

        return fragment
    }



}
