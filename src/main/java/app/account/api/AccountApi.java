package app.account.api;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.network.requests.ChangePasswordRequest;
import com.milavo.android.network.requests.ResetPasswordRequest;
import com.milavo.android.network.requests.SendResetPasswordRequest;

import java.util.HashMap;

/**
 * Each call returns nothing; its outcome is posted to the given MutableLiveData, so callers
 * observe that holder for the result.
 */
public interface AccountApi {
    void fetchUserInfo(String token, MutableLiveData out);

    void changePassword(ChangePasswordRequest request, MutableLiveData out);

    void changePasswordWithHeaders(HashMap headers, ChangePasswordRequest request, MutableLiveData out);

    void sendResetPassword(SendResetPasswordRequest request, MutableLiveData out);

    void resetPassword(ResetPasswordRequest request, MutableLiveData out);

    void updateUserPreferences(HashMap body, MutableLiveData out);
}
