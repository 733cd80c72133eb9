/*
 * Holds one chat message with its id, sender name, text, complaint flag, date and sender role. The
 * date defaults to the value of MyApplication.getCurrentDate() taken when the object is built. The
 * role is read from the "usertype" key and defaults to the member role's value.
 */
package com.milavo.android.models.socket

import app.account.UserRole
import com.milavo.android.MyApplication
import com.milavo.android.utils.helpers.ResourceIdPicker
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatMessage(
        val messageId: String? = null,
        val username: String? = null,
        val message: String? = null,
        var isComplained: Boolean = false,
        val dataDate: Date = MyApplication.getCurrentDate(),
        @SerializedName("usertype")
        val userType: Int = UserRole.MEMBER.value


) : BaseModel() {


    /**
     * Recomputed on every read by passing the possibly null username to ResourceIdPicker.
     */
    val userAvatar: Int
        get() = ResourceIdPicker.pickResourceId(this.username)
}
