/*
 * Abstract binding with no view fields that only carries a boxed Integer position, null until
 * assigned.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class CounterBinding extends ViewDataBinding {
    public Integer position;

    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
