package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

/**
 * Binding for the two-text layout. Both views are fixed at construction.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Pass a component through the four-argument overload to have a specific one used; otherwise
     * the value from getDefaultComponent is used here.
     */
    public static TextPairBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextPairBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot,
                                           Object component) {
        // When attachToRoot is true, the inflated layout is added to root, following the usual
        // inflater rule.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.textPairLayout, root, attachToRoot,
                component);
    }
}
