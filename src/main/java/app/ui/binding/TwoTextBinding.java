package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

/**
 * Holds a title and a subtitle text view. No variables are bound in this class.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    public final CustomFontText titleText;
    public final CustomFontText subtitleText;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontText titleText
        , CustomFontText subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * This form passes a null component to the four-argument form after calling DataBindingUtil.getDefaultComponent().
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attach, null);
    }

    /**
     * The result of ViewDataBinding.x is cast, so a layout bound to another type throws ClassCastException.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object component) {
        return (TwoTextBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.two_text, root, attach, component);
    }
}
