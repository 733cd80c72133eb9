package app.social3

import androidx.databinding.BaseObservable

/**
 * The settings of one social post as its settings sheet shows them, missing from the tree and
 * written from its callers: SocialPreferencesViewModel sets the three flags and
 * CouponDetailBinding4 observes them (field ids 54 visible, 166 active, 64 enabled).
 */
class SocialPreferences : BaseObservable() {

    var isVisible = false
        private set

    var isActive = false
        private set

    var isEnabled = false
        private set

    fun setNotify(value: Boolean) {
        isVisible = value
        notifyPropertyChanged(54)
    }

    fun setUseDelete(value: Boolean) {
        isActive = value
        notifyPropertyChanged(166)
    }

    fun setEnabled(value: Boolean) {
        isEnabled = value
        notifyPropertyChanged(64)
    }
}
