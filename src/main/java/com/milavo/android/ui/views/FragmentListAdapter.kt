/*
 * Supplies a ViewPager2 with pages from a fixed fragment list; a null list yields zero pages, and
 * createFragment then falls back to a blank Fragment.
 */
package com.milavo.android.ui.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(val fragments: ArrayList<Fragment>?, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = fragments?.size ?: 0

    override fun createFragment(position: Int): Fragment = fragments?.get(position) ?: Fragment()
}
