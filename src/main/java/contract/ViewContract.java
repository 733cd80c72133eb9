package contract;

/**
 * Marker for the app's base views; it declares no members.
 */
public interface ViewContract {
}
