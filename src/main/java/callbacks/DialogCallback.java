package callbacks;

/**
 * Answer of a two-button dialog: confirm for the positive button, cancel for the negative one.
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
