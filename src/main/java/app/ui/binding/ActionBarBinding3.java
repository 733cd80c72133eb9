/*
 * A data-binding holder for a screen with a custom action bar, a filter container, three
 * TextInputEditText inputs, three TextInputLayouts, two icon buttons, a header layout and a submit
 * button, typed to a ResetPasswordViewModel. It only stores view references. A concrete subclass
 * supplies the views through the constructor and must implement setViewModel. Every view field is
 * final and set once, and viewModel is the only mutable field.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import app.password.ResetPasswordViewModel;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActionBarBinding3 extends ViewDataBinding {

    public final CustomActionBarViewV2 actionBar;
    public final LinearLayout filterLayout;
    public final TextInputEditText searchInput;
    public final TextInputEditText amountInput;
    public final CustomIconButton secondButton;
    public final TextInputLayout codeLayout;
    public final CustomIconButton firstButton;
    public final TextInputEditText noteInput;
    public final RelativeLayout headerLayout;
    public final TextInputLayout amountLayout;
    public final MisliButton submitButton;
    public final TextInputLayout noteLayout;
    /**
     * The constructor does not assign this field, so it stays null until something sets it.
     */
    public ResetPasswordViewModel viewModel;

    /**
     * The parameter order differs from the field order, so views are passed by position. Swapping
     * two arguments of the same type still compiles and binds the wrong view, for example
     * firstButton and secondButton, or two of the TextInputEditText inputs.
     */
    public ActionBarBinding3(Object bindingComponent, View root, int localFieldCount,
                             RelativeLayout headerLayout, CustomIconButton firstButton,
                             CustomIconButton secondButton, CustomActionBarViewV2 actionBar,
                             LinearLayout filterLayout,
                             TextInputEditText searchInput,
                             TextInputEditText amountInput,
                             TextInputLayout amountLayout,
                             TextInputLayout codeLayout,
                             MisliButton submitButton,
                             TextInputEditText noteInput,
                             TextInputLayout noteLayout) {
        // localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.filterLayout = filterLayout;
        this.searchInput = searchInput;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.codeLayout = codeLayout;
        this.submitButton = submitButton;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.headerLayout = headerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * The subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(ResetPasswordViewModel viewModel);

}
