/*
 * Turns a KenoUserTicket into a list row for the express keno ticket history. The wager date,
 * which must not be null, is read when the row is built and formatted into date and time strings.
 * The amount colour and the earnings label both branch on the same ticket status, so CREATED, LOST
 * and CANCELED each get a matching colour and label, and every other status falls into the won
 * case.
 */
package com.milavo.android.ui.views.list.models

import app.account.TicketStatus
import app.extensions.orDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.util.DateUtils
import com.milavo.android.R
import com.milavo.android.network.responses.KenoUserTicket
import com.milavo.core.enums.DrawGameType
import java.util.Date

class KenoEkspresUserTicketRow(val ticket: KenoUserTicket) : ListItem {

    override fun layoutId(): Int {
        return ResourceIdsPrimary.kenoEkspresUserTicketRow
    }

    val isTemplate = ticket.isTemplate()

    /**
     * A null wagerDate makes the non-null assertion throw, so the row cannot be built for a ticket
     * without one.
     */
    private val createDate = Date(ticket.wagerDate!!)

    val date: String get() = DateUtils.formatDate(createDate, "dd.MM.yyyy")

    val time: String get() = DateUtils.formatDate(createDate, "HH:mm")

    val amountTextColor: Int get() {
        val ticketStatus = ticket.status
        // CREATED, LOST and CANCELED get their own colours; any other status, including null, uses
        // the won colour.
        return when (ticketStatus) {
            TicketStatus.CREATED.value -> StringResources.pendingAmountColor
            TicketStatus.LOST.value -> StringResources.lostAmountColor
            TicketStatus.CANCELED.value -> R.color.light_blue_grey_az
            else -> StringResources.wonAmountColor
        }
    }

    val status get() = ticket.status.orDefault("")

    val title: String get() {
        // Only the exact game type "EXPRESS_KENO" gets a real title; any other value, or null,
        // shows "-".
        return if ( ticket.gameType == "EXPRESS_KENO" ) DrawGameType.EXPRESS_KENO.value else "-"
    }

    val earnings: String get() {
        val ticketStatus = ticket.status
        // The branches match amountTextColor, so the label and the colour stay paired for each
        // status.
        return when (ticketStatus) {
            TicketStatus.CREATED.value -> "Gözləyir"
            TicketStatus.LOST.value -> "Uduzdu"
            TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
            else -> "Qazandınız!"
        }
    }

    /**
     * The line break puts the date above the time, for example "05.03.2024" over "14:30".
     */
    val dateTime get() = "$date\n$time"
}
