/*
 * Holds the items, pager, starting tab index and listener for one tab layout setup; the values are
 * fixed at construction and the list is kept by reference, not copied.
 */
package com.milavo.android.ui.views.tablayout.base;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import tabs.TabSelectedListener;

public class TabLayoutConfig {
    public final ArrayList tabItems;
    public final ViewPager pager;
    public final int initialTab;
    public final TabSelectedListener listener;

    /**
     * None of the arguments are checked, so null items or pager pass through unchanged.
     */
    public TabLayoutConfig(ArrayList tabItems,final ViewPager pager,final int initialTab,final TabSelectedListener listener) {
        this.tabItems = tabItems;
        this.pager = pager;
        this.initialTab = initialTab;
        this.listener = listener;
    }

    public TabSelectedListener getTabListener() {
        return listener;
    }

    public ViewPager getPager() {
        return pager;
    }

    public int getInitialTab() {
        return initialTab;
    }

    public ArrayList getTabItems() {
        return tabItems;
    }
}
