/*
 * List row model with no data; it only names the layout for the help row.
 */
package com.milavo.android.ui.views.list.models.virtual;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class VirtualHelpRow implements ListItem {
    @Override
    public int layoutId() {
        return ResourceIdsPrimary.virtualHelpRow;
    }
}
