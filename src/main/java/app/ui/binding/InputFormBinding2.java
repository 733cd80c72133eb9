/*
 * Declares the views of a phone entry form: confirm and cancel buttons, a text input with its
 * layout, a clear icon, a title and an error text. The view references are fixed at construction.
 * The form model is a mutable field, and subclasses must supply setModel for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.PhoneEntryDialog;

public abstract class InputFormBinding2 extends ViewDataBinding {
    public final MisliButton confirmButton;
    public final MisliButton cancelButton;
    public final TextInputEditText inputField;
    public final ImageView clearIcon;
    public final TextInputLayout inputLayout;
    public final CustomFontText titleText;
    public final AppCompatTextView errorText;
    public PhoneEntryDialog formModel;

    /**
     * Arguments map by position: the two buttons come first, then the input field, clear icon,
     * input layout, title and error text.
     */
    public InputFormBinding2(Object bindingComponent, View view, int localFieldCount, MisliButton confirmButton, MisliButton cancelButton, TextInputEditText textInputEditText, ImageView imageView, TextInputLayout textInputLayout, CustomFontText customFontText, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = textInputEditText;
        this.clearIcon = imageView;
        this.inputLayout = textInputLayout;
        this.titleText = customFontText;
        this.errorText = appCompatTextView;
    }

    /**
     * Each concrete binding supplies this method; nothing in this class calls it or reads
     * formModel.
     */
    public abstract void setModel(PhoneEntryDialog phoneEntryDialog);
}
