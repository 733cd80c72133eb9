/*
 * Abstract data-binding holder for a withdraw list row with an icon button and left and right
 * layouts, plus public slots for the row model, a click listener and the row's position.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.WithdrawItemRow;


public abstract class WithdrawItemBinding extends ViewDataBinding {

    public final CustomIconButton actionButton;

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    /**
     * No setters here; these stay null until a subclass or caller assigns them, and mPosition is a
     * boxed Integer, so it can be null too.
     */
    public WithdrawItemRow mItem;
    public RowClickListener mListener;
    public Integer mPosition;

    public WithdrawItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CustomIconButton actionButton,
            RelativeLayout leftLayout,
            RelativeLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
