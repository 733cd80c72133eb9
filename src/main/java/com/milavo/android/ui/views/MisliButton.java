/*
 * AppCompatButton that adds a custom live drawable state while live is true, so state-list
 * backgrounds and text colors can style live items differently.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.resources3.IdResources;

public class MisliButton extends androidx.appcompat.widget.AppCompatButton {

    public boolean live = false;

    public MisliButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int[] LIVE_STATE_SET = { IdResources.stateLive };

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);

        // One extra slot is reserved for the live state merged in below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (live) {
            mergeDrawableStates(drawableState, LIVE_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
    }

    public void setLive(boolean live) {
        this.live = live;
        // Refreshing makes the framework call onCreateDrawableState again, so the new live value
        // shows at once.
        refreshDrawableState();
    }
}
