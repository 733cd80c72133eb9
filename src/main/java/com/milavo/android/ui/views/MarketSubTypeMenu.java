/*
 * Tab strip listing the sub-groups of one market group, backed by the tab layout in
 * TabLayoutBinding. setData picks the group, falling back to the manager's default for the current
 * sport type and betting phase, then copies and sorts its sub-groups. setupTabLayout then rebuilds
 * tabItems and hands them to the tab layout. The chosen sub-group id is written to the shared
 * manager filters both while tabs are built and when a tab is selected. The optional listener
 * hears only user-driven selections, because selectTab raises selectingTab around programmatic
 * ones.
 */
package com.milavo.android.ui.views;

import app.ui.binding.TabLayoutBinding;
import app.velderio.tabs.MarketSubGroupTabItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.models.ConfigMarketGroup;
import com.milavo.android.models.ConfigMarketSubGroup;
import com.milavo.android.ui.views.tablayout.base.TabItem;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Tab strip for the sub-groups of one market group. The chosen sub-group id is written to the
 * shared VeldeRioManager filters.
 */
public class MarketSubTypeMenu extends RelativeLayout {

    /**
     * Event count from the manager for the current sport type and betting phase; when it is 0,
     * populateTabs stops after the first accepted sub-group.
     */
    public int maxTabCount = 0;
    public ConfigMarketGroup marketGroup;
    public ArrayList subGroups;
    public ArrayList tabItems;
    public VeldeRioManager manager;
    /**
     * True only while selectTab selects a tab in code, letting onTabSelected skip the external
     * listener.
     */
    public boolean selectingTab = false;
    public TabLayoutBinding binding;
    public OnSubGroupTabSelectedListener subGroupTabListener;
    /**
     * -1 until a tab has been selected; onTabUnselected compares positions against it.
     */
    public int selectedTab = -1;

    public MarketSubTypeMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public ArrayList<TabItem> getTabItems() {
        return tabItems;
    }

    public final void populateTabs(boolean isLive) {
        for (int i = 0; i < subGroups.size(); i++) {
            ConfigMarketSubGroup subGroup = (ConfigMarketSubGroup) subGroups.get(i);

            // Sub-groups with no markets, or whose markets fail the config check for the given
            // phase, get no tab.
            if (subGroup.getMarkets() == null ||
                    !manager.getConfig().validateSubGroup(subGroup.getMarkets(), isLive)) {
                continue;
            }

            // The first accepted sub-group becomes the selected sub-group id in the filters, so a
            // default selection exists before any tab is tapped.
            if (tabItems.size() == 0) {
                manager.getFilters().setSelectedConfigMarketSubGroupId(subGroup.getId());
            }

            MarketSubGroupTabItem item = new MarketSubGroupTabItem(subGroup, marketGroup.isLive);
            tabItems.add(item);

            // Example: with maxTabCount 0 and sub-groups A (invalid), B and C (valid), only B gets
            // a tab.
            if (maxTabCount == 0) {
                break;
            }
        }
    }

    public final void buildTabItems() {
        // Cleared first so that a rebuild through setupTabLayout does not append to the previous
        // items.
        tabItems.clear();

        // A betting phase of 1 counts as live; this flag picks which validation populateTabs
        // applies.
        boolean isLive = manager.getFilters().bettingPhase == 1;
        populateTabs(isLive);

        if (tabItems.isEmpty() && isLive) { // try prematch
            populateTabs(false);
        }
    }

    public final void initViews(Context context) {
        binding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        tabItems = new ArrayList();

        manager = VeldeRioManager.getInstance();
    }

    public void selectFirstTab() {
        if (tabItems != null && !tabItems.isEmpty())
            selectTab(0);
    }

    public void selectTab(int index) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);

        // getTabAt returns null for an index outside the tabs, so an out-of-range selection does
        // nothing.
        if (tab == null)
            return;

        // onTabSelected runs during select(), so the flag must be set before that call and cleared
        // after it for the listener suppression to take effect.
        selectingTab = true;
        tab.select();

        binding.tabLayout.updateTabSelection(index, true);

        selectingTab = false;
    }

    public final void sortSubGroups() {
        // Orders by priority ascending, then by id; for example, (priority 2, id 5) and (priority
        // 2, id 3) sort as id 3 then id 5.
        Collections.sort(subGroups, (Comparator<ConfigMarketSubGroup>) (x, y) -> {
            int diff = Integer.compare(x.getPriority(), y.getPriority());
            if (diff != 0)
                return diff;

            return Integer.compare(x.getId(), y.getId());
        });
    }

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectedTab = tab.getPosition();

            // The tag is cast to ConfigMarketSubGroup; a tab without a tag updates selectedTab but
            // leaves the filter unchanged.
            if (tab.getTag() != null) {
                ConfigMarketSubGroup subGroup = (ConfigMarketSubGroup) tab.getTag();
                manager.getFilters().setSelectedConfigMarketSubGroupId(subGroup.getId());
            }

            // Every other tab is marked unselected, so only the tab at tab.getPosition() keeps the selected
            // look.
            int count = binding.tabLayout.getActualTabCount();
            for (int i = 0; i < count; i++) {
                binding.tabLayout.updateTabSelection(i, i == tab.getPosition());
            }

            if (subGroupTabListener != null && !selectingTab) {
                subGroupTabListener.onSubGroupTabSelected(tab.getPosition());
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            selectedTab = tab.getPosition();
            binding.tabLayout.updateTabSelection(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

            if (tab.getPosition() == selectedTab) {
                return;
            }

            binding.tabLayout.updateTabSelection(tab.getPosition(), false);
        }
    };

    public final void setupTabLayout() {
        if (binding.tabLayout == null) {
            return;
        }

        // Existing tabs are removed before the rebuild, so the layout ends up holding only the new
        // items.
        binding.tabLayout.removeAllTabs();

        buildTabItems();

        binding.tabLayout.setTabItems(tabItems);

        binding.tabLayout.refreshTabs();

        binding.tabLayout.setOnTabSelectedListener(tabSelectedListener);
    }

    public void setData(ConfigMarketGroup selectedMarketGroup) {
        ArrayList sGroups = null;

        // Without a config nothing changes, neither subGroups nor the tabs.
        if (manager.getConfig() != null) {
            maxTabCount = manager.getEventCountResponse().getCount(manager.getFilters().sportType, manager.getFilters().bettingPhase);

            marketGroup = selectedMarketGroup;
            // A null argument falls back to the default market group for the current sport type
            // and betting phase.
            if (marketGroup == null) {
                marketGroup = manager.getConfig().getDefaultMarketGroup(manager.getFilters().sportType,
                        manager.getFilters().bettingPhase);
            }

            if (marketGroup.subGroups != null) {
                // A separate list is built so that sortSubGroups reorders this copy and not
                // marketGroup.subGroups.
                ArrayList rawList = new ArrayList(marketGroup.subGroups);

                sGroups = new ArrayList();
                sGroups.addAll(rawList);
            }

            // set selected market group
            manager.getFilters().setSelectedMarketGroup(marketGroup.id);

            subGroups = sGroups;

            // When the group has no sub-groups, subGroups is null and the tabs from the previous
            // setData stay in the layout.
            if (subGroups != null) {
                sortSubGroups();

                setupTabLayout();
            }
        }
    }

    public void setupViewPager(ViewPager viewPager) {
        // With no tab items the pager is not linked.
        if (tabItems == null || tabItems.isEmpty()) {
            return;
        }

        binding.tabLayout.setupViewPager(viewPager);
        // Tab 0 is drawn as selected right after the pager is linked.
        binding.tabLayout.updateTabSelection(0, true);
    }

    public void setOnSubGroupTabSelected(OnSubGroupTabSelectedListener subGroupTabListener) {
        this.subGroupTabListener = subGroupTabListener;
    }

    public interface OnSubGroupTabSelectedListener {
        void onSubGroupTabSelected(int position);
    }
}
