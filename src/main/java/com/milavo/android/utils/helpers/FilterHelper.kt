/*
 * Holds loading and filter flags in one process-wide object and builds the list of
 * message-audience filter categories.
 */
package com.milavo.android.utils.helpers

import android.content.Context
import com.milavo.android.R
import com.milavo.presentation.remote.model.epoz.EPozBannerUiModel
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel
import app.coupon.period.MessageAudience
import app.push.SessionManager

object FilterHelper {
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    var isFilterApplied: Boolean = false

    var filterCategories: List<EPozBannerUiModel> = emptyList()
    var selectedFilters: List<EPozBannerUiModel> = emptyList()
    var sortOptions: List<EPozFilterCategoryUiModel> = emptyList()

    /**
     * Only the refreshing flag is reset; the loading and filter flags keep their values.
     */
    fun resetRefreshing() {
        isRefreshing = false
    }

    /**
     * The order is fixed: All (header title, no icon), then New with the time icon. The
     * user-special category is appended last, only for a logged-in session, so the earlier indexes
     * never depend on login state.
     */
    fun buildFilterCategories(context: Context): ArrayList<EPozFilterCategoryUiModel> {
        val categories = arrayListOf<EPozFilterCategoryUiModel>()

        categories.add(
            EPozFilterCategoryUiModel(
                MessageAudience.ALL.id,
                "",
                nameText = context.getString(R.string.epoz_header_title)
            )
        )
        categories.add(
            EPozFilterCategoryUiModel(
                MessageAudience.NEW.id,
                "",
                R.drawable.ic_time,
                context.getString(R.string.pop_new)
            )
        )

        if (SessionManager.isLoggedIn()) {
            categories.add(
                EPozFilterCategoryUiModel(
                    MessageAudience.USER_SPECIAL.id,
                    "",
                    R.drawable.ic_profile,
                    context.getString(R.string.follow)
                )
            )
        }

        return categories
    }
}
