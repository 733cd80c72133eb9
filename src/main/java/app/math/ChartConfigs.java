/*
 * Builds once, at class load, a lookup from packed space-pair keys to SpaceConnector objects. It
 * covers the default space to itself and each direction between the default and alternate spaces,
 * all in the default mode.
 */
package app.math;

import collection.IntMap;
import collection.IntMaps;

public abstract class ChartConfigs {
    public static final IntMap config;

    static {
        // Each id sits in its own 6-bit field, so ids must stay below 64; for example, source 1,
        // destination 2 and mode 0 give 1 | 128 = 129.
        ComponentSpaces spaces = ComponentSpaces.INSTANCE;
        int sourceId = spaces.getDefaultSpace().getId();
        int destinationId = spaces.getDefaultSpace().getId();
        MappingIntent.Companion intent = MappingIntent.Companion;
        // Keys pack source id, destination id and mode into one int.
        config = IntMaps.of(sourceId | destinationId << 6 | intent.getDefaultMode() << 12,
                SpaceConnector.Companion.identity(spaces.getDefaultSpace()),
                spaces.getDefaultSpace().getId() | spaces.getAlternateSpace().getId() << 6 | intent.getDefaultMode() << 12,
                new SpaceConnector(spaces.getDefaultSpace(), spaces.getAlternateSpace(), intent.getDefaultMode(), null),
                spaces.getAlternateSpace().getId() | spaces.getDefaultSpace().getId() << 6 | intent.getDefaultMode() << 12,
                new SpaceConnector(spaces.getAlternateSpace(), spaces.getDefaultSpace(), intent.getDefaultMode(), null));
    }

    public static final IntMap getConfig() {
        return config;
    }
}
