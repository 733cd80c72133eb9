/*
 * Maps integer keys to genders. fromKey returns NOT_SPECIFIED for any unmatched key, such as 7 or
 * -1.
 */
package com.obsalio

enum class Gender(val key: Int) {

    MALE(0),
    FEMALE(1),
    NOT_SPECIFIED(2);

    companion object {
        @JvmStatic
        fun fromKey(value: Int): Gender {
            return Gender.values().firstOrNull { it.key == value } ?: NOT_SPECIFIED
        }
    }
}
