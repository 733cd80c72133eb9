/*
 * Holds the action bar and title text views of a layout. It passes the binding component, root and
 * local field count up to ViewDataBinding and keeps the two views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ContractViewModel;

import com.milavo.android.ui.views.CustomActionBarViewV4;

public abstract class ActionBarBinding10 extends ViewDataBinding {

    public final CustomActionBarViewV4 actionBar;

    public final TextView titleText;

    public ContractViewModel viewModel;

    /**
     * Stores the views exactly as the caller passes them; none is looked up or checked for null
     * here.
     */
    public ActionBarBinding10(Object _bindingComponent, View _root, int _localFieldCount, CustomActionBarViewV4 actionBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
    }

}
