/*
 * Identifies a version counter by sport type and betting phase.
 */
package com.milavo.android.models

class EventListVersion(@JvmField var sportType: String, @JvmField var bettingPhase: Int) {
    @JvmField
    var version: Long = 0

    val key: String
        get() = "${sportType}_$bettingPhase"

    /**
     * Equality ignores version: ("x", 1) gives key "x_1".
     */
    override fun equals(other: Any?): Boolean = other is EventListVersion && other.key == key

    override fun hashCode(): Int = key.hashCode()
}
