/*
 * A stateless row that only selects the standing legend info layout and carries no data.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class StandingLegendsInfoRow implements ListItem {
    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_standing_legend_info;
    }
}
