package callbacks;

/**
 * Answer of the SMS code dialog: result 0 with the code the member typed, any other result asks
 * for a new code.
 */
public interface ActivationCallback {
    void onResult(int result, String activationCode);
}
