/*
 * Abstract binding with no views or variables that passes its component, root view and
 * localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object component, View view, int localFieldCount){
        super(component, view, localFieldCount);
    }
}
