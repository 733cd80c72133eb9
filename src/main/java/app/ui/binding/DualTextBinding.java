/*
 * Holds the two text views of a data-bound layout and inflates that layout through the data
 * binding base class. inflate passes a null binding component; inflateInternal inflates the dual
 * text layout, attaches it to root only when attachToRoot is true, and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    public DualTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static DualTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static DualTextBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DualTextBinding) ViewDataBinding.inflateInternal(inflater, app.resources3.LayoutIds.dual_text, root, attachToRoot, bindingComponent);
    }
}
