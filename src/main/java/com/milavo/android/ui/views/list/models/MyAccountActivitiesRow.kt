/*
 * Turns one MyAccountActivities record into display values for the my_account_activities_row
 * layout, all computed once at construction. Properties are set in declaration order, so date and
 * hour come before dateTime, and amount comes before textColor, which reads it. EventCodeHelper
 * uses the item's type to decide whether the entry counts as failed, which drives the title color,
 * the strikethrough amount and noPaid. It also decides whether the entry is a payment, whose
 * description is the bank name.
 */
package com.milavo.android.ui.views.list.models

import android.view.View
import androidx.databinding.BaseObservable
import app.extensions.isOdd
import app.extensions.prepend
import app.extensions.valueOrDefault
import app.list.ListItem
import com.milavo.android.R.color as Colors
import app.resources3.DrawableResources
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.models.MyAccountActivities
import com.milavo.android.utils.helpers.EventCodeHelper
import java.util.Date

class MyAccountActivitiesRow(
        private val accountHistoryHelper: EventCodeHelper,
        private val item: MyAccountActivities,
        index: Int
) : BaseObservable(), ListItem {

    private val misliPointCurrencyCode = "MP"
    private val turkishLiraCurrencyCode = "AZN"

    @Suppress("unused")
    val backgroundColor: Int

    init {
        // The row parity is evaluated, but every row uses the same background
        index.isOdd()
        backgroundColor = Colors.monochrome2
    }

    /**
     * createdDate is read as epoch milliseconds for Date; a null date leaves date and hour null.
     */
    val date = item.createdDate?.toLong()?.let {
        DateUtils.formatDate(Date(it), "dd.MM.yyyy")
    }

    val hour = item.createdDate?.toLong()?.let {
        DateUtils.formatDate(Date(it), "HH:mm")
    }

    val dateTime = (date + " " + hour)
    val transactionName = item.title
    val isWaiting = item.waitingForApproval.valueOrDefault(false)

    private val isFail = item.type.let { accountHistoryHelper.getFailedStatuses().contains(it) }
    val tax = item.tax
    @Suppress("unused")
    val transactionNameColor = if (isFail) {
        Colors.colorRedDark
    } else {
        Colors.black
    }

    /**
     * Example: 2500 in currency "MP" is divided to 2.5 and formatted with the code held in
     * turkishLiraCurrencyCode, then gets "+" because the raw amount is positive. Other currencies
     * keep their value and their own code.
     */
    val amount = item.amount?.toFloat()?.let {
        if (item.currency == misliPointCurrencyCode) {
            addAmountPrefix(FormatUtils.formatFloatWithCurrency(it.div(1000), turkishLiraCurrencyCode))
        } else {
            addAmountPrefix(FormatUtils.formatFloatWithCurrency(it, item.currency.orEmpty()))
        }
    }

    /**
     * A null or unrecognized domain maps to 0.
     */
    val domainIcon = item.domain?.let {
        when (it) {
            "MISLI" -> DrawableResources.betting_domain_icon
            "MILAVO" -> DrawableResources.lottery_domain_icon
            else -> null
        }
    } ?: 0

    @Suppress("unused")
    val textColor = amount?.let {
        // The "+" comes from addAmountPrefix only for raw amounts above zero, so those amounts
        // show in colorGold; a null amount gives a null color.
        if (it.startsWith("+")) {
            Colors.colorGold
        } else {
            Colors.black
        }
    }

    /**
     * Payment types show the bank name. Other types use getAmountAsDesc, which is empty unless the
     * currency is "MP", and an empty description sets descVisibility to GONE.
     */
    val description =
            item.type.let { if (accountHistoryHelper.getPaymentTypes().contains(it)) item.bankName else getAmountAsDesc() }

    @Suppress("unused")
    val descVisibility = if (description.isNullOrEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    /**
     * Failed entries show the raw amount with its own currency, with no sign prefix and no
     * division; other entries get an empty string.
     */
    val strikeThroughText = if (isFail) {
        item.amount?.toFloat()?.let { FormatUtils.formatFloatWithCurrency(it, item.currency.orEmpty()) }
    } else {
        ""
    }

    @Suppress("unused")
    val amountColor = Colors.black

    val noPaid = isFail

    private fun addAmountPrefix(amount: String): String {
        val itemAmount = item.amount
        // Zero, negative and null amounts are returned without a prefix.
        return if (itemAmount != null && itemAmount.toFloat() > 0) {
            amount.prepend("+")
        } else {
            amount
        }
    }

    private fun getAmountAsDesc(): String {

        return if(item.currency == misliPointCurrencyCode) {
            FormatUtils.formatFloatWithCurrency(item.amount?.toFloat().valueOrDefault(0.0f), item.currency.orEmpty())
        } else {
            ""
        }
    }

    override fun layoutId() = ResourceIdsPrimary.my_account_activities_row
}
