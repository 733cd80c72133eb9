/*
 * Abstract data-binding base for a settings screen. It holds a SettingsFilter, an action bar and
 * nine SettingsIconSwitchView fields, all assigned once in the constructor, plus a mutable model
 * field. Subclasses supply setModel and the ViewDataBinding binding methods.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.settings.SettingsViewModel;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsIconSwitchView;

public abstract class SettingsBinding3 extends ViewDataBinding {
    public final CustomActionBarView actionBar;
    public final SettingsFilter filter;
    /**
     * Neither final nor set here; a subclass's setModel decides how it is stored.
     */
    public SettingsViewModel model;
    public final SettingsIconSwitchView switchEight;
    public final SettingsIconSwitchView switchFive;
    public final SettingsIconSwitchView switchFour;
    public final SettingsIconSwitchView switchNine;
    public final SettingsIconSwitchView switchOne;
    public final SettingsIconSwitchView switchSeven;
    public final SettingsIconSwitchView switchSix;
    public final SettingsIconSwitchView switchThree;
    public final SettingsIconSwitchView switchTwo;

    public abstract void setModel(SettingsViewModel settingsViewModel);

    /**
     * The switch arguments go in order, one to nine, into the matching fields. localFieldCount is
     * passed unchanged to ViewDataBinding.
     */
    public SettingsBinding3(Object bindingComponent, View view, int localFieldCount, SettingsFilter settingsFilter, CustomActionBarView customActionBarView, SettingsIconSwitchView switchOne, SettingsIconSwitchView switchTwo, SettingsIconSwitchView switchThree, SettingsIconSwitchView switchFour, SettingsIconSwitchView switchFive, SettingsIconSwitchView switchSix, SettingsIconSwitchView switchSeven, SettingsIconSwitchView switchEight, SettingsIconSwitchView switchNine) {
        super(bindingComponent, view, localFieldCount);
        this.filter = settingsFilter;
        this.actionBar = customActionBarView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.switchEight = switchEight;
        this.switchNine = switchNine;
    }
}
