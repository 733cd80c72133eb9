/*
 * Turns the argument-less toggle event of a SettingsSwitchView into a callback that gets the index
 * fixed at construction, so one ToggleCallback can tell which item changed.
 */
package app.ui.listeners;

import com.milavo.android.ui.views.SettingsSwitchView;

public final class IndexedToggleListener implements SettingsSwitchView.OnCheckedChangeListener {

    public interface ToggleCallback {
        void onItemToggled(int position);
    }

    public final ToggleCallback callback;
    public final int index;

    public IndexedToggleListener(ToggleCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    /**
     * The event carries no checked state, so the callback learns only which position toggled.
     */
    @Override
    public void onCheckedChanged() {
        callback.onItemToggled(index);
    }
}
