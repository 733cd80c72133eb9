/*
 * Abstract binding holder for a history row layout: it stores the root container and leaves the
 * row, position and event handler fields for subclasses to bind.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;


import com.milavo.android.ui.views.list.models.virtual.VirtualHistoryRow;

public abstract class VirtualHistoryBinding2 extends ViewDataBinding {

    public VirtualHistoryRow mHistoryRow;
    public Integer mPosition;
    public RowClickListener mEventHandler;
    public final LinearLayout container;

    public VirtualHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
