/*
 * Minimal list item with no data of its own, returning whatever layout id it was constructed with
 * for display.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;

public class JustViewRow extends BaseObservable implements ListItem {

    private final int layout;

    public JustViewRow(int layout) {
        this.layout = layout;
    }

    @Override
    public int layoutId() {
        return layout;
    }
}
