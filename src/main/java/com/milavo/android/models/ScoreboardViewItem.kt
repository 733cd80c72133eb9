/*
 * Exposes data-binding state for one scoreboard row built from an event. Each setter stores the
 * value and then calls notifyPropertyChanged with its generated BR id, so bound views refresh. The
 * init block picks the custom scoreboard's visibility from the event's sport type.
 */
package com.milavo.android.models

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.milavo.android.BR
import com.milavo.android.models.observables.CustomScoreboardViewItem
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.WidgetPageLoader

class ScoreboardViewItem(val widgetHelper: WidgetPageLoader, val event: Event) : BaseObservable() {

    @get:Bindable
    var customScoreboardViewItem: CustomScoreboardViewItem? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.customScoreboardViewItem)
        }

    @Bindable
    var isExtensionVisible: Boolean = false
        set(value) {
            field = value
            // Uses BR.extensionVisible, the id that data binding derives from the
            // isExtensionVisible getter.
            notifyPropertyChanged(BR.extensionVisible)
        }

    @Bindable
    var placeholderVisibility : Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.placeholderVisibility)
        }

    @Bindable
    var contentVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.contentVisibility)
        }

    @Bindable
    var customScoreBoardVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.customScoreBoardVisibility)
        }

    init {
        placeholderVisibility = View.VISIBLE

        // Visible only when Utils.isAnySupportedSport returns false for the event's sport type;
        // otherwise it stays GONE.
        customScoreBoardVisibility = if(!Utils.isAnySupportedSport(event.sportType)) {
            View.VISIBLE
        } else View.GONE
    }
}
