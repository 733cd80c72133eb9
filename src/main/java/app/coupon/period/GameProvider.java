/*
 * Six game providers, each holding a list of name spellings, with lower-case, upper-case and
 * separator variants grouped under one constant.
 */
package app.coupon.period;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import java.util.List;

public enum GameProvider {
    SIDEPLAY(CollectionsKt.listOf("sideplay", "EINSTANT", "einstant")),
    QUAD_SEVEN(CollectionsKt.listOf("quad-seven", "quadseven", "quad_seven", "QUADSEVEN")),
    BETSOLUTIONS(CollectionsKt.listOf("betsolutions", "BETSOLUTIONS")),
    NSOFT(CollectionsKt.listOf("nsoft", "NSOFT")),
    GROOVE(CollectionsKt.listOf("groove", "GROOVE")),
    HIGHLIGHT(CollectionsKt.listOf("highlight"));

    private static final EnumEntries<GameProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * List.contains on these lists uses case-sensitive equals, so "Highlight" would not be found
     * in HIGHLIGHT's one-entry list.
     */
    private final List<String> providerList;

    private GameProvider(List<String> providerList) {
        this.providerList = providerList;
    }

    public static EnumEntries<GameProvider> getEntries() {
        return $ENTRIES;
    }

    public final List<String> getProviderList() {
        return providerList;
    }
}
