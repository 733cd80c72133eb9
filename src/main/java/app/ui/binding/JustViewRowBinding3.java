/*
 * Abstract binding base for a row with one action button. It holds the row model, a click
 * presenter and a position as public mutable fields that nothing here writes, and the button as a
 * final reference set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.list.models.JustViewRow;

public abstract class JustViewRowBinding3 extends ViewDataBinding {

    public JustViewRow rowModel;

    public RowClickListener presenter;

    @NonNull
    public final CustomFontButton actionButton;

    public Integer position;

    public JustViewRowBinding3(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomFontButton actionButton

    ) {
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
    }


}
