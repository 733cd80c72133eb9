package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

/**
 * Row with no data. The adapter only needs its layout.
 */
public final class WorlCupRow implements ListItem {
    /**
     * Stability field.
     */
    public static final int $stable = 0;

    /**
     * Layout resource ID for the [WorlCupRow].
     *
     * @return The resource ID.
     */
    @Override
    public int layoutId() {
        return ResourceIdsPrimary.item_row_worldcup;
    }
}
