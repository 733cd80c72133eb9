/*
 * Joins Collection with Kotlin's KMappedMarker into one collection type.
 */
package R;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public interface ReadOnlyCollection extends Collection, KMappedMarker {}
