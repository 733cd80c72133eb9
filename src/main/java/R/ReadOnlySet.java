/*
 * Joins Set with ReadOnlyCollection and KMappedMarker into one set type.
 */
package R;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Set;

public interface ReadOnlySet extends Set, ReadOnlyCollection, KMappedMarker {}
