package eventdetail

import androidx.databinding.BaseObservable
import com.milavo.android.models.EventDetailHeaderItem
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig

/**
 * Observable header of the pre-match event detail: the header item and the tab layout's config,
 * which EventDetailHeaderBinding binds (field ids 107 and 47).
 */
class EventDetailHeaderModel : BaseObservable() {
    var headerItem: EventDetailHeaderItem? = null
        set(value) {
            field = value
            notifyPropertyChanged(107)
        }

    var tabConfig: TabLayoutConfig? = null
        private set

    fun attach(config: TabLayoutConfig) {
        tabConfig = config
        notifyPropertyChanged(47)
    }
}
