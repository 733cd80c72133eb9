package com.milavo.android.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableHorizontalLinearLayoutManager extends LinearLayoutManager {
    protected NonScrollableHorizontalLinearLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    /**
     * Always answers false, whatever LinearLayoutManager would return for canScrollHorizontally().
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
