package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields or variables; it only passes its arguments on to ViewDataBinding.
 */
public abstract class PlaceholderBindingA extends ViewDataBinding {

    public PlaceholderBindingA(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
