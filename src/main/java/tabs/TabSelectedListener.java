package tabs;

/**
 * Told which tab was selected, by the data the tab carries as its tag.
 */
public interface TabSelectedListener<T> {
    void onTabSelected(T item);
}
