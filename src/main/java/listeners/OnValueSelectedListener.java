package listeners;

/**
 * Told which value the user picked.
 */
public interface OnValueSelectedListener {
    void onValueSelected(int value);
}
