/*
 * An image view that adds a custom "live" drawable state, so state-list drawables can switch
 * appearance while live is true. setLive stores the flag and refreshes the drawable state.
 * onCreateDrawableState then merges the state in.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.IdResources;

public class CustomIconButton extends AppCompatImageView {

    public boolean live = false;

    public CustomIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * State set merged into the drawable state while live is true.
     */
    public static final int[] LIVE_STATE_SET = {IdResources.stateLive};

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);
        // One extra slot is reserved so that mergeDrawableStates has room for the single live
        // state.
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


    /**
     * refreshDrawableState makes the view rebuild its state, so a change shows at once.
     */
    public void setLive(boolean isLive) {
        live = isLive;
        refreshDrawableState();
    }

}
