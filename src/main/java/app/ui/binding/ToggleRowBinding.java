/*
 * Holds the label, the container and the toggle button of a row layout, and offers static inflate
 * methods that build it from R.layout.string_item. Both inflate methods end in inflateInternal,
 * whose result is cast to this type. The constructor only stores the views a subclass passes in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final CustomFontText labelText;

    public final RelativeLayout rowContainer;

    public final ToggleButton toggleButton;

    public ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontText labelText, RelativeLayout rowContainer, ToggleButton toggleButton) {
        // Each view is stored as passed, so a null argument leaves a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rowContainer = rowContainer;
        this.toggleButton = toggleButton;
    }

    /**
     * Behaves like inflateWithComponent with a null component, after first calling DataBindingUtil.getDefaultComponent(), whose
     * result is not used.
     */
    public static ToggleRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return ToggleRowBinding.inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static ToggleRowBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless inflateInternal returns a ToggleRowBinding for
        // R.layout.string_item.
        return (ToggleRowBinding) inflateInternal(inflater, R.layout.string_item, root, attachToRoot, component);
    }
}
