/*
 * Declares the binding type for a layout holding a single TextView and creates it through the
 * data-binding inflater. The three-argument inflate() forwards to the four-argument one with a
 * null component. That overload inflates the layout resource and casts the result to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources3.ResourceIdsPrimary;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView titleView;

    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
        }

    public static SingleTextBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for this layout resource extends
        // SingleTextBinding2; otherwise it throws ClassCastException.
        return (SingleTextBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.item_single_text, root, attachToRoot, component);
        }
}
