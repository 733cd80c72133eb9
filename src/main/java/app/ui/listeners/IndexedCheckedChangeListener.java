/*
 * Adapts a CompoundButton check-state listener into a callback that also gets the index fixed at
 * construction, so one callback can serve many buttons and tell them apart.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

/**
 * Forwards onCheckedChanged events to a callback with its index.
 */
public final class IndexedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * position is the listener's stored index, passed alongside the button and its new checked
     * state.
     */
    public interface CheckedCallback {
        void onIndexChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    public final CheckedCallback callback;
    public final int index;

    public IndexedCheckedChangeListener(CheckedCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onIndexChecked(index, buttonView, isChecked);
    }
}
