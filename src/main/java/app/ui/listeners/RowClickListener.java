package app.ui.listeners;

import android.view.View;

import app.list.ListItem;

/**
 * Click on a list row, with the row's item and its position in the adapter.
 */
public interface RowClickListener {
    void onRowClick(View view, ListItem item, int position);
}
