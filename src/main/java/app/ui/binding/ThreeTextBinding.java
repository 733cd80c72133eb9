/*
 * A data-binding holder for a layout with three custom text views. It inflates that layout through
 * the data-binding library, so callers receive the generated subclass. The constructor only stores
 * the three views, and no variables are declared here.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final CustomFontText titleText;

    public final CustomFontText subtitleText;

    public final CustomFontText valueText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the views are stored as given.
     */
    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount,
                            CustomFontText titleText,
                            CustomFontText subtitleText,
                            CustomFontText valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() and discards its result before delegating. A null binding component is
        // then passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                           Object bindingComponent) {
        // inflateInternal inflates ResourceIdsPrimary.threeTextLayout through DataBindingUtil and
        // returns its binding. attachToRoot adds the inflated view to root.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.threeTextLayout, root, attachToRoot, bindingComponent);
    }
}
