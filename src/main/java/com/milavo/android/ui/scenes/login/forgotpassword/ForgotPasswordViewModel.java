/*
 * Runs the forgot-password form: user name, birth date, a validity flag, a progress flag and a
 * message text, all held as data-binding observables. onSubmitClicked checks the validity flag and
 * requests reset choices into resetChoiceResult. submitReset then sends the chosen reset type and
 * sets a confirmation message that depends on the channel. Both result LiveData fields are created
 * only by their getters, so those getters must run before these methods write to them.
 */
package com.milavo.android.ui.scenes.login.forgotpassword;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.R;
import com.milavo.android.network.requests.SendResetPasswordRequest;
import com.milavo.android.network.responses.ResetPasswordChoiceResponse;
import com.milavo.android.network.responses.SimpleResponse;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.password.PasswordRepository;
import app.shared.core.util.ActivityNavigator;

import java.util.HashMap;

public class ForgotPasswordViewModel extends ViewModel
{
    public final PasswordRepository repository;

    public MutableLiveData<Resource<ResetPasswordChoiceResponse>> resetChoiceResult;
    public MutableLiveData<Resource<SimpleResponse>> sendResetResult;

    public ObservableField<Boolean> formValid;

    public ObservableField<String> messageText;
    public ObservableField<Boolean> progressVisible;

    public ObservableField<String> birthDate = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();

    public ForgotPasswordViewModel(PasswordRepository repository)
    {
        this.repository = repository;
        // These observables start with null values. setFormValid must run before onSubmitClicked,
        // because formValid.get() is unboxed to a boolean.
        this.formValid = new ObservableField<>();
        this.messageText = new ObservableField<>();
        this.progressVisible = new ObservableField<>();
    }

    public void onSubmitClicked(View view)
    {
        if (formValid.get())
        {
            HashMap<String, Object> params = buildResetParams(userName.get(), birthDate.get());
            requestReset(params);
        } else
        {
            // An invalid form never reaches the repository; it posts the generic server error
            // string as the failure message.
            resetChoiceResult.setValue(Resource.error(ActivityNavigator.getString(R.string.error_server), null));
        }
    }

    public final void requestReset(HashMap<String, Object> params)
    {
        repository.fetchResetChoices(params, resetChoiceResult);
    }

    public void dismissProgress()
    {
        setProgressVisible(false);
    }

    public MutableLiveData<Resource<ResetPasswordChoiceResponse>> getResetChoiceResult()
    {
        if (resetChoiceResult == null)
            resetChoiceResult = new MutableLiveData<>();

        return resetChoiceResult;
    }

    /**
     * Stores the values under "birthDate" and "userName"; a field that was never filled in is
     * stored as null.
     */
    public final HashMap<String, Object> buildResetParams(String userName, String bDate)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("birthDate", bDate);
        params.put("userName", userName);

        return params;
    }

    public MutableLiveData<Resource<SimpleResponse>> getSendResetResult()
    {
        if (sendResetResult == null)
            sendResetResult = new MutableLiveData<>();

        return sendResetResult;
    }

    public void submitReset(String type)
    {
        SendResetPasswordRequest request =
                new SendResetPasswordRequest(birthDate.get(),
                        userName.get(), type);

        // The message is set right away, without waiting for the send result to arrive in
        // sendResetResult.
        repository.sendResetPassword(request, sendResetResult);

        // Any type starting with "SMS", such as "SMS_CODE", shows the mobile-number message; every
        // other type shows the email message.
        if (type.startsWith("SMS"))
        {
            setMessage(ActivityNavigator.getString(R.string.forgot_password_complete_message_mobil_number));
        } else
        {
            setMessage(ActivityNavigator.getString(R.string.forgot_password_complete_message_email));
        }
    }

    public void setProgressVisible(boolean value)
    {
        progressVisible.set(value);
    }

    public void setMessage(String message)
    {
        messageText.set(message);
    }

    public void setFormValid(boolean value)
    {
        formValid.set(value);
    }
}
