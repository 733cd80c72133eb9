package com.milavo.android.ui.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Fragments and titles are matched by index. titles needs at least as many entries as fragments,
 * or f fails for the higher positions.
 */
public class TabPagerAdapter extends z_2 {
    public final ArrayList titles;
    public final Vector fragments;

    public TabPagerAdapter(FragmentManager fm, Vector fragments, ArrayList titles) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);

        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment t(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int d() {
        // The page count follows fragments only.
        return this.fragments.size();
    }

    @Override
    public CharSequence f(int position) {
        return (CharSequence) titles.get(position);
    }
}
