/*
 * Holds process-wide payment session state in companion fields, where reset() puts every field
 * back to its default, plus helpers that parse a typed amount, format the balance and check a
 * payment against a minimum balance of 10 and a Luhn card check.
 */
package com.milavo.android.utils.helpers

import android.text.Editable
import com.milavo.android.models.BankCard
import java.text.DecimalFormat

abstract class SessionStore {

    companion object {
        var balance = 0.0
        var cardSaved = false
        var bankCard: BankCard? = null
        var customerId = ""
        var amount = 0.00
        var email = ""
        var pin = ""
        var accountNumber = ""
        var cardNumber = ""
        var phoneNumber = ""
        var currency = ""

        fun getAmount(edit: Editable?): Number? {
            // Text containing a comma gives null. Otherwise the default locale's grouping
            // separator is stripped before parsing, so where that separator is a dot, "1.500"
            // becomes 1500.
            if (edit == null || edit.isEmpty() || edit.contains(",") || edit.toString().isEmpty()) return null
            val formatter = DecimalFormat("#,###.##")
            formatter.isDecimalSeparatorAlwaysShown = true
            val groupingSeparator = formatter.decimalFormatSymbols.groupingSeparator.toString()
            val ungrouped = edit.toString().replace(groupingSeparator, "")
            return if (ungrouped.isEmpty()) 0 else formatter.parse(ungrouped)
        }

        fun reset(){
            this.balance = 0.0
            this.cardSaved = false
            this.bankCard = null
            this.customerId = ""
            this.amount = 0.00
            this.email = ""
            this.pin = ""
            this.accountNumber = ""
            this.phoneNumber = ""
            this.currency = ""
            this.cardNumber = ""
        }
        fun formatBalance(): String {
            // Whole balances print without decimals and others use a comma as the decimal mark,
            // e.g. 12.0 gives "12" and 12.5 gives "12,5".
            return if (balance.compareTo(balance.toInt()) != 0)
                balance.toString().replace(".",",")
            else
                balance.toInt().toString()
        }

        fun addToBalance(amount: Double){
            this.balance += amount
        }

        fun hasMinimumBalance() = balance >= 10

        /**
         * A saved bank card needs only the minimum balance; without one, the typed cardNumber must
         * also pass the Luhn check.
         */
        fun isPaymentValid(): Boolean{
            return if (bankCard != null){
                hasMinimumBalance()
            }else {
                hasMinimumBalance() && isValidCardNumber(cardNumber)
            }
        }

        // Luhn kontrolü
        fun isValidCardNumber(number: String): Boolean{
            // Any non-digit, a space included, returns false at once, and fewer than 16 digits
            // also fails, so an empty string is rejected.
            number.forEach { if (!Character.isDigit(it)) return false }
            return if (number.trim().length >= 16){
                val listOfInt = number.map { it.toString().toInt() }.reversed()
                // Digits are read from the right, and every second one is doubled, minus 9 when
                // above 9; 4111111111111111 sums to 30, so it passes.
                listOfInt.mapIndexed { index, i -> var res = i
                    if (index % 2 == 1) {
                        res *= 2
                        if (res > 9)
                            res -= 9
                    }
                    res
                }.sum() % 10 == 0
            }else false
        }

    }
}
