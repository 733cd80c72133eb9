/*
 * Abstract data binding base for a row with an action button, a check box and two text views, all
 * stored from the subclass constructor. It also has a public ContractDialog field named clicks,
 * and it leaves setClicks() for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MCheckBox;
import com.milavo.android.ui.views.MisliButton;

import app.dialog.ContractDialog;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public ContractDialog clicks;
    public final MisliButton actionButton;
    public final MCheckBox selectionBox;
    public final CustomFontText labelText;
    public final CustomFontText detailText;

    /**
     * Subclasses decide what is done with the listener. No body exists at this level.
     */
    public abstract void setClicks(ContractDialog listener);

    public CheckBoxRowBinding(Object bindingComponent, View view, int localFieldCount, MisliButton actionButton, MCheckBox selectionBox, CustomFontText labelText, CustomFontText detailText) {
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.selectionBox = selectionBox;
        this.labelText = labelText;
        this.detailText = detailText;
    }
}
