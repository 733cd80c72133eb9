/*
 * Abstract binding for a layout with two MisliButton views and a title text, whose bound variable
 * is a ContractInfoDialog held in mModel.
 */
package app.ui.binding;

import android.view.View;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.dialog.ContractInfoDialog;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public ContractInfoDialog mModel;
    public final MisliButton firstButton;
    public final MisliButton secondButton;
    public final CustomFontText titleText;

    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MisliButton firstButton, MisliButton secondButton, CustomFontText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    /**
     * Subclasses store the dialog in mModel, which is null until this is called.
     */
    public abstract void setModel(ContractInfoDialog model);
}
