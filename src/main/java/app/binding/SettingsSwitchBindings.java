/*
 * Reads and writes a settings switch view's checked state, description text and text style, and
 * installs its change listener. When an inverse callback exists, setOnClick wraps the listener so
 * that the caller's listener runs first and the callback then signals the change.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.milavo.android.ui.views.SettingsSwitchView;

public abstract class SettingsSwitchBindings {
    /**
     * Returns the view's current checked value, which data binding reads back after the change is
     * signalled.
     */
    public static boolean isChecked(SettingsSwitchView settingsSwitchView) {
        return settingsSwitchView.getChecked();
    }

    public static void setDescription(SettingsSwitchView settingsSwitchView, String description) {
        settingsSwitchView.getTxtDescription().setText(description);
    }

    public static void setTextStyle(SettingsSwitchView settingSwitch, String textStyle) {
        settingSwitch.setTextStyle(textStyle);
    }

    public static void setChecked(SettingsSwitchView settingsSwitchView, boolean isChecked) {
        settingsSwitchView.setChecked(isChecked);
    }

    public static void setOnClick(SettingsSwitchView settingsSwitchView, SettingsSwitchView.OnCheckedChangeListener listener,
            final InverseBindingListener callBack) {
        if (callBack == null) {
            settingsSwitchView.setOnCheckedChangeListener(listener);
        } else {
            settingsSwitchView.setOnCheckedChangeListener(
                () -> {
                    if (listener != null) {
                        listener.onCheckedChanged();
                    }

                    callBack.onChange();
                });
        }

    }

}
