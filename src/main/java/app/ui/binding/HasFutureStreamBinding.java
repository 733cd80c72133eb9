/*
 * Abstract data-binding holder with no view references, only a public HasFutureStreamRow slot; its
 * constructor forwards the component, root and observed-field count straight to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.list.models.livescores.HasFutureStreamRow;

/** Has future stream event row UI bindings. */
public abstract class HasFutureStreamBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public HasFutureStreamRow mFutureStreamRow;

    public HasFutureStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
