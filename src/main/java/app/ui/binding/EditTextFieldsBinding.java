/*
 * Abstract binding for a layout with one edit field and two texts, carrying a ShareCouponDialog as
 * its view model. The views are fixed at construction, the viewModel field is never assigned in
 * this class, and setViewModel is left to a subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.dialog.ShareCouponDialog;

import com.milavo.android.ui.views.CustomFontEditText;
import com.milavo.android.ui.views.CustomFontText;

public abstract class EditTextFieldsBinding extends ViewDataBinding {

    public ShareCouponDialog viewModel;
    public final CustomFontEditText editText;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;

    public EditTextFieldsBinding(Object bindingComponent, View root, int localFieldCount,
                                 CustomFontEditText editText, CustomFontText titleText, CustomFontText subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ShareCouponDialog viewModel);
}
