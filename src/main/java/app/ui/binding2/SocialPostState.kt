/*
 * Bindable state for a social post view. Each mutable setter stores its value and then notifies
 * data binding with a fixed numeric property id, so views bound to that property refresh.
 */
package app.ui.binding2

import androidx.databinding.BaseObservable
import app.resources3.LayoutIds
import com.milavo.android.MyApplication

class SocialPostState : BaseObservable() {

    var isAvailable = false
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    var isVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(129)
        }

    var isSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(102)
        }

    var isExpanded = false
        set(value) {
            field = value
            notifyPropertyChanged(101)
        }

    var commentCount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    /**
     * Both texts are resolved once, when the object is built, from MyApplication.currentActivity,
     * so a current activity must exist at that moment and the strings never change afterwards.
     */
    val primaryText: String = MyApplication.currentActivity.getString(LayoutIds.social_tab_primary)

    val secondaryText: String =
        MyApplication.currentActivity.getString(LayoutIds.social_tab_secondary)
}
