/*
 * Abstract base for a ticket row binding that keeps the row's root LinearLayout as a final field
 * and exposes mutable position, row model and click listener fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.list.models.KenoEkspresUserTicketRow;

import androidx.databinding.ViewDataBinding;
import app.ui.listeners.RowClickListener;

public abstract class KenoTicketRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * These three fields are public, non-final and have no setters here, so each stays null until
     * assigned directly.
     */
    public Integer position;
    public KenoEkspresUserTicketRow ticketRow;
    public RowClickListener ticketViewModel;

    public KenoTicketRowBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        container = linearLayout;
    }



}
