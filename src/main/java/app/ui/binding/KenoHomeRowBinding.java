/*
 * Abstract data-binding base for a row layout with a ConstraintLayout root and a TextView. The
 * RowClickListener, KenoHomeNumbersRow and Integer fields are public variable slots with no
 * setters here, so a subclass or a caller fills them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.list.models.KenoHomeNumbersRow;

import app.ui.listeners.RowClickListener;

public abstract class KenoHomeRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView topRow;
    public RowClickListener homeState;
    public KenoHomeNumbersRow numbersRow;
    public Integer rowIndex;

    public KenoHomeRowBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.topRow = textView;
    }
}
