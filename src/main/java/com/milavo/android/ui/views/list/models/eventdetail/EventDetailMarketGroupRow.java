/*
 * A market group header in the event detail list, holding a title, a group id and a changeable
 * expanded flag for the item_row_event_detail_group layout.
 */
package com.milavo.android.ui.views.list.models.eventdetail;

import app.list.ListItem;

import androidx.databinding.BaseObservable;

import app.resources3.ResourceIdsPrimary;

public class EventDetailMarketGroupRow extends BaseObservable implements ListItem {

    private final String title;
    private final int groupId;
    private boolean isExpanded;

    public EventDetailMarketGroupRow(String title, boolean isExpanded, int groupId) {
        this.title = title;
        this.groupId = groupId;
        this.isExpanded = isExpanded;
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_event_detail_group;
    }

    public String getGroupName() {
        return title;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        // Changes only the field and does not call notifyPropertyChanged, so bound views show the
        // new state when the row is rebound.
        isExpanded = expanded;
    }
}
