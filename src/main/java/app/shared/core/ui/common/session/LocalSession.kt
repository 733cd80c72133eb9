package app.shared.core.ui.common.session

import androidx.lifecycle.MutableLiveData

/**
 * Live/upcoming state of the home page's sport list: which of the two is shown, the counts and the
 * sport picked for each. One instance is shared through getInstance().
 */
class LocalSession {
    /** True while live events are shown, false for upcoming ones. */
    val liveSelected = MutableLiveData(false)
    var liveCount = 0
        private set
    var upcomingCount = 0
        private set
    var sportName: String? = null
        private set
    var sportIndex = 0
        private set
    var sportType: String? = null
        private set

    fun getInstance(): LocalSession = instance

    fun showLive() {
        liveSelected.value = true
    }

    fun showUpcoming() {
        liveSelected.value = false
    }

    /** The home page always offers the toggle; MainViewModel adds it when upcoming events exist. */
    fun isLiveUpcomingHidden(): Boolean = false

    fun setLiveCount(count: Int) {
        liveCount = count
    }

    fun setUpcomingCount(count: Int) {
        upcomingCount = count
    }

    fun setSportName(name: String?) {
        sportName = name
    }

    fun setSportIndex(index: Int) {
        sportIndex = index
    }

    fun setSportType(type: String?) {
        sportType = type
    }

    /** Back to upcoming events before the counts are fetched again. */
    fun refresh() {
        showUpcoming()
    }

    companion object {
        private val instance = LocalSession()

        fun getInstance(): LocalSession = instance
    }
}
