/*
 * Placeholder row for the soccer-pool layout whose label depends on the tab. It gives "Qazanc"
 * when tabType is "WON" or ends with "MIXED", and "Durum" otherwise; for example, "ALL_MIXED"
 * gives "Qazanc" and "LOST" gives "Durum".
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class MyCouponsWelbeZoPlaceholderRow implements ListItem {

    private final String tabType;

    public MyCouponsWelbeZoPlaceholderRow(String tabType) {
        this.tabType = tabType;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_soccer_pool_mixed_won_placeholder;
    }

    public String getStateText() {
        return (!tabType.equals("WON") && !tabType.endsWith("MIXED")) ? "Durum" : "Qazanc";
    }
}
