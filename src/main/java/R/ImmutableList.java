/*
 * Declares a list type in which every change is a method that returns an ImmutableList: sorting,
 * inserting, removing, replacing, adding or subtracting elements. builder() gives a mutable List,
 * and its build() turns it back into one.
 */
package R;

import functions.ResultCallback;
import markers.MutableCollectionMarker;
import markers.MutableListMarker;

import java.util.Collection;
import java.util.List;

public interface ImmutableList extends ReadOnlyList, ReadOnlyCollection {
  ImmutableList sorted(ResultCallback callback);

  ImmutableList removeAt(int index);

  ImmutableList addAt(int index, Object element);

  ImmutableList plus(Object element);

  ImmutableList plusAll(Collection elements);

  ImmutableList minus(Object element);

  ImmutableList minusAll(Collection elements);

  ImmutableList setAt(int index, Object element);

  ImmutableListBuilder builder();

  public interface ImmutableListBuilder extends List, Collection, MutableCollectionMarker, MutableListMarker {
    ImmutableList build();
  }
}
