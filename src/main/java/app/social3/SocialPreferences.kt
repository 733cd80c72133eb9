package app.social3

import androidx.databinding.BaseObservable

/**
 * The settings of one social post as its settings sheet shows them, missing from the tree and
 * written from its callers: SocialPreferencesViewModel sets the three flags and
 * CouponDetailBinding4 observes them under the ids of BR: couponSettings 54 (the owner's options
 * visible), onlyFollowers 166 (active) and disableComment 64 (enabled).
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
        isEnabled = value
        notifyPropertyChanged(64)
    }

    fun setEnabled(value: Boolean) {
        isActive = value
        notifyPropertyChanged(166)
    }
}
