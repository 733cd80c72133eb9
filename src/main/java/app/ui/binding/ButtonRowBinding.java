/*
 * Holds the views of a row layout with a label, a content frame and an action button, along with a
 * DefaultViewModel field, and inflates that layout through data binding. Both inflate overloads
 * end in inflateInternal with the button_row layout id, and the result is typed as
 * ButtonRowBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;
import app.viewmodel2.DefaultViewModel;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final CustomFontButton actionButton;

    public final FrameLayout contentFrame;

    public final CustomFontText labelText;

    /**
     * Nothing in this class assigns the model.
     */
    public DefaultViewModel model;

    public final LinearLayout rootLayout;

    public ButtonRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, CustomFontButton actionButton, FrameLayout contentFrame, CustomFontText labelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = linearLayout;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.labelText = labelText;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes attachToRoot and the binding component to the data binding library unchanged.
        return ViewDataBinding.<ButtonRowBinding>inflateInternal(inflater, ResourceIdsPrimary.button_row, root, attachToRoot, bindingComponent);
    }
}
