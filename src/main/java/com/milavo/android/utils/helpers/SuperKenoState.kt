/*
 * Holds three process-wide flags in a companion object, with plain setters and getters. reset
 * clears only the session flag and returns TemplateState to its defaults; the data and
 * notification flags keep their values.
 */
package com.milavo.android.utils.helpers

abstract class SuperKenoState {
    companion object {
        private var sessionActive = false
        private var dataLoaded = false
        private var notificationsEnabled = false

        fun setSessionActive(value: Boolean) {
            sessionActive = value
        }

        fun setDataLoaded(value: Boolean) {
            dataLoaded = value
        }

        fun setNotificationsEnabled(value: Boolean) {
            notificationsEnabled = value
        }

        fun isSessionActive(): Boolean = sessionActive

        fun isDataLoaded(): Boolean = dataLoaded

        fun isNotificationsEnabled(): Boolean = notificationsEnabled

        fun reset() {
            setSessionActive(false)
            TemplateState.reset()
        }
    }
}
