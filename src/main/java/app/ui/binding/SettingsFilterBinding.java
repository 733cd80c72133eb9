/*
 * Abstract data-binding base holding an action bar, a SettingsFilter and three switch views, plus
 * a SettingsViewModel slot. Concrete subclasses fill that slot through setModel, and no inflate
 * helpers are declared here.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.settings.SettingsViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;
import com.milavo.android.ui.views.SettingsSwitchView;

public abstract class SettingsFilterBinding extends ViewDataBinding {
  public final CustomActionBarView actionBar;

  public final SettingsFilter filter;

  public final SettingsSwitchView firstSwitch;

  public final SettingsSwitchView secondSwitch;

  public final SettingsSwitchView thirdSwitch;

  /**
   * Nothing in this class assigns it; storing it and any rebind belong to the subclass's setModel.
   */
  public SettingsViewModel mModel;

  public SettingsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBarView actionBar, SettingsFilter filter, SettingsSwitchView firstSwitch,
      SettingsSwitchView secondSwitch, SettingsSwitchView thirdSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.filter = filter;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }

  public abstract void setModel(SettingsViewModel model);
}
