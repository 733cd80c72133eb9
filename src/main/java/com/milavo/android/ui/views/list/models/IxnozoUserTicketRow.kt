package com.milavo.android.ui.views.list.models

import app.extensions.orDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import com.milavo.presentation.remote.model.ixnozo.coupon.KenoUserTicketCouponUiModel

/**
 * Wraps a KenoUserTicketCouponUiModel as a list row and exposes its fields to the row layout.
 */
class IxnozoUserTicketRow(val ticket: KenoUserTicketCouponUiModel) : ListItem {

    override fun layoutId(): Int {
        return ResourceIdsPrimary.ixnozoUserTicketRow
    }

    /**
     * Fields declared with an initializer are copied from the ticket once, at construction, while
     * dateTime and status use getters, so they read the ticket on every access.
     */
    val isTemplate = ticket.isTemplate

    val title = ticket.gameName

    val dateTime get() = ticket.dateTime

    val amountTextColor = ticket.amountTextColor

    val status get() = ticket.status.orDefault("")

    val earnings = ticket.earnings

    val cancelTicketButtonVisibility = ticket.cancelTicketButtonVisibility

    val earningVisibility = ticket.earningVisibility
}
