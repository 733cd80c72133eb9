package app.velderio.explore

import androidx.databinding.BaseObservable
import com.milavo.android.BR

/**
 * The explore page's empty state, which EmptyStateListBinding2 shows over the list: its
 * visibility, message and drawable.
 */
class ExploreListState : BaseObservable() {
    var isVisible = false
        private set
    var emptyMessage: String? = null
        private set
    val emptyDrawableResId = 0

    fun showEmpty(message: String?) {
        emptyMessage = message
        isVisible = true
        notifyPropertyChanged(BR.msgEmptyView)
        notifyPropertyChanged(BR.emptyViewVisibility)
    }

    fun hide() {
        isVisible = false
        notifyPropertyChanged(BR.emptyViewVisibility)
    }
}
