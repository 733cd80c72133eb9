/*
 * Abstract binding holder for a layout with a title and a subtitle text. The constructor stores
 * both, and the static inflate methods create an instance from its layout resource through the
 * data-binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public final CustomFontText subtitleText;
    public final CustomFontText titleText;

    /**
     * The parameter order is title then subtitle, the reverse of the field declarations.
     */
    public SimpleTextBinding(Object _bindingComponent, View _root, int localFieldCount, CustomFontText titleText, CustomFontText subtitleText) {
        super(_bindingComponent, _root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The result is cast, so a resource bound to another binding class fails with a
     * ClassCastException.
     */
    public static SimpleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SimpleTextBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.c2, root, attachToRoot, component);
    }
}
