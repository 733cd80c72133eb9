/*
 * Holds the five settings menu buttons and the action bar of a settings layout as final fields,
 * for a concrete binding subclass to fill. It has no variables and no inflate helpers. The
 * constructor only passes the binding component, root and observed slot count to ViewDataBinding
 * and stores the six views.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsMenuButtonView;

public abstract class SettingsMenuBarBinding extends ViewDataBinding {
    public final CustomActionBarView actionBar;
    public final SettingsMenuButtonView settingsButtonFifth;
    public final SettingsMenuButtonView settingsButtonFirst;
    public final SettingsMenuButtonView settingsButtonFourth;
    public final SettingsMenuButtonView settingsButtonSecond;
    public final SettingsMenuButtonView settingsButtonThird;

    /**
     * The buttons arrive first to fifth and the action bar last. This differs from the field
     * order, so subclasses must follow the parameter order.
     */
    public SettingsMenuBarBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingsMenuButtonView settingsButtonFirst2, SettingsMenuButtonView settingsButtonSecond2, SettingsMenuButtonView settingsButtonThird2, SettingsMenuButtonView settingsButtonFourth2, SettingsMenuButtonView settingsButtonFifth2, CustomActionBarView actionBar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsButtonFirst = settingsButtonFirst2;
        this.settingsButtonSecond = settingsButtonSecond2;
        this.settingsButtonThird = settingsButtonThird2;
        this.settingsButtonFourth = settingsButtonFourth2;
        this.settingsButtonFifth = settingsButtonFifth2;
        this.actionBar = actionBar2;
    }
}
