/*
 * Abstract data binding base that holds a row's RelativeLayout root and three variables this class
 * never assigns: a JustViewRow, a RowClickListener and a position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;
import com.milavo.android.ui.views.list.models.JustViewRow;

public abstract class JustViewRowBinding extends ViewDataBinding {
    public final
    RelativeLayout rootLayout;
    public JustViewRow row;
    public RowClickListener selection;
    public Integer position;

    public JustViewRowBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = (linearLayout);
    }

}
