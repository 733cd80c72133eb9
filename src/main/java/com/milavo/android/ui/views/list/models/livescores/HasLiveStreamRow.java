/*
 * A list item with no data that only supplies the live_item_live_stream_row layout id, so a list
 * can show that layout here.
 */
package com.milavo.android.ui.views.list.models.livescores;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class HasLiveStreamRow implements ListItem {

    public HasLiveStreamRow () {
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_item_live_stream_row;
    }
}
