/*
 * Placeholder row for the my_coupons_iddaa_placeholder layout. It keeps the tab type it was built
 * for and gives the constant "Status" label whatever that tab is.
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class MyCouponsIddaaPlaceholderRow implements ListItem {

    private final String tabType;

    public MyCouponsIddaaPlaceholderRow(String tabType) {
        this.tabType = tabType;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_iddaa_placeholder;
    }

    public String getStateText() {
        return "Status";
    }
}
