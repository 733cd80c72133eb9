/*
 * Two export formats, each storing a file extension with its leading dot, so a base name plus
 * getExt gives "name.txt" for TEXT and "name.zip" for ZIP.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExportFormat {
    TEXT(".txt"),
    ZIP(".zip");

    private ExportFormat(String ext) {
        this.ext = ext;
    }

    private static final EnumEntries<ExportFormat> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String ext;

    public static EnumEntries<ExportFormat> getEntries() {
        return $ENTRIES;
    }

    public final String getExt() {
        return ext;
    }
}
