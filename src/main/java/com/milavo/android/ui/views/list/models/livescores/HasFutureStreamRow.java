/*
 * A list item with no data whose only job is to supply the live_date_row layout for its position
 * in a list.
 */
package com.milavo.android.ui.views.list.models.livescores;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class HasFutureStreamRow implements ListItem {

    public HasFutureStreamRow () {
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_date_row;
    }
}
