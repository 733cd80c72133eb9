/*
 * Declares a row binding with a container view and a label view, plus three variables for a
 * subclass to set and bind: a ticket row, a RowClickListener kept under the name viewModel, and a
 * ticket count.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;


import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.IxnozoUserTicketRow;

public abstract class UserTicketRowBinding extends ViewDataBinding {
        // views
    public final LinearLayout container;
    public final CustomFontText label;
    // variables
    public IxnozoUserTicketRow ticket;
    public RowClickListener viewModel;
    /**
     * Boxed, so it stays null until a subclass assigns a value.
     */
    public Integer ticketCount;

    public UserTicketRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CustomFontText label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

}
