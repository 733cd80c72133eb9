/*
 * Wraps a layout holding a single button. inflate supplies a null component to inflateInternal,
 * which inflates with no parent and without attaching, so the caller must add the returned root to
 * a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.milavo.android.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public SingleButtonBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               AppCompatButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static SingleButtonBinding inflateInternal(LayoutInflater inflater, Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // at inflation.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.p0,
                null,
                false,
                component);
    }
}
