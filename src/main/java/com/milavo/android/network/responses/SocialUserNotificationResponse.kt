/*
 * Gson-mapped page of social notifications with paging counts, from which the total number of
 * pages is derived.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.SocialUserNotificationItem
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.math.ceil

data class SocialUserNotificationResponse(
    @SerializedName("data")
    var notificationList: ArrayList<SocialUserNotificationItem>? = null,

    /* Pagination related */
    @SerializedName("totalElement")
    val totalElement: Int = 0,

    @SerializedName("page")
    val pageNumber: Int = 0,

    @SerializedName("pageSize")
    val pageSize: Int = 20
) : BaseModel() {
    /**
     * Rounds totalElement / pageSize up, so 45 items at 20 per page gives 3. A total below
     * pageSize, including 0, yields 1.
     */
    val totalPage: Int
        get() = if (pageSize > totalElement) 1
        else ceil(totalElement.toDouble() / pageSize).toInt()
}
