/*
 * Adapts a bank account into a withdraw list row that shows its logo, name and grouped IBAN.
 */
package com.milavo.android.ui.views.list.models

import app.extensions.applyMask
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import androidx.databinding.BaseObservable
import com.milavo.android.models.BankAccount

class WithdrawItemRow(bankAccount: BankAccount) : BaseObservable(), ListItem {

    val logo = bankAccount.logo

    val name = bankAccount.name

    /**
     * Null without an IBAN; otherwise it is masked into groups of four characters.
     */
    val iban = bankAccount.iban?.let { iban ->
        iban.applyMask("#### #### #### #### #### #### ##")
    }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.item_withdraw_row
    }
}
