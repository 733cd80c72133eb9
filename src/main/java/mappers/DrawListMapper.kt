package mappers

import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailItemUiModel

/**
 * The draws of a keno ticket as the detail's list shows them: none when the ticket has no draws.
 */
object DrawListMapper {
    fun map(draws: List<KenoCouponDetailItemUiModel>?): List<KenoCouponDetailItemUiModel> = draws.orEmpty()
}
