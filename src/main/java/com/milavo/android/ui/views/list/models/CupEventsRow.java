/*
 * A stateless list row that supplies only the cup events layout and carries no data to bind.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public final class CupEventsRow implements ListItem {
    public static final int $stable = 0;

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.CUP_EVENTS_LAYOUT;
    }
}
