package R;

import markers.MutableMapMarker;
import markers.ReadOnlyMarker;

import java.util.Map;

/**
 * A read-only map. builder() yields a mutable map, and build() turns it back into an ImmutableMap.
 */
public interface ImmutableMap extends Map, ReadOnlyMarker {
  ImmutableMapBuilder builder();

  public interface ImmutableMapBuilder extends Map, MutableMapMarker {
    ImmutableMap build();
  }
}
