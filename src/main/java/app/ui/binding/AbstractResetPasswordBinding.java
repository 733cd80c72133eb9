/*
 * Holds typed references to the views of a screen with two text input pairs, a code option view
 * and three buttons, plus the ForgotPasswordViewModel they are bound to. A concrete subclass
 * passes twenty views to the constructor, which stores each in a final public field after the
 * ViewDataBinding base is set up. The view model field is filled through setViewModel, whose body
 * the subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomActionBarViewV3;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.ResetPasswordCodeOptionView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.forgotpassword.ForgotPasswordViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractResetPasswordBinding extends ViewDataBinding {

    /**
     * Not final and not assigned by the constructor, so it is null until setViewModel or other
     * code stores a value.
     */
    public ForgotPasswordViewModel viewModel;
    public final RelativeLayout rootLayout;
    public final CustomActionBarViewV3 actionBar;
    public final CustomFontText titleText;
    /**
     * The TextInputEditText and its TextInputLayout are kept as separate references. In Material,
     * errors and hints are set on the layout and the text on the edit field. The confirm pair
     * below is split the same way.
     */
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout formLayout;
    public final CustomFontText descriptionText;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final CustomFontText messageText;
    public final TextInputEditText confirmInputField;
    public final TextInputLayout confirmInputLayout;
    public final LinearLayout buttonLayout;
    public final MisliButton submitButton;
    public final ResetPasswordCodeOptionView codeOptionView;
    public final AppCompatTextView hintText;
    public final MisliButton cancelButton;
    public final MisliButton resendButton;

    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(
            ForgotPasswordViewModel viewModel
    );

    /**
     * Arguments are assigned by position, and many share a type: three MisliButton, three
     * CustomFontText, four LinearLayout, two TextInputEditText and two TextInputLayout. Swapping
     * two of the same type still compiles but wires the wrong view.
     */
    public AbstractResetPasswordBinding(
            Object component,
            View root,
            int index,
            RelativeLayout rootLayout,
            CustomActionBarViewV3 actionBar,
            CustomFontText titleText,
            TextInputEditText inputField,
            TextInputLayout inputLayout,
            RelativeLayout headerLayout,
            LinearLayout formLayout,
            CustomFontText descriptionText,
            ConstraintLayout constraintLayout,
            LinearLayout firstRow,
            LinearLayout secondRow,
            CustomFontText messageText,
            TextInputEditText confirmInputField,
            TextInputLayout confirmInputLayout,
            LinearLayout buttonLayout,
            MisliButton submitButton,
            ResetPasswordCodeOptionView codeOptionView,
            AppCompatTextView hintText,
            MisliButton cancelButton,
            MisliButton resendButton
    ) {

        // The base constructor runs first; each final field then takes its argument once.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.headerLayout = headerLayout;
        this.formLayout = formLayout;
        this.descriptionText = descriptionText;
        this.constraintLayout = constraintLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.messageText = messageText;
        this.confirmInputField = confirmInputField;
        this.confirmInputLayout = confirmInputLayout;
        this.buttonLayout = buttonLayout;
        this.submitButton = submitButton;
        this.codeOptionView = codeOptionView;
        this.hintText = hintText;
        this.cancelButton = cancelButton;
        this.resendButton = resendButton;
    }

}
