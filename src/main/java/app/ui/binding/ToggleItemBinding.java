/*
 * Abstract data-binding base for a toggle row layout, holding its background view, label,
 * container, icon and ToggleButton as final fields set once by the constructor. The static inflate
 * methods inflate toggle_item through ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ToggleItemBinding extends ViewDataBinding {
    public final View backgroundView;
    public final CustomFontText labelText;
    public final RelativeLayout containerLayout;
    public final ImageView iconImage;
    public final ToggleButton toggleButton;

    public ToggleItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View viewTokenBG,
            CustomFontText tvToggleLabel,
            RelativeLayout layoutToggleContainer,
            ImageView ivToggleIcon,
            ToggleButton ivToggleChanger
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = viewTokenBG;
        this.labelText = tvToggleLabel;
        this.containerLayout = layoutToggleContainer;
        this.iconImage = ivToggleIcon;
        this.toggleButton = ivToggleChanger;
    }

    public static ToggleItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot
    ) {
        // The default component is fetched but not used; the call below passes null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ToggleItemBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
    ) {
        // The inflated layout must generate a subclass of this type, otherwise the cast throws
        // ClassCastException.
        return (ToggleItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.toggle_item, root, attachToRoot, component);
    }
}
