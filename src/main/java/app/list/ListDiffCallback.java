/*
 * DiffUtil callback that compares an old and a new list of ListItem entries with equals. Item
 * identity and content use the same equals test, so an item that changed counts as a removal plus
 * an insertion rather than an in-place change.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ListDiffCallback extends DiffUtil.Callback {

    private final List newList;
    private final List oldList;

    /**
     * The argument order is the new list first, then the old one; swapping them inverts every
     * update.
     */
    public ListDiffCallback(List newList, List oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Old entries must be ListItem instances or the cast throws ClassCastException; new
        // entries are only passed to equals.
        ListItem oldItem = (ListItem)(oldList.get(oldItemPosition));
        Object newItem  = newList.get(newItemPosition);
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem oldItem = (ListItem)(oldList.get(oldItemPosition));
        Object newItem  = newList.get(newItemPosition);
        return oldItem.equals(newItem);
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }
}
