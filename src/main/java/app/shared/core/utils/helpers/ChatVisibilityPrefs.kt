package app.shared.core.utils.helpers

import com.milavo.android.utils.Prefs

/**
 * Throttles the home page's authors/chat-visibility request: the time of the last refresh is kept
 * in Prefs, and a new request is due once a minute has passed since then.
 */
object ChatVisibilityPrefs {
    private const val KEY = "CHAT_VISIBILITY_REFRESHED_AT"
    private const val REFRESH_INTERVAL_MS = 60 * 1000L

    fun shouldRefresh(): Boolean =
        System.currentTimeMillis() - Prefs.getInstance().getLong(KEY, 0L) >= REFRESH_INTERVAL_MS

    fun markRefreshed(timeMillis: Long) {
        Prefs.getInstance().putLong(KEY, timeMillis)
    }
}
