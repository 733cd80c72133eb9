/*
 * A single internal listener turns each tab selection into setTabSelection, which restyles every
 * item's view and moves the pager, and then passes the tab's tag to the external
 * TabSelectedListener. Items must be set with setTabItems before setupTabs or setupViewPager, and
 * hasViewPager decides whether getTabCount counts real tabs or items. bindPagerTitles also keeps
 * the tab strip so onMeasure can fit the layout's height to it.
 */
package com.milavo.android.ui.views.tablayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import tabs.TabSelectedListener;

/**
 * TabLayout whose tabs use custom views from TabItem items. The tabs are built from the item list
 * or laid over tabs created by a ViewPager. Tab i is always paired with item i.
 */
public class BaseTabLayout extends TabLayout {
    private ArrayList<TabItem> tabItems;
    private TabSelectedListener tabListener;
    private ViewPager viewPager;
    private ViewGroup tabStrip;
    private boolean hasViewPager;
    /**
     * When false, tapping the already selected tab does nothing.
     */
    private boolean hasReselectedEnabled = false;


    /**
     * Exceptions thrown by the external listener are logged and swallowed, so one failing callback
     * does not stop tab switching.
     */
    private final TabLayout.OnTabSelectedListener selectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if(tab == null) return;

            // Restyling runs before the external callback, so the listener is called after the
            // item views already show the new selection.
            setTabSelection(tab.getPosition());

            if(tabListener == null || tab.getTag() == null) return;

            try {
                tabListener.onTabSelected(tab.getTag());
            } catch (Exception e) {
                Log.w("BaseTabLayout", "Error in onTabSelected: " + e.getMessage());
            }
        }

        @Override public void onTabUnselected(final TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(final TabLayout.Tab tab) {
            if(!hasReselectedEnabled || tab == null) return;

            setTabSelection(tab.getPosition());

            if(tabListener == null || tab.getTag() == null) return;

            try {
                tabListener.onTabSelected(tab.getTag());
            } catch (Exception e) {
                Log.w("BaseTabLayout", "Error in onTabReselected: " + e.getMessage());
            }
        }
    };


    public BaseTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupTabs() {
        if(tabItems == null || tabItems.isEmpty()) return;

        final int tabCount = getTabCount();

        // Without a pager getTabCount returns the item count even before any tab exists, so it
        // bounds this loop; for example three items build three tabs.
        for (int id = 0; id < tabCount; id++) {
            if(id >= tabItems.size() || id < 0) continue;

            final TabItem tabItem = tabItems.get(id);

            if(tabItem == null) continue;

            final View view = tabItem.getView();

            if(view == null) continue;

            tabItem.bindTitle(view, tabItem.getTitle());

            addTab(
                    newTab()
                            .setCustomView(view)
                            .setTag(tabItem.getTag())
            );
        }

        addOnTabSelectedListener(selectedListener);
    }

    /**
     * Replaces the items and their tabs; existing tabs are removed first and, as on the first
     * build, the rebuild reports no selection. A null list is ignored.
     */
    public void updateTabItems(final ArrayList array) {
        if(array == null) return;

        tabItems = array;
        // The listener is detached while the tabs are cleared and rebuilt, and setupTabs attaches
        // it again at its end.
        removeOnTabSelectedListener(selectedListener);
        removeAllTabs();
        setupTabs();
    }

    /**
     * Meant to run after setupWithViewPager has created the tabs, as setupViewPager does; pager
     * titles override the item's own title, and the item's tag is set only when not null.
     */
    public final void bindPagerTitles(final ViewPager viewPager) {
        if(tabItems == null || tabItems.isEmpty()) return;

        // The first child is taken as the strip that holds the tab views; keeping it lets
        // onMeasure fit the height to it.
        tabStrip = (ViewGroup)getChildAt(0);

        if(tabStrip == null) return;

        // Let the tab strip size itself to the custom tab views
        tabStrip.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final int tabCount = getTabCount();

        for (int id = 0; id < tabCount; id++) {
            if(id >= tabItems.size() || id < 0) continue;

            final TabLayout.Tab tab = getTabAt(id);

            if(tab == null) continue;

            final TabItem tabItem = tabItems.get(id);

            if(tabItem == null) continue;

            final View view = tabItem.getView();

            if(view == null) continue;

            if(viewPager.getAdapter() != null) {
                final CharSequence title = viewPager.getAdapter().getPageTitle(id);

                if (title != null)
                    tabItem.bindTitle(view, title.toString());
            }

            if(tabItem.getTag() != null) {
                tab.setTag(tabItem.getTag());
            }

            tab.setCustomView(view);
        }

        addOnTabSelectedListener(selectedListener);
    }

    @Override
    public int getTabCount() {
        // With a pager the count reflects real tabs; without one it is the item count, for example
        // 0 for a null or empty list.
        if (hasViewPager)
            return super.getTabCount();

        return tabItems == null || tabItems.isEmpty() ? 0 : tabItems.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(tabStrip == null) return;

        setMeasuredDimension(
                getMeasuredWidth(),
                tabStrip.getMeasuredHeight()
        );
    }

    public void setHasReselectedEnabled(boolean hasReselectedEnabled) {
        this.hasReselectedEnabled = hasReselectedEnabled;
    }

    /**
     * Out-of-range positions are ignored; select() runs the internal listener once it is attached,
     * and on the current tab only when reselection is enabled.
     */
    public void setTab(final int id) {
        final int tabCount = getTabCount();

        if(id < 0 || id >= tabCount) return;

        final TabLayout.Tab tab = getTabAt(id);

        if(tab != null)
            tab.select();
    }

    public void setTabItems(final ArrayList<TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    public void setTabSelectedListener(final TabSelectedListener listener) {
        tabListener = listener;
    }





    public void setTabSelection(final int id) {
        // Leaves all views unchanged unless the item count equals getTabCount, for example when
        // pager tabs and items differ in number.
        if(tabItems == null || tabItems.isEmpty() || id < 0 || tabItems.size() != getTabCount()) return;

        final int tabCount = getTabCount();

        for (int index = 0; index < tabCount; index++) {
            if(index >= tabItems.size()) continue;

            final TabItem tabItem = tabItems.get(index);
            final TabLayout.Tab tab = getTabAt(index);

            if(tabItem == null || tab == null) continue;

            final View view = tab.getCustomView();

            if(view == null) continue;

            // Exactly the tab at id is marked selected and all others unselected; an id past the
            // end unselects every view.
            tabItem.setSelected(
                    index == id,
                    view
            );
        }

        // The pager is moved only when id is within the adapter's page count.
        if(viewPager != null && id >= 0 && id < viewPager.getAdapter().getCount())
            viewPager.setCurrentItem(id);
    }

    public void setupViewPager(final ViewPager pager) {
        // The flag and field are set before setupWithViewPager so getTabCount inside
        // bindPagerTitles counts the tabs the pager created.
        hasViewPager = pager != null;

        viewPager = pager;

        setupWithViewPager(pager);
        bindPagerTitles(pager);
    }
}
