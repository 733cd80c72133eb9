/*
 * A popular event row's three nullable outcome buttons, its visible outcome count and its
 * isLockLayoutHide flag.
 */
package app.home.lists

import com.milavo.android.models.OutcomeBtnData

data class PopularEventOutcomeRow(
    val firstOutcome: OutcomeBtnData?,
    val secondOutcome: OutcomeBtnData?,
    val thirdOutcome: OutcomeBtnData?,
    val visibleOutcomeCount: Int,
    val isLockLayoutHide: Boolean

)
