/*
 * Contract for a tab entry: its view, title binding, selection styling and tag.
 */
package com.milavo.android.ui.views.tablayout.base;

import android.view.View;

public interface TabItem {
    String getTitle();

    void setSelected(boolean isSelected, View view);

    void bindTitle(View view,String title);

    Object getTag();

    View getView();
}
