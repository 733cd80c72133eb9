/*
 * Declares account operations that return nothing and deliver their outcome only through the
 * MutableLiveData passed as the last argument, so callers observe that LiveData for results.
 */
package app.account.api;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.network.requests.RefreshPasswordRequest;
import com.milavo.android.network.requests.ResetPasswordRequest;
import com.milavo.android.network.requests.SendResetPasswordRequest;

import java.util.HashMap;

public interface AccountApi {
    void fetchUserInfo(String token, MutableLiveData<Object> out);

    void changePassword(RefreshPasswordRequest request, MutableLiveData<Object> out);

    /**
     * Takes the same request as changePassword plus a caller-built header map that is passed along
     * with it.
     */
    void changePasswordWithHeaders(HashMap<String, Object> headers, RefreshPasswordRequest request, MutableLiveData<Object> out);

    void sendResetPassword(SendResetPasswordRequest request, MutableLiveData<Object> out);

    void resetPassword(ResetPasswordRequest request, MutableLiveData<Object> out);

    /**
     * The body is an untyped map, so its keys and values are whatever the caller puts in.
     */
    void updateUserPreferences(HashMap<String, Object> body, MutableLiveData<Object> out);
}
