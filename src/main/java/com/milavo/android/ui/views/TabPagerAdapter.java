package com.milavo.android.ui.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Fragments and titles are matched by index. titles needs at least as many entries as fragments,
 * or getPageTitle fails for the higher positions.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList titles;
    public final Vector fragments;

    public TabPagerAdapter(FragmentManager fm, Vector fragments, ArrayList titles) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);

        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments only.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
