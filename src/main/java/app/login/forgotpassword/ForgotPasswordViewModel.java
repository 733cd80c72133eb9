package app.login.forgotpassword;

import observable.ObservableValue;

import app.account.api.AccountApi;

import android.view.View;

import androidx.lifecycle.L_2;

import app.resources3.R;

import com.milavo.android.network.base.Resource;
import com.milavo.android.network.requests.SendResetPasswordRequest;
import com.milavo.android.utils.Utils;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.HashMap;

@HiltViewModel
public class ForgotPasswordViewModel extends BaseViewModel {

    /**
     * Stays null until getResult() runs; requestReset and onResetClick use the field directly.
     */
    public L_2 result;
    /**
     * Stays null until getResetResponse() runs; sendResetPassword passes the field as is.
     */
    public L_2 resetResponse;

    public final AccountApi repository;

    public ObservableValue<Boolean> valid;
    public ObservableValue<String> message;

    public ObservableValue<Boolean> loading;
    public ObservableValue<String> userName = new ObservableValue<>();
    public ObservableValue<String> birthDate = new ObservableValue<>();


    @Inject


    public ForgotPasswordViewModel(AccountApi repository) {
        this.repository = repository;
        valid = new ObservableValue<>();
        message = new ObservableValue<>();
        loading = new ObservableValue<>();
    }

    /**
     * Null arguments are stored as null values under "birthDate" and "userName".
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

    /**
     * Lazily creates result, and later calls return the same instance.
     */
    public L_2 getResult() {
        if (result == null)
            result = new L_2();
        return result;
    }

    public L_2 getResetResponse() {
        if (resetResponse == null)
            resetResponse = new L_2();
        return resetResponse;
    }

    public void setLoading(boolean status) {
        loading.setValue(status);
    }

    /**
     * The confirmation message is set right after the request is issued, not after a response.
     */
    public void sendResetPassword(String payload) {
        SendResetPasswordRequest request = new SendResetPasswordRequest(
                this.birthDate.getValue(),
                this.userName.getValue(),
                payload);
        repository.sendResetPassword(request, resetResponse);

        // Any payload not starting with "SMS" gets the email message. A null payload throws here.
        if (payload.startsWith("SMS")) {
            showMessage(Utils.getResourceString(R.string.reset_sent_via_sms));
        } else {
            showMessage(Utils.getResourceString(R.string.reset_sent_via_email));
        }
    }

    /**
     * Call getResult() before this runs, because the invalid branch writes to result.
     */
    public void onResetClick(View ignored) {
        if (valid.getValue()) {
            requestReset(buildParams(userName.getValue(), birthDate.getValue()));
        } else {
            result.o(Resource.error(Utils.getResourceString(R.string.invalid_fields_error), null));
        }
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void showMessage(String message) {
        this.message.setValue(message);
    }

}
