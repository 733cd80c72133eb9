/*
 * Holds the profile edit form for data binding: setUser seeds photo, name and nickname from a
 * fetched social user, the nickname watcher tracks edits, and setPhoto stores a chosen bitmap.
 * Both edit paths end in updateSaveEnabled, so saveEnabled turns true once the nickname differs
 * from the user's or a photo is set.
 */
package app.di.social

import android.graphics.Bitmap
import android.text.TextWatcher
import androidx.databinding.BaseObservable
import app.util.SimpleTextWatcher
import com.milavo.android.network.responses.SocialUserResponse

class ProfileFormState : BaseObservable() {

    private var user: SocialUserResponse? = null
    private var photo: Bitmap? = null
    private var nicknameChanged = false

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    var profilePhoto: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(183)
        }

    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(163)
        }

    var nickname: String? = null
        private set

    var saveEnabled: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(261)
        }

    val nicknameWatcher: TextWatcher = SimpleTextWatcher { text: String, isUserEdit: Boolean ->
        nickname = text
        // The comparison is case-sensitive: with stored nickname "Ana", the text "ana" counts as a
        // change when isUserEdit is true. With no user loaded, it matches only a null nickname.
        val isSameAsCurrent = user?.nickname.equals(nickname, ignoreCase = false)
        nicknameChanged = isUserEdit && !isSameAsCurrent
        updateSaveEnabled()
    }

    fun getPhoto(): Bitmap? = photo

    fun setUser(user: SocialUserResponse?) {
        this.user = user
        user?.let {
            profilePhoto = it.profilePhoto
            nickname = it.nickname
            name = nickname
        }
    }

    fun setPhoto(photo: Bitmap?) {
        this.photo = photo
        updateSaveEnabled()
        notifyPropertyChanged(28)
    }

    fun updateSaveEnabled() {
        // For example, an unchanged nickname with a photo set gives true. A nickname edited back
        // to the stored one with no photo gives false.
        saveEnabled = nicknameChanged || photo != null
    }
}
