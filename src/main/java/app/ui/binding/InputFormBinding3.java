/*
 * View binding for a linear layout form with a text input inside an input layout, confirm and
 * cancel buttons, a title and a message. inflate creates the layout and hands it to bind, which
 * looks up the six children in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first id that was not found. getRoot returns the outer
 * layout the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding3 implements ViewBinding {
    public final MisliButton cancelButton;
    public final MisliButton confirmButton;
    public final AppCompatTextView messageText;
    public final TextInputEditText emailInput;
    public final TextInputLayout inputLayout;
    public final LinearLayout rootView;
    public final AppCompatTextView titleText;

    public InputFormBinding3(
            LinearLayout rootView,
            TextInputEditText emailInput,
            TextInputLayout inputLayout,
            MisliButton confirmButton,
            MisliButton cancelButton,
            AppCompatTextView titleText,
            AppCompatTextView messageText) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static InputFormBinding3 bind(View view) {
        // id is overwritten before each lookup, so after a null result it still holds the failing
        // id; if the confirm button is missing, for example, the lookups stop there and the
        // message names input_form_confirm_button, even if later views are also absent.
        int id = app.resources3.IdResources.input_form_edit_text;
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (emailInput != null) {
            id = app.resources3.IdResources.input_form_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (inputLayout != null) {
                id = app.resources3.IdResources.input_form_confirm_button;
                MisliButton confirmButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                if (confirmButton != null) {
                    id = app.resources3.IdResources.input_form_cancel_button;
                    MisliButton cancelButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {
                        id = app.resources3.IdResources.input_form_title;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = app.resources3.IdResources.input_form_message;
                            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (messageText != null) {
                                // The root cast assumes the bound view is a LinearLayout, and any
                                // other root throws ClassCastException.
                                return new InputFormBinding3((LinearLayout) view, emailInput, inputLayout, confirmButton, cancelButton, titleText, messageText);
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message, and it throws if the id is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InputFormBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent provide layout parameters while the add waits
        // until attachToParent is checked.
        View root = inflater.inflate(app.resources3.LayoutIds.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
