/*
 * Abstract data-binding holder with no view fields; it only forwards constructor arguments to
 * ViewDataBinding and holds an item that starts null.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.milavo.android.ui.views.list.models.StandingInfoRow;

public abstract class StandingRowBinding extends ViewDataBinding {
    public StandingInfoRow item;

    public StandingRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super( _bindingComponent, _root, _localFieldCount );
    }

}
