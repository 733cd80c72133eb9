/*
 * A data-binding holder for a filter container, a custom action bar and a SettingsFilter. A
 * subclass supplies the SettingsViewModel through setViewModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;


import app.settings.SettingsViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;

public abstract class ActionBarFilterBinding extends ViewDataBinding {

    public final LinearLayout filterLayout;
    public final CustomActionBarView actionBar;
    public final SettingsFilter settingsFilter;
    public SettingsViewModel viewModel;

    public ActionBarFilterBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout linearLayout,
                                  CustomActionBarView settingsActionBar,
                                  SettingsFilter settingsFilter) {
        // The parameters linearLayout and settingsActionBar are stored in filterLayout and
        // actionBar. viewModel is not set here.
        super(bindingComponent, root, localFieldCount);
        this.filterLayout = linearLayout;
        this.actionBar = settingsActionBar;
        this.settingsFilter = settingsFilter;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
