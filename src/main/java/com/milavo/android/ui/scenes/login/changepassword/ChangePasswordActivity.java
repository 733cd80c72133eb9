/*
 * Drives the change-password form: on creation it asks the view model to load user details, then
 * wires views, listeners and observers. Each keystroke in the new-password field is checked
 * against length, character, forbidden-pattern and birthday rules, and one check icon is updated
 * per rule. Submitting requires the view model's passwordValid flag and matching fields, and hands
 * the trimmed password to the view model. The change result drives the progress dialog and, on
 * success, a PIN dialog followed by a popup that can open MainActivity. The birthday copied from
 * the user details is shared state that turns the date rule on.
 */
package com.milavo.android.ui.scenes.login.changepassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callbacks.DialogCallback;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.UserDetailResponse;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dagger.hilt.android.AndroidEntryPoint;

import app.ui.binding.FormScreenBinding2;

import app.dialog.PinDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources3.DrawableResources;
import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.ResourceIdsSecondary;

import app.push.SessionManager;

import app.util.DateUtils;
import app.util.InputValidator;

/**
 * In this screen resetPasswordInput holds the new password and repeatPasswordInput holds the repeated one. The
 * watchers, passwordsMatch and the submit handler all depend on that pairing.
 */
@AndroidEntryPoint
public class ChangePasswordActivity extends GeneratedBaseChangePasswordActivity {

    /**
     * Visibility flags for the two toggles, where false means masked; this matches
     * setupPasswordField, which masks both fields at start.
     */
    public boolean newPasswordVisible = false, repeatPasswordVisible = false;
    /**
     * Set true when the change succeeds, and cleared by either button of the follow-up popup.
     */
    public boolean passwordChanged = false;

    /**
     * Views copied from the binding in bindViews; they stay null until onCreate has run it.
     */
    public LinearLayout formContainer;
    public TextInputLayout newPasswordLayout, repeatPasswordLayout;
    public ImageView newPasswordToggle, repeatPasswordToggle;
    public CustomFontText errorMessageText;
    public LinearLayout errorLayout;


    @Override
    public int getLayoutId() {
        return LayoutIds.form_screen;
    }

    @Override
    public Class getViewModelClass() {
        return ChangePasswordViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ChangePasswordViewModel) viewModel).loadUserDetail();
        // bindViews must run before setupListeners, because the listeners dereference the toggle
        // fields assigned there.
        bindViews();
        setupListeners();
        // Observers attach after loadUserDetail was requested. LiveData hands its current value to
        // a newly active observer, so a result that arrived earlier is still delivered.
        observeViewModel();
    }

    /**
     * Connects the binding to the view model and lifecycle, attaches the new-password watcher,
     * masks both inputs, and copies binding views into the fields used by the listeners and
     * observers below.
     */
    private void bindViews() {
        ((FormScreenBinding2) binding).setViewModel((ChangePasswordViewModel) viewModel);
        ((FormScreenBinding2) binding).setLifecycleOwner(this);
        ((FormScreenBinding2) binding).resetPasswordInput.addTextChangedListener(newPasswordWatcher);
        ((FormScreenBinding2) binding).repeatPasswordInput.addTextChangedListener(repeatPasswordWatcher);

        // Şifrə sahələrini başlat
        setupPasswordField(((FormScreenBinding2) binding).resetPasswordInput);  // Yeni şifrə sahəsi
        setupPasswordField(((FormScreenBinding2) binding).repeatPasswordInput);  // Şifrə təkrar sahəsi

        formContainer = ((FormScreenBinding2) binding).actionButtonLayout;
        newPasswordLayout = ((FormScreenBinding2) binding).repeatPasswordLayout;
        repeatPasswordLayout = ((FormScreenBinding2) binding).resetPasswordLayout;
        newPasswordToggle = ((FormScreenBinding2) binding).passwordToggle;
        repeatPasswordToggle = ((FormScreenBinding2) binding).repeatPasswordToggle;
        errorMessageText = ((FormScreenBinding2) binding).infoText;
        // errorLayout is the same binding view as the formLayout that the submit handler shows and
        // hides.
        errorLayout = ((FormScreenBinding2) binding).formLayout;

    }

    private void setupListeners() {
        // Şifrəni göstərmək/gizlətmək üçün klik dinləyiciləri
        newPasswordToggle.setOnClickListener(view -> {
            // Each click switches between plain and masked text and swaps the eye icon. The flag
            // is flipped last, so the first click, with the flag still false, reveals the text.
            if (!newPasswordVisible) {
                newPasswordToggle.setImageResource(ResourceIdsSecondary.ic_show_eye);
                newPasswordLayout.getEditText().setTransformationMethod(new HideReturnsTransformationMethod()); // Şifrəni göstər
            } else {
                newPasswordToggle.setImageResource(ResourceIdsSecondary.ic_hide_eye);
                newPasswordLayout.getEditText().setTransformationMethod(new PasswordTransformationMethod()); // Şifrəni gizlət
            }
            // Mətnin kursorunu düzgün mövqeyə qaytar
            newPasswordLayout.getEditText().setSelection(newPasswordLayout.getEditText().getText().length());
            newPasswordVisible = !newPasswordVisible;  // Durumu dəyişdir
        });


        // Same toggle logic for the second field, with its own flag, so the two fields are
        // revealed independently.
        repeatPasswordToggle.setOnClickListener(view -> {
            if (!repeatPasswordVisible) {
                repeatPasswordToggle.setImageResource(ResourceIdsSecondary.ic_show_eye);
                repeatPasswordLayout.getEditText().setTransformationMethod(new HideReturnsTransformationMethod()); // Şifrəni göstər
            } else {
                repeatPasswordToggle.setImageResource(ResourceIdsSecondary.ic_hide_eye);
                repeatPasswordLayout.getEditText().setTransformationMethod(new PasswordTransformationMethod()); // Şifrəni gizlət
            }
            // Mətnin kursorunu düzgün mövqeyə qaytar
            repeatPasswordLayout.getEditText().setSelection(repeatPasswordLayout.getEditText().getText().length());
            repeatPasswordVisible = !repeatPasswordVisible;  // Durumu dəyişdir
        });

        // Təsdiq düyməsinə klik dinləyicisi
        ((FormScreenBinding2) binding).resetPasswordSubmit.setOnClickListener(view -> {
            // Taps do nothing while the view model's passwordValid is false. In this class that
            // flag is written only by newPasswordWatcher, so an untouched or emptied new-password
            // field blocks submission.
            if (((ChangePasswordViewModel) viewModel).passwordValid) {
                // On a mismatch only the error layout is shown and nothing is sent. On a match the
                // layout is hidden, and the trimmed new password (the same form passwordsMatch
                // compared) is stored before submitChangePassword is called.
                if (passwordsMatch()) {
                    ((FormScreenBinding2) binding).formLayout.setVisibility(View.GONE);
                    ((ChangePasswordViewModel) viewModel).newPassword = ((FormScreenBinding2) binding).resetPasswordInput.getText().toString().trim();
                    ((ChangePasswordViewModel) viewModel).submitChangePassword();
                } else {
                    ((FormScreenBinding2) binding).formLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * Observes the change and user-detail results: LOADING opens the progress dialog, and every
     * other outcome closes it.
     */
    private void observeViewModel() {
        ((ChangePasswordViewModel) viewModel).getChangeResult().observe(this, changePasswordResponseResource -> {
            // A null resource only closes the progress dialog.
            if (changePasswordResponseResource != null) {
                switch (((Resource) changePasswordResponseResource).getStatus()) {
                    case LOADING:
                        showProgressDialog();
                        break;
                    // Success hides the error layout, records passwordChanged and opens the PIN
                    // dialog before the progress dialog is dismissed.
                    case SUCCESS:
                        errorLayout.setVisibility(View.INVISIBLE);
                        passwordChanged = true;
                        showPasswordChangedDialog();
                        hideProgressDialog();
                        break;
                    // Errors produce no message here; only the progress dialog is closed.
                    case ERROR:
                    default:
                        hideProgressDialog();
                        break;
                }
            } else {
                hideProgressDialog();
            }
        });

        ((ChangePasswordViewModel) viewModel).getUserDetailResult().observe(this, result -> {
            switch (((Resource) result).getStatus()) {
                case SUCCESS:
                    hideProgressDialog();
                    // Only a non-null birthday is copied to the view model. Otherwise birthDay
                    // keeps its earlier value, and validatePassword uses that value to decide
                    // whether the date rule applies.
                    if (((UserDetailResponse) ((Resource) result).getData()).getBirthDay() != null) {
                        ((ChangePasswordViewModel) viewModel).birthDay = ((UserDetailResponse) ((Resource) ((ChangePasswordViewModel) viewModel)
                                .getUserDetailResult().getValue()).getData()).getBirthDay();
                    }
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                case ERROR:
                default:
                    hideProgressDialog();
                    break;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ChangePasswordViewModel) viewModel).getUserDetailResult().removeObservers(this);
        ((ChangePasswordViewModel) viewModel).getChangeResult().removeObservers(this);
        ((ChangePasswordViewModel) viewModel).getVerifyResult().removeObservers(this);
    }

    /**
     * Revalidates on every change to the new password and stores the outcome in passwordValid,
     * which gates the submit button.
     */
    public final TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Empty text skips validation, marks the password invalid and resets every rule icon
            // to the unchecked image. For example, deleting the last character returns all four
            // icons to ic_eye.
            if (!text.toString().isEmpty()) {
                ((ChangePasswordViewModel) viewModel).passwordValid =
                        validatePassword(text.toString().trim());

            } else {
                ((ChangePasswordViewModel) viewModel).passwordValid = false;
                setAllIconsHidden();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public final TextWatcher repeatPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String repeatedPasswordTrimmed = charSequence.toString().trim();

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Resets all four rule icons to the unchecked image, the same image setIconState uses for a
     * failed rule.
     */
    public final void setAllIconsHidden() {
        ((FormScreenBinding2) binding).icon.setImageResource(DrawableResources.ic_eye);
        ((FormScreenBinding2) binding).resetPasswordIcon.setImageResource(DrawableResources.ic_eye);
        ((FormScreenBinding2) binding).repeatPasswordIcon.setImageResource(DrawableResources.ic_eye);
        ((FormScreenBinding2) binding).closeIcon.setImageResource(DrawableResources.ic_eye);
    }



    public final void setupPasswordField(TextInputEditText editText) {
        // Şifrə yazı tipini tənzimlə və başlanğıcda gizlət
        editText.setTypeface(Typeface.DEFAULT);
        editText.setTransformationMethod(new PasswordTransformationMethod());  // Şifrəni gizlət
    }

    /**
     * Compares both inputs after trimming, so "abc1 " matches "abc1". An empty repeat field always
     * gives false, even when the new field is empty too.
     */
    public final Boolean passwordsMatch() {
        String newPassword = ((FormScreenBinding2) binding).resetPasswordInput.getText().toString().trim();
        String repeatedPassword = ((FormScreenBinding2) binding).repeatPasswordInput.getText().toString().trim();

        return !repeatedPassword.isEmpty() && newPassword.equals(repeatedPassword);
    }


    /**
     * Computes the overall verdict and refreshes each rule icon in one pass. With a non-empty
     * birthDay the password must also exclude the birthday, reformatted from the yyyy-MM-dd
     * pattern to ddMMyyyy, and repeatPasswordIcon shows that check. With an empty birthDay the
     * date rule is dropped and that icon is shown as passed.
     */
    public final Boolean validatePassword(String password) {
        boolean isValid = false;
        if (!((ChangePasswordViewModel) viewModel).birthDay.isEmpty()) {
            isValid =
                    InputValidator.hasValidLength(password) &&
                            InputValidator.excludesDate(password,
                                    DateUtils.reformat(((ChangePasswordViewModel) viewModel).birthDay, "yyyy-MM-dd", "ddMMyyyy")) &&
                            InputValidator.hasRequiredCharacters(password) &&
                            !InputValidator.containsForbiddenPattern(password);
            setIconState(InputValidator.excludesDate(password,
                    DateUtils.reformat(((ChangePasswordViewModel) viewModel).birthDay, "yyyy-MM-dd", "ddMMyyyy")),
                    ((FormScreenBinding2) binding).repeatPasswordIcon);
        } else {
            isValid = InputValidator.hasValidLength(password) &&
                    InputValidator.hasRequiredCharacters(password) &&
                    !InputValidator.containsForbiddenPattern(password);
            setIconState(true, ((FormScreenBinding2) binding).repeatPasswordIcon);
        }

        // These three icons are set the same way in both branches: icon for length,
        // resetPasswordIcon for required characters, closeIcon for no forbidden pattern. They
        // update independently, so a long password containing a forbidden pattern shows length
        // checked, closeIcon unchecked, and returns false.
        setIconState(InputValidator.hasValidLength(password), ((FormScreenBinding2) binding).icon);
        setIconState(InputValidator.hasRequiredCharacters(password), ((FormScreenBinding2) binding).resetPasswordIcon);
        setIconState(!InputValidator.containsForbiddenPattern(password), ((FormScreenBinding2) binding).closeIcon);

        return isValid;
    }

    /**
     * True shows the check mark; false shows ic_eye, which serves as the unchecked state.
     */
    public final void setIconState(boolean condition, ImageView icon) {
        if (condition) {
            icon.setImageResource(DrawableResources.ic_check_mark);
        } else {
            icon.setImageResource(DrawableResources.ic_eye);
        }
    }

    /**
     * Shows the PIN dialog for the signed-in member's mobile number, or for null when
     * SessionManager has no member. The callback below runs only when the dialog invokes it.
     */
    public final void showPasswordChangedDialog() {

        PinDialog.Companion.show(SessionManager.INSTANCE.getMember() != null ? SessionManager.INSTANCE.getMember().getMobileNumber() : null, new Function0() {
            @Override
            public Unit invoke() {
                // Popups are disabled and suppressed before the callback popup is shown; nothing
                // in this class turns them back on.
                PopupDisplay.Companion.setPopupsEnabled(false);
                PopupDisplay.Companion.setPopupsSuppressed(true);

                PopupDisplay.showCallbackPopup(ChangePasswordActivity.this, null, getString(ResourceIdsPrimary.pin_request_sent_message)
                        , getString(ResourceIdsPrimary.continue_button),
                        DrawableResources.ic_alert_error, new DialogCallback() {
                            // Both buttons clear passwordChanged, but only confirm opens
                            // MainActivity.
                            @Override
                            public void onConfirm() {
                                passwordChanged = false;
                                Utils.startActivity(MainActivity.class, null);
                            }

                            @Override
                            public void onCancel() {
                                passwordChanged = false;
                            }
                        });
                return null;
            }
        });

    }

}
