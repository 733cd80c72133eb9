/*
 * Drives a password-reset screen from userName and birthDate values held in LiveData. onResetClick
 * checks valid, then builds a params map and passes it with result to AccountApi, or posts an
 * error into result. sendResetPassword builds a SendResetPasswordRequest, passes it with
 * resetResponse to the repository, and sets a user message chosen by the delivery channel. result
 * and resetResponse are created lazily by their getters, so getResult and getResetResponse must
 * run before the calls that read those fields.
 */
package app.login.forgotpassword;

import androidx.lifecycle.MutableLiveData;

import app.account.api.AccountApi;

import android.view.View;

import app.resources3.R;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.requests.SendResetPasswordRequest;
import com.milavo.android.utils.Utils;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.HashMap;

@HiltViewModel
public class ForgotPasswordViewModel extends BaseViewModel {

    /**
     * Stays null until getResult() runs, and requestReset and onResetClick read the field
     * directly.
     */
    public MutableLiveData result;
    public MutableLiveData resetResponse;

    public final AccountApi repository;

    public MutableLiveData<Boolean> valid;
    public MutableLiveData<String> message;

    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> birthDate = new MutableLiveData<>();
    /** Read by the screen's binding: the birthday field's text, the code row's visibility, the continue button's state. */
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<Boolean> codeVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();


    @Inject


    public ForgotPasswordViewModel(AccountApi repository) {
        this.repository = repository;
        // Created eagerly, so setValid, setLoading and showMessage can run at once, but only on
        // the main thread, as LiveData.setValue requires.
        valid = new MutableLiveData<>();
        message = new MutableLiveData<>();
        loading = new MutableLiveData<>();
    }

    /**
     * HashMap accepts null values, so an unset field becomes a null entry and does not fail here.
     */
    public final HashMap buildParams(String userName, String birthDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("birthDate", birthDate);
        params.put("userName", userName);
        return params;
    }

    public final void requestReset(HashMap params) {
        repository.updateUserPreferences(params, result);
    }

    public void setValid(boolean val) {
        this.valid.setValue(val);
    }

    public MutableLiveData getResult() {
        if (result == null)
            result = new MutableLiveData();
        return result;
    }

    public MutableLiveData getResetResponse() {
        if (resetResponse == null)
            resetResponse = new MutableLiveData();
        return resetResponse;
    }

    public void setLoading(boolean status) {
        loading.setValue(status);
    }

    /**
     * payload must be non-null because startsWith is called on it, and birthDate and userName are
     * read from their current LiveData values.
     */
    public void sendResetPassword(String payload) {
        SendResetPasswordRequest request = new SendResetPasswordRequest(
                this.birthDate.getValue(),
                this.userName.getValue(),
                payload);
        repository.sendResetPassword(request, resetResponse);

        // The prefix test is case-sensitive: "SMS" or "SMS_CODE" select the SMS message, while
        // "sms" or "EMAIL" fall to the email message.
        if (payload.startsWith("SMS")) {
            showMessage(Utils.getResourceString(R.string.reset_sent_via_sms));
        } else {
            showMessage(Utils.getResourceString(R.string.reset_sent_via_email));
        }
    }

    public void onResetClick(View ignored) {
        // Boolean.TRUE.equals treats a valid value that was never set (null) like false, so the
        // error branch runs.
        if (Boolean.TRUE.equals(valid.getValue())) {
            requestReset(buildParams(userName.getValue(), birthDate.getValue()));
        } else {
            // The error Resource carries the localized invalid-fields text and null data.
            result.setValue(Resource.error(Utils.getResourceString(R.string.invalid_fields_error), null));
        }
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void showMessage(String message) {
        this.message.setValue(message);
    }

}
