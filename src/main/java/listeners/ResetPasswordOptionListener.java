package listeners;

/**
 * Told which value the user selected: an option name, an id or a list item, depending on the
 * screen that holds it.
 */
public interface ResetPasswordOptionListener {
    void onSelect(Object value);
}
