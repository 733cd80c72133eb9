/*
 * Declares the view fields and the view-model slot that bindings of the buttons layout share, and
 * offers static entry points that inflate it. inflate calls getDefaultComponent and then passes a
 * null binding component down. inflateInternal inflates the buttons layout resource through
 * ViewDataBinding and casts the result, so that layout must produce a ButtonsBinding subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIdsPrimary;
import app.viewmodel2.DefaultViewModel;

import com.milavo.android.ui.views.CustomFontButton;

public abstract class ButtonsBinding extends ViewDataBinding {
        // views
    public final FrameLayout buttonsFrame;
    public final LinearLayout container;
    public final ImageView icon;
    public final CustomFontButton primaryButton;
    public final CustomFontButton secondaryButton;
    public final AppCompatTextView title;
    // variables
    public DefaultViewModel viewModel;

    /**
     * Stores each view reference exactly as the subclass found it. The local field count tells the
     * parent how many observables the subclass may register.
     */
    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView icon
        , CustomFontButton primaryButton
        , CustomFontButton secondaryButton
        , FrameLayout buttonsFrame
        , AppCompatTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonsFrame = buttonsFrame;
        this.title = title;
    }

    /**
     * Use this when no custom binding component is needed; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    
    public static ButtonsBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the inflated layout yields some other binding
        // type.
        return (ButtonsBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.buttons, root, attachToRoot, bindingComponent);
    }

}
