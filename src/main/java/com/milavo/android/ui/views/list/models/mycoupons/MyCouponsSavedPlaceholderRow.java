/*
 * A list item with no data that only supplies the my_coupons_saved_placeholder layout id, so a
 * list can show that placeholder.
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class MyCouponsSavedPlaceholderRow implements ListItem {

    public MyCouponsSavedPlaceholderRow() {
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_saved_placeholder;
    }
}
