package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.settings.SettingsViewModel;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsIconSwitchView;

/**
 * Abstract holder for the settings screen views. Subclasses supply the views and implement
 * setModel.
 */
public abstract class SettingsBinding3 extends ViewDataBinding {
    public final CustomActionBarView actionBar;
    public final SettingsFilter filter;
    /**
     * Not final, unlike the views, and left for setModel to assign.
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
     * Argument order is fixed: filter, action bar, then switches one through nine in that order.
     * Swapping two switch arguments still compiles but binds the wrong views. No argument is
     * null-checked.
     */
    public SettingsBinding3(Object bindingComponent, View view, int localFieldCount, SettingsFilter settingsFilter, CustomActionBarView customActionBarView, SettingsIconSwitchView settingsIconSwitchView, SettingsIconSwitchView settingsIconSwitchView2, SettingsIconSwitchView settingsIconSwitchView3, SettingsIconSwitchView settingsIconSwitchView4, SettingsIconSwitchView settingsIconSwitchView5, SettingsIconSwitchView settingsIconSwitchView6, SettingsIconSwitchView settingsIconSwitchView7, SettingsIconSwitchView settingsIconSwitchView8, SettingsIconSwitchView settingsIconSwitchView9) {
        super(bindingComponent, view, localFieldCount);
        this.filter = settingsFilter;
        this.actionBar = customActionBarView;
        this.switchOne = settingsIconSwitchView;
        this.switchTwo = settingsIconSwitchView2;
        this.switchThree = settingsIconSwitchView3;
        this.switchFour = settingsIconSwitchView4;
        this.switchFive = settingsIconSwitchView5;
        this.switchSix = settingsIconSwitchView6;
        this.switchSeven = settingsIconSwitchView7;
        this.switchEight = settingsIconSwitchView8;
        this.switchNine = settingsIconSwitchView9;
    }
}
