package com.milavo.android.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableVerticalLinearLayoutManager extends LinearLayoutManager {
    protected NonScrollableVerticalLinearLayoutManager() {
        super(null);
    }

    /**
     * Always answers false, whatever LinearLayoutManager would return for canScrollVertically().
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
