/*
 * Date header row that formats its date as day, full month name, year and weekday, and carries a
 * selected flag for binding.
 */
package com.milavo.android.ui.views.list.models.social

import app.list.ListItem
import app.util.DateUtils
import com.milavo.android.R
import java.util.Date

class SocialDateRow(
    val date: Date,
    val selected: Boolean
) : ListItem {

    fun getTime() = DateUtils.formatDate(date, "dd MMMM yyyy - EEEE")

    override fun layoutId(): Int = R.layout.view_header_social_date
}
