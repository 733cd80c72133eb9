/*
 * Tab bar that shows TabItem custom views like BaseTabLayout but keeps no selection logic of its
 * own: callers add listeners directly and drive item styling through updateTabSelection. Tabs come
 * from refreshTabs over the item list, or from setupViewPager, which lets the pager create tabs,
 * then overlays item views, titles and tags and stores the strip used by onMeasure. setTabItems
 * must come first, since every path returns early on a null or empty list.
 */
package com.milavo.android.ui.views.tablayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MBaseTabLayout extends TabLayout {
    private ArrayList<TabItem> tabItems;
    private boolean hasViewPager;
    private OnTabSelectedListener tabListener;
    private ViewGroup tabStrip;

    public MBaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Checked against the real tab count, since getTabCount without a pager reports items even
     * when no tab was added.
     */
    public void updateTabSelection(final int index, final boolean isSelected) {
        if(tabItems == null || tabItems.isEmpty()) return;
        if(index < 0 || index >= tabItems.size()) return;
        if(index >= getActualTabCount()) return;

        final TabItem tabItem = tabItems.get(index);

        TabLayout.Tab tab = getTabAt(index);

        if(tab == null) return;

        View view = tab.getCustomView();

        if(tabItem == null || view == null) return;

        // Only this one item is restyled; the caller must unselect the previous tab itself.
        tabItem.setSelected(isSelected, view);
    }





    /**
     * Adds one tab per non-null item and view after any tabs already present, without clearing
     * them.
     */
    public void refreshTabs() {
        if(tabItems == null || tabItems.isEmpty()) return;

        final int tabCount = getTabCount();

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
    }

    // Number of tabs actually added to the layout, regardless of the configured items
    public int getActualTabCount() {
        try {
            return super.getTabCount();
        } catch (final Exception e) {
            return 0;
        }
    }

    @Override
    public int getTabCount() {
        if (hasViewPager)
            return super.getTabCount();

        // Without a pager this is the item count, 0 for a null or empty list.
        return tabItems != null && tabItems.size() > 0 ? tabItems.size() : 0;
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

    private void bindPagerTitles(final ViewPager viewPager) {
        if(tabItems == null || tabItems.isEmpty()) return;

        // The first child is kept as the tab strip; onMeasure then fits the layout's height to it.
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

            // Pager titles replace the item title when the adapter returns one.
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
    }

    @Override
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(listener);
    }

    public void setTabItems(final ArrayList<TabItem> tabItems) {
        this.tabItems = tabItems;
    }

    public void setupViewPager(final ViewPager viewPager) {
        // The flag must be set first so getTabCount in bindPagerTitles counts the pager's tabs.
        hasViewPager = viewPager != null;
        setupWithViewPager(viewPager);
        bindPagerTitles(viewPager);
    }
}
