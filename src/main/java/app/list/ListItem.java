/*
 * Row model whose layoutId gives the layout resource the adapter inflates for it.
 */
package app.list;

public interface ListItem {
    int layoutId();
}
