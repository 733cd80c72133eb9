/*
 * Abstract data binding base with no views or variables of its own. Its constructor only passes
 * its three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBindingA extends ViewDataBinding {

    public PlaceholderBindingA(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
