/*
 * Holds direct references to the views of an action-bar layout for data binding: two included
 * bindings for drawer content and navigation, plus a settings filter and a custom action bar view,
 * all fixed at construction.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;

public abstract class ActionBarBinding7 extends ViewDataBinding {
    public final ScrollSpinnerBinding drawerContent;
    public final SearchFilterBinding navigation;
    public final SettingsFilter settingsFilter;
    public final CustomActionBarView actionBar;
    /**
     * The three leading arguments go unchanged to ViewDataBinding, and each view argument is
     * stored as given, so a null passed here stays null in its final field.
     */
    public ActionBarBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollSpinnerBinding drawerContent, SearchFilterBinding navigation, SettingsFilter settingsFilter, CustomActionBarView actionBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerContent = drawerContent;
        this.navigation = navigation;
        this.settingsFilter = settingsFilter;
        this.actionBar = actionBar;
    }
}
