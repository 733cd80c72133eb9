/*
 * Declares a list type along with SubList, a fixed-size view onto another ReadOnlyList. SubList
 * shifts each index by its start offset and reads elements straight from that list.
 */
package R;

import markers.ReadOnlyMarker;

import app.collections.base.AbstractList;
import app.metrics.Preconditions;

import java.util.List;

public interface ReadOnlyList extends List, ReadOnlyCollection, ReadOnlyMarker {

  public static final class SubList extends AbstractList implements ReadOnlyList {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int toIndex;
    public int size;

    public SubList(ReadOnlyList list, int fromIndex, int toIndex) {
      this.list = list;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
      Preconditions.checkRangeIndexes(fromIndex, toIndex, list.size());
      this.size = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
      return this.size;
    }

    @Override
    public ReadOnlyList subList(int fromIndex, int toIndex) {
      Preconditions.checkRangeIndexes(fromIndex, toIndex, size);
      // The offsets are added to this view's start, so the new view points directly at the
      // underlying list. For a (2, 8) view, subList(1, 3) becomes SubList(list, 3, 5).
      return new SubList(list, this.fromIndex + fromIndex, this.fromIndex + toIndex);
    }

    @Override
    public Object get(int index) {
      Preconditions.checkElementIndex(index, size);
      return list.get(fromIndex + index);
    }
  }
}
