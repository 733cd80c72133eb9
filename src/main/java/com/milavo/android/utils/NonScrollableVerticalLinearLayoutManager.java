package com.milavo.android.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableVerticalLinearLayoutManager extends LinearLayoutManager {
    protected NonScrollableVerticalLinearLayoutManager() {
        super(null);
    }

    /**
     * Always answers false, whatever LinearLayoutManager would return for q().
     */
    @Override
    public boolean q() {
        return false;
    }
}
