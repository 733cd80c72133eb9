/*
 * Listener for a withdraw flow's completion, error, success, cancel and retry events.
 */
package app.announcement;

public interface WithdrawCallbacks {
    void onComplete();

    void onError(String error);

    void onSuccess();

    void onCancel();

    void onRetry();

}
