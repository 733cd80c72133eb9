/*
 * Shows caller-supplied fragments as ViewPager pages, with tab titles from a second list matched
 * by index. The adapter keeps the two lists it is given rather than copying them, and getItem and
 * getPageTitle both read the same position.
 */
package com.milavo.android.ui.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Vector;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages in display order; page n is fragments.get(n).
         */
        private final Vector<Fragment> fragments;
        private final ArrayList<String> titles;

        public FragmentTabPagerAdapter(FragmentManager fm,
                                       Vector<Fragment>
                                               fragments, ArrayList<String> titles) {

            // 1: only the current fragment is resumed
            super(fm, 1);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count comes from fragments only. If titles is shorter, getPageTitle throws
            // IndexOutOfBoundsException for the extra indices.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Index-matched with fragments, so title 0 labels the page at fragment 0.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
