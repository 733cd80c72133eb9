/*
 * Stored login details: getters and setters for username, email, phone and device id, setters for
 * PIN and remember-me, and a whole UserSavedCredentials model to read or save.
 */
package app.events.credentials;

import com.milavo.domain.model.UserSavedCredentials;

public interface SavedCredentialsView {
    void setSavedUsername(String username);

    String getSavedUsername();

    String getSavedPhone();

    void setSavedEmail(String email);

    void setSavedPhone(String phone);

    UserSavedCredentials getSavedCredentials();

    String getSavedEmail();

    void saveCredentials(UserSavedCredentials model);

    void setDeviceId(String deviceId);

    void setRememberMe(boolean rememberMe);

    void setPin(String pin);

    String getDeviceId();
}
