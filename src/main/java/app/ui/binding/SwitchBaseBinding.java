/*
 * Declares the views of a layout with two switches, a label, an icon, an action button, an overlay
 * and a divider. Its static inflate methods build the binding for ResourceIdsPrimary.switchBase
 * through ViewDataBinding.inflateInternal. The class itself has no variables or binding logic;
 * inflate returns whatever binding the data binding library maps to that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIdsPrimary;

public abstract class SwitchBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomFontButton actionButton;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CustomFontText label;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final View divider;

    /**
     * The two switches share a type and are assigned by position, so firstSwitch and secondSwitch
     * depend on argument order alone.
     */
    public SwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, CustomFontButton actionButton, FrameLayout overlay, ImageView icon, CustomFontText label, SwitchCompat firstSwitch, SwitchCompat secondSwitch, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.overlay = overlay;
        this.icon = icon;
        this.label = label;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.divider = divider;
    }

    @NonNull
    public static SwitchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned here is not kept; the overload below is called with null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SwitchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to inflateInternal unchanged, and the result is typed as
        // SwitchBaseBinding, so the layout must map to a subclass of this class.
        return ViewDataBinding.<SwitchBaseBinding>inflateInternal(inflater, ResourceIdsPrimary.switchBase, root, attachToRoot, component);
    }
}
