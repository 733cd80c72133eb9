package mapper

import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailItemUiModel

/**
 * The draws of a 4+4 ticket as the detail's list shows them: none when the ticket has no draws.
 */
fun List<IxnozoCouponDetailItemUiModel>?.mapToUiModel(): List<IxnozoCouponDetailItemUiModel> = orEmpty()
