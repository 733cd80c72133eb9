/*
 * Form contract with getters and setters for username, password and remembered email, plus
 * clearing and submitting the form.
 */
package app.events.credentials;

public interface LoginFormView {
    void setUsername(String username);

    String getUsername();

    String getPassword();

    void setPassword(String password);

    void setRememberedEmail(String email);

    void clearForm();

    String getRememberedEmail();

    void submitForm();
}
