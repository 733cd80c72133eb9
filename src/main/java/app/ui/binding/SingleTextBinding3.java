/*
 * Abstract data-binding base for a layout holding a single TextView. Its static inflate methods
 * inflate that layout through inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import app.resources3.LayoutIds;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    public final TextView textView;

    public SingleTextBinding3(final Object bindingComponent, final android.view.View root, final int superIndex
            , final TextView textView) {
        super(bindingComponent, root, superIndex);
        this.textView = textView;
    }

    public static SingleTextBinding3 inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SingleTextBinding3 inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot, final Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout extends this class;
        // otherwise ClassCastException is thrown.
        return (SingleTextBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.singleTextItem, root, attachToRoot, bindingComponent);
    }
}
