/*
 * Declares a Map type whose builder() returns a mutable map, and that map's build() gives back an
 * ImmutableMap.
 */
package R;

import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ImmutableMap extends Map, KMappedMarker {
  ImmutableMapBuilder builder();

  public interface ImmutableMapBuilder extends Map, KMutableMap {
    ImmutableMap build();
  }
}
