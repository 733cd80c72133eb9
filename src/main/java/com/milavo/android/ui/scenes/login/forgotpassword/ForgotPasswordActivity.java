/*
 * Runs the forgot-password form. A birth date masked as dd.MM.yyyy and a second value that must be
 * 8 to 10 characters are prefilled from intent extras into the view model, validated as the user
 * types or leaves a field, and together gate the continue button. The view model's result delivers
 * reset options, which showResetOptions renders; picking one sends the reset request, and a second
 * observer, registered only once, reports its outcome. Each edit text's tag records whether it has
 * ever had focus, and validateInputs reads that tag to decide which fields may show errors.
 */
package com.milavo.android.ui.scenes.login.forgotpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.ResetPasswordChoiceResponse;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.ResetPasswordCodeOptionView;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.BirthDateUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;

import app.ui.binding.AbstractResetPasswordBinding;

import app.login.forgotpassword.ForgotPasswordViewModel;

import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;

import app.util.InputValidator;
import app.util.MaskTextWatcher;

/**
 * Registers itself in bindViews as the focus listener for both edit texts.
 */
@AndroidEntryPoint
public class ForgotPasswordActivity extends GeneratedBaseForgotPasswordActivity implements View.OnFocusChangeListener {

    //region Properties
    public LinearLayout optionsLayout;
    public TextInputLayout pinLayout;
    public TextInputLayout birthdayLayout;
    public TextInputEditText pinInput;
    public TextInputEditText phoneInput;
    public ResetPasswordCodeOptionView resetOptionView;
    public Button continueButton;
    public CustomFontText messageText;
    /**
     * Guards showResetOptions so that the reset-response observer is added only on the first call.
     */
    private boolean resetResponseObserved;
    public LinearLayout codeSentLayout;
    public LinearLayout birthdayErrorLayout;
    public LinearLayout phoneErrorLayout;
    public TextView birthdayErrorText, phoneErrorText;
    //endregion

    @Override
    public int getLayoutId() {
        return LayoutIds.form_reset_screen;
    }

    @Override
    public Class getViewModelClass() {
        return ForgotPasswordViewModel.class;
    }

    /**
     * Opens MainActivity through Utils.startActivityWithFlags with its flag argument set to true.
     */
    public void gotoHomePageClick(View view) {
        Utils.startActivityWithFlags(MainActivity.class, null, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews runs first because every later step in onCreate reads the fields it assigns.
        bindViews();
        observeResult();
        readIntentExtras();

        // The mask shapes birthday input as ##.##.####, which is 10 characters, the length
        // birthdayWatcher waits for before validating.
        birthdayLayout.getEditText().addTextChangedListener(new MaskTextWatcher("##.##.####", ""));
        // The button starts disabled; the watchers enable it only while isBirthdayValid holds.
        continueButton.setEnabled(false);
        pinInput.addTextChangedListener(pinWatcher);
        phoneInput.addTextChangedListener(birthdayWatcher);
        resetOptionView.observeSelectedOption(this);

    }

    /**
     * Missing extras or keys fall back to empty strings, so both view-model values are always set,
     * never to null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        String phoneNumber = "", birthdayDate = "";
        if (extras != null) {
            phoneNumber = extras.getString("gsmNo", "");
            birthdayDate = extras.getString("birthday", "");
        }
        ((ForgotPasswordViewModel) viewModel).userName.setValue(phoneNumber);
        ((ForgotPasswordViewModel) viewModel).birthDate.setValue(birthdayDate);
    }

    private void observeResult() {
        ((ForgotPasswordViewModel) viewModel).getResult().observe(this, result -> {
            // A null result shows a fixed message in messageText without touching the progress
            // dialog.
            if (result == null) {
                codeSentLayout.setVisibility(View.VISIBLE);
                messageText.setText("Naməlum xəta baş verib.");
                return;
            }

            switch (((Resource) result).getStatus()) {
                // Success with data passes the reset choices to showResetOptions, while success
                // without data shows a fixed message instead. Both paths close the progress
                // dialog.
                case SUCCESS:
                    codeSentLayout.setVisibility(View.INVISIBLE);
                    if (((Resource) result).getData() != null) {
                        showResetOptions((ResetPasswordChoiceResponse) ((Resource) result).getData());
                    } else {
                        codeSentLayout.setVisibility(View.VISIBLE);
                        messageText.setText("Şifre yenileme seçenekleri alınamadı");
                    }
                    hideProgressDialog();
                    break;

                case ERROR:
                    // The resource's own message is used when it is non-empty; otherwise the error
                    // model's message is shown.
                    if (((Resource) result).getMessage() != null && !((Resource) result).getMessage().isEmpty()) {
                        codeSentLayout.setVisibility(View.VISIBLE);
                        messageText.setText(((Resource) result).getMessage());
                    } else {
                        codeSentLayout.setVisibility(View.VISIBLE);
                        messageText.setText(((Resource) result).getErrorModel().getMessage());
                    }
                    hideProgressDialog();
                    break;

                case LOADING:
                    showProgressDialog();
                    break;
            }
        });
    }

    /**
     * Hides the code-sent row and re-evaluates the continue button on each pin edit. Once the pin
     * has at least 8 characters it runs validateInputs, in strict mode (firstValidate true) only
     * when both fields have text.
     */
    public final TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeSentLayout.setVisibility(View.GONE);
            continueButton.setEnabled(isBirthdayValid());
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (pinLayout.getEditText().getText().length() >= 8 && areFieldsNotEmpty()) {
                validateInputs(true);
            } else if (pinLayout.getEditText().getText().length() >= 8) {
                validateInputs(false);
            }
        }
    };

    /**
     * Mirrors pinWatcher but is attached to phoneInput. Its threshold is the birthday field
     * reaching 10 characters, a full dd.MM.yyyy date such as 17.05.1990.
     */
    public final TextWatcher birthdayWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeSentLayout.setVisibility(View.GONE);
            continueButton.setEnabled(isBirthdayValid());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (birthdayLayout.getEditText().getText().length() >= 10 && areFieldsNotEmpty()) {
                validateInputs(true);
            } else if (birthdayLayout.getEditText().getText().length() >= 10) {
                validateInputs(false);
            }
        }
    };

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus marks the field as touched through its tag. Losing focus runs a lenient
        // validation, so errors appear only for fields that have been touched.
        if (hasFocus)
            view.setTag(true);
        else
            validateInputs(false);
    }

    /**
     * Checks both fields, shows or hides their error rows, copies accepted values into the view
     * model, and sets the view model's valid flag to the result combined with areFieldsNotEmpty.
     * firstValidate true enforces both checks; false skips the error for any field whose tag is
     * still false.
     */
    public final boolean validateInputs(Boolean firstValidate) {
        Boolean isValid = true;

        //validate birthday
        String phoneNumber = ((AbstractResetPasswordBinding) binding).inputField.getText().toString();
        // Reads as (!firstValidate && never focused) || valid date. A valid date, or a lenient
        // pass on a never-focused field, goes on to the age check. For example, firstValidate
        // false with tag false skips the date-format error even for partial text such as 17.05.
        if (!firstValidate && !(boolean) ((AbstractResetPasswordBinding) binding).inputLayout.getEditText().getTag() ||
                InputValidator.isValidDate(((AbstractResetPasswordBinding) binding).inputLayout.getEditText().getText().toString(), "dd.MM.yyyy")) {
            // An empty value passes without an error and leaves birthDate unchanged.
            if (!phoneNumber.matches("")) {
                if (!BirthDateUtils.isAdult(phoneNumber)) {
                    birthdayErrorLayout.setVisibility(View.VISIBLE);
                    birthdayErrorText.setText("Doğum tarixi 01.01.1930 və "+BirthDateUtils.getAdultBirthDate()+ " arası olmalıdır ");
                    isValid = false;
                } else {
                    birthdayErrorLayout.setVisibility(View.GONE);
                    ((ForgotPasswordViewModel) viewModel).birthDate.setValue(phoneNumber);
                }
            }
        } else {
            // For an invalid date, empty text gets the required-field message and anything else
            // gets the date-range message.
            birthdayErrorLayout.setVisibility(View.VISIBLE);
            if (phoneNumber == null || phoneNumber.isEmpty())
                birthdayErrorText.setText(getString(ResourceIdsPrimary.message_field_is_not_empty));
            else
                birthdayErrorText.setText("Doğum tarixi 01.01.1930 və "+BirthDateUtils.getAdultBirthDate()+ " arası olmalıdır ");

            isValid = false;
        }

        //validate phone number
        String phoneNumberPin = ((AbstractResetPasswordBinding) binding).confirmInputField.getText().toString();
        ((AbstractResetPasswordBinding) binding).confirmInputLayout.setTag(phoneNumberPin);
        // Length is enforced in strict mode or once the pin field has had focus: 12345678 (8
        // characters) passes and 123456789012 (12) fails. A lenient pass on an untouched field
        // hides the error and stores the value anyway.
        if (firstValidate || (boolean) ((AbstractResetPasswordBinding) binding).confirmInputLayout.getEditText().getTag()) {
            if (phoneNumberPin.length() >= 8 && phoneNumberPin.length() <= 10) {
                phoneErrorLayout.setVisibility(View.GONE);
                ((ForgotPasswordViewModel) viewModel).userName.setValue(phoneNumberPin);
            } else {
                phoneErrorLayout.setVisibility(View.VISIBLE);
                phoneErrorText.setText(getString(ResourceIdsPrimary.not_is_valid_gsm_number));
                isValid = false;
            }
        } else {
            phoneErrorLayout.setVisibility(View.GONE);
            ((ForgotPasswordViewModel) viewModel).userName.setValue(phoneNumberPin);
        }

        ((ForgotPasswordViewModel) viewModel).setValid(isValid && areFieldsNotEmpty());
        return isValid;
    }

    /**
     * True only when both the birthday and pin inputs hold text; used to choose strict validation
     * and to gate setValid.
     */
    public final boolean areFieldsNotEmpty() {
        return
                !birthdayLayout.getEditText().getText().toString().isEmpty() && !pinLayout.getEditText().getText().toString().isEmpty()
                ;
    }

    /**
     * Decides whether the continue button is enabled: the pin needs at least 8 characters, and the
     * birthday must parse as dd.MM.yyyy and satisfy BirthDateUtils.isAdult. Unlike validateInputs
     * it shows no errors and ignores the pin's upper limit of 10.
     */
    public final boolean isBirthdayValid() {
        if (pinLayout.getEditText().getText().length() < 8) {
            return false;
        }

        String birthdayValue = birthdayLayout.getEditText().getText().toString();
        if (InputValidator.isValidDate(birthdayValue, "dd.MM.yyyy")) {
            return BirthDateUtils.isAdult(birthdayValue);
        } else {
            return false;
        }
    }

    /**
     * Assigns the view fields from the binding, then seeds both edit texts' tags with false, the
     * never-focused state that validateInputs reads, and makes the activity their focus listener.
     * A null tag would fail the boolean casts in validateInputs.
     */
    private void bindViews() {
        ((AbstractResetPasswordBinding) binding).setViewModel((ForgotPasswordViewModel) viewModel);
        ((AbstractResetPasswordBinding) binding).setLifecycleOwner(this);
        optionsLayout = ((AbstractResetPasswordBinding) binding).firstRow;
        pinLayout = ((AbstractResetPasswordBinding) binding).confirmInputLayout;
        birthdayLayout = ((AbstractResetPasswordBinding) binding).inputLayout;
        pinInput = ((AbstractResetPasswordBinding) binding).confirmInputField;
        phoneInput = ((AbstractResetPasswordBinding) binding).inputField;
        resetOptionView = ((AbstractResetPasswordBinding) binding).codeOptionView;
        continueButton = ((AbstractResetPasswordBinding) binding).submitButton;
        messageText = ((AbstractResetPasswordBinding) binding).titleText;
        codeSentLayout = ((AbstractResetPasswordBinding) binding).buttonLayout;
        birthdayErrorLayout = ((AbstractResetPasswordBinding) binding).formLayout;
        phoneErrorLayout = ((AbstractResetPasswordBinding) binding).secondRow;
        birthdayErrorText = ((AbstractResetPasswordBinding) binding).descriptionText;
        phoneErrorText = ((AbstractResetPasswordBinding) binding).messageText;

        ((AbstractResetPasswordBinding) binding).confirmInputLayout.getEditText().setTag(false);
        ((AbstractResetPasswordBinding) binding).confirmInputLayout.getEditText().setOnFocusChangeListener(this);
        ((AbstractResetPasswordBinding) binding).inputLayout.getEditText().setTag(false);
        ((AbstractResetPasswordBinding) binding).inputLayout.getEditText().setOnFocusChangeListener(this);
    }

    /**
     * Hides the keyboard and renders the masked contact choices on every call. Choosing one calls
     * sendResetPassword with that contact.
     */
    public final void showResetOptions(ResetPasswordChoiceResponse choiceResponse) {
        hideSoftKeyboard();
        resetOptionView.showMaskedInfo(choiceResponse, contactInfo -> ((ForgotPasswordViewModel) viewModel).sendResetPassword((String) contactInfo));
        // The observer is added only once; later calls just refresh the displayed options.
        if (resetResponseObserved) {
            return;
        }
        resetResponseObserved = true;

        ((ForgotPasswordViewModel) viewModel).getResetResponse().observe(this, result -> {
            if (result == null) {
                codeSentLayout.setVisibility(View.VISIBLE);
                messageText.setText("Naməlum xəta baş verib.");
                return;
            }

            switch (((Resource) result).getStatus()) {
                // Success hides the message row and sets the view model's loading flag to true
                // while closing the progress dialog.
                case SUCCESS:
                    codeSentLayout.setVisibility(View.GONE);
                    ((ForgotPasswordViewModel) viewModel).setLoading(true);
                    hideProgressDialog();
                    break;

                case ERROR:
                    // Reset errors are shown on the options view rather than in messageText.
                    resetOptionView.setErrorMessage(((Resource) result).getErrorModel().getMessage());
                    hideProgressDialog();
                    break;

                case LOADING:
                    showProgressDialog();
                    break;
            }
        });
    }
}
