package app.core.main.ui.components.sporttype

import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.Balance

/**
 * The explore screen's selection: its screen type (the list it shows, published through the
 * live data it is bound to), the sport tab selected in it, and the member's balance and unread
 * announcement count for its header.
 */
class SportTypeManager(private val screenTypeData: MutableLiveData<String>) {
    /** The selected sport tab: "ALL", "SOCCER" or "BASKETBALL". */
    var sportType: String = "ALL"
        private set
    var screenType: String? = null
    var announcementCount = 0
    var balance: Balance? = null
    var isBalanceLoading = true
        private set

    /** The pages are keyed by their sport, so the current page's key is the selected sport. */
    val tabKey: String
        get() = sportType

    fun setSelectedType(type: String) {
        sportType = type
    }

    fun hideBalanceLoading() {
        isBalanceLoading = false
    }

    /** Publishes the screen type once it differs from the one last published. */
    fun update() {
        screenType?.let { if (screenTypeData.value != it) screenTypeData.value = it }
    }
}
