/*
 * Abstract base for a dialog form binding. It keeps seventeen view references, passed in by a
 * subclass constructor and stored once in final fields, along with a public OtpDialog viewModel
 * field. setViewModel is left to subclasses, and nothing in this class reads or changes the views
 * after construction or assigns viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.OtpDialog;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding2 extends ViewDataBinding {

    public OtpDialog viewModel;

    @NonNull
    public final MisliButton positiveButton;

    @NonNull
    public final MisliButton negativeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CustomFontText primaryText;

    @NonNull
    public final CustomFontText secondaryText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final CustomFontText linkText;

    @NonNull
    public final CustomIconButton closeButton;

    /**
     * Views are assigned purely by position, and several neighbouring parameters share a type.
     * Examples are the three AppCompatTextView parameters labelText, valueText and hintText, and
     * the CustomFontText pair primaryText and secondaryText. A subclass that swaps two of them
     * still compiles but binds the wrong views.
     */
    public LoginFormBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MisliButton positiveButton,
            MisliButton negativeButton,
            LinearLayout contentLayout,

            AppCompatTextView titleText,
            LinearLayout footerLayout,

            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView hintText,
            TextInputEditText inputEdit,
            ImageView iconImage,

            LinearLayout actionLayout,
            CustomFontText primaryText,
            CustomFontText secondaryText,

            TextInputLayout inputLayout,
            LinearLayout buttonLayout,
            CustomFontText linkText,
            CustomIconButton closeButton

    ) {
        // localFieldCount is forwarded so the parent ViewDataBinding reserves that many observable
        // slots for the subclass.
        super(bindingComponent, root, localFieldCount);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;

        this.inputLayout = inputLayout;
        this.buttonLayout = buttonLayout;
        this.linkText = linkText;
        this.closeButton = closeButton;


    }

    /**
     * Each concrete subclass decides how the dialog is stored and which views it updates; the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable OtpDialog vm);
}
