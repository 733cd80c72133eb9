/*
 * Maps integer keys to marital statuses. fromKey falls back to NOT_SPECIFIED for any unmatched
 * key, such as 5.
 */
package com.obsalio

enum class MaritalStatus(val key: Int) {

    SINGLE(0),
    MARRIED(1),
    NOT_SPECIFIED(2);

    companion object {
        @JvmStatic
        fun fromKey(value: Int): MaritalStatus {
            return values().firstOrNull { it.key == value } ?: NOT_SPECIFIED
        }
    }
}
