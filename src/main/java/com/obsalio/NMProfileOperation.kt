/*
 * Lists the profile operations; fromRawName matches the exact raw text and returns null for any
 * other text.
 */
package com.obsalio

enum class NMProfileOperation (val rawName: String) {
    ADD("ADD"),
    REMOVE("REMOVE"),
    SET("SET"),
    UNSET("UNSET");

    companion object {
        @JvmStatic
        fun fromRawName(rawName: String): NMProfileOperation? {
            return values().firstOrNull { it.rawName == rawName }
        }
    }
}
