/*
 * Abstract base binding for a standings row with three texts and an action button. It holds the
 * row model, a RowClickListener presenter and a position as public mutable fields that nothing
 * here writes.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;


import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingActionsRow;

public abstract class StandingActionsBinding extends ViewDataBinding {

    public StandingActionsRow rowModel;

    public RowClickListener presenter;

    @NonNull
    public final CustomFontText titleText;
    @NonNull
    public final CustomFontText valueText;
    @NonNull
    public final CustomFontText subtitleText;
    @NonNull
    public final CustomFontButton actionButton;

    /**
     * A boxed Integer, so it stays null until assigned, and unboxing it while null throws
     * NullPointerException.
     */
    public Integer position;

    /**
     * The three CustomFontText parameters are assigned by position, so their order in a subclass
     * call decides which view each field refers to.
     */
    public StandingActionsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomFontText titleText,
            CustomFontText valueText,
            CustomFontText subtitleText,
            CustomFontButton actionButton

    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;


    }


}
