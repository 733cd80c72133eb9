package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.R;

import C1.g_2;
import C1.p_2;

import com.milavo.android.ui.views.CustomFontText;

public abstract class ToggleRowBinding extends p_2 {
    public final CustomFontText labelText;

    public final RelativeLayout rowContainer;

    public final ToggleButton toggleButton;

    public ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontText labelText, RelativeLayout rowContainer, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.rowContainer = rowContainer;
        this.toggleButton = toggleButton;
    }

    /**
     * Behaves like inflateWithComponent with a null component, after first calling g_2.g(), whose
     * result is not used.
     */
    public static ToggleRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        g_2.g();
        return ToggleRowBinding.inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static ToggleRowBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless x returns a ToggleRowBinding for
        // R.layout.string_item.
        return (ToggleRowBinding) x(inflater, R.layout.string_item, root, attachToRoot, component);
    }
}
