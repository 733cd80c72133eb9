package R;

import markers.ReadOnlyMarker;

import java.util.Set;

/**
 * Marks a set as read-only and adds no methods beyond Set.
 */
public interface ReadOnlySet extends Set, ReadOnlyCollection, ReadOnlyMarker {}
