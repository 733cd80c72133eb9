/*
 * Declares the abstract data-binding holder for a form under a CustomActionBarViewV2 toolbar: a
 * title, a container, two text inputs with their layouts, a checkbox, a submit button, a hint and
 * an error text, keyed to a FormViewModel. It stores view references only. setViewModel is
 * abstract and left to a subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MCheckBox;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewmodel.FormViewModel;

/** Toolbar form UI bindings. */
public abstract class ToolbarFormBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public FormViewModel mViewModel;

    @NonNull
    public final CustomActionBarViewV2 toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputLayout inputLayoutTwo;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final MCheckBox checkBox;

    @NonNull
    public final MisliButton submitButton;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CustomFontText errorText;

    /**
     * The parameter order puts both input layouts before both inputs. The subclass call must
     * follow that order, because same-typed arguments can be swapped without a compile error. Null
     * arguments are stored as is.
     */
    public ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomActionBarViewV2 toolbar
        , AppCompatTextView titleText
        , FrameLayout container
        , TextInputLayout inputLayoutOne
        , TextInputLayout inputLayoutTwo
        , TextInputEditText inputOne
        , TextInputEditText inputTwo
        , MCheckBox checkBox
        , MisliButton submitButton
        , AppCompatTextView hintText
        , CustomFontText errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.container = container;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Accepts null per its annotation.
     */
    public abstract void setViewModel(@Nullable FormViewModel viewModel);
}
