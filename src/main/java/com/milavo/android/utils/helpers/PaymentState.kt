/*
 * Keeps the state of a payment form in process-wide companion fields: the amount, a card flag, the
 * chosen card, the installment count and four input strings. Screens read and write these fields
 * through accessors, and reset puts every mutable field back to its initial value. The helpers
 * format and parse amounts and decide whether payment may go ahead, based on the amount, the
 * payment type and the card choice.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.models.BankCard
import app.coupon.period.CardPaymentType
import app.coupon.period.WalletProvider
import java.text.DecimalFormat

abstract class PaymentState {
    companion object {

        private var amount: Double = 0.0
        private var cardFlag: Boolean = false
        private var selectedCard: BankCard? = null
        private var installmentCount: Int = 0
        private var currentInput: String = ""
        private var pendingInput: String = ""
        private var lastInput: String = ""
        private var draftInput: String = ""
        val bottomSheetTags = listOf(
            "DepositCardBottomSheet",
            "WithdrawCardBottomSheet",
            "CashByCodeBottomSheet"
        )

        fun reset() {
            setAmount(0.0)
            setCardFlag(false)
            setSelectedCard(null)
            setInstallmentCount(0)
            setCurrentInput("")
            setPendingInput("")
            setLastInput("")
            setDraftInput("")
        }

        fun getAmount(): Double = amount

        fun getLastInput(): String = lastInput

        fun getFormattedAmount(): String {
            // Whole amounts drop the fraction and others use a decimal comma: 5.0 gives 5 and 5.5
            // gives 5,5.
            return if (getAmount() == getAmount().toInt().toDouble())
                getAmount().toInt().toString()
            else
                getAmount().toString().replace(".", ",")
        }

        fun getPendingInput(): String = pendingInput

        fun getInstallmentCount(): Int = installmentCount

        fun getDraftInput(): String = draftInput

        fun getSelectedCard(): BankCard? = selectedCard

        fun setAmount(value: Double) { amount = value }

        fun setLastInput(value: String) { lastInput = value }

        fun setCurrentInput(value: String) { currentInput = value }

        fun setPendingInput(value: String) { pendingInput = value }

        fun setInstallmentCount(value: Int) { installmentCount = value }

        fun setDraftInput(value: String) { draftInput = value }

        fun setSelectedCard(value: BankCard?) { selectedCard = value }

        fun setCardFlag(value: Boolean) { cardFlag = value }

        fun parseAmount(input: CharSequence?): Number? {
            // Null or empty input gives null, not 0.
            return if (input.isNullOrEmpty() || input.toString().isEmpty()) {
                null
            } else {
                // Symbols come from the default locale (the app's az-AZ: a decimal comma, as the
                // field's watcher writes it), so the grouping separator removed below depends on it.
                val format = DecimalFormat("#,###.##").apply {
                    isDecimalSeparatorAlwaysShown = true
                }
                val symbols = format.decimalFormatSymbols
                val cleaned = input.toString().replace(symbols.groupingSeparator.toString(), "")

                // Input made only of grouping separators becomes empty and yields 0. Otherwise
                // DecimalFormat.parse returns a Long for whole values and a Double for others, and
                // throws ParseException when the text does not start with a number.
                if (cleaned.isEmpty()) 0 else format.parse(cleaned)
            }
        }

        /**
         * A new list is built on each read.
         */
        val presetAmounts: List<Int>
            get() = listOf(1, 5, 10, 50, 100)

        fun getPaymentTypes(): List<WalletProvider> = WalletProvider.values().toList()

        fun addAmount(delta: Double) {
            setAmount(getAmount() + delta)
        }

        fun isMinimumAmountReached(): Boolean = getAmount() >= 1

        fun canPayWith(type: CardPaymentType): Boolean {
            // Example: an amount of 10 with another type, no card flag and no selected card gives
            // false; BIR_BANK needs only an amount of at least 1.
            val isValid = type == CardPaymentType.BIR_BANK || isCardFlag() || getSelectedCard() != null
            return isMinimumAmountReached() && isValid
        }

        fun isCardFlag(): Boolean = cardFlag
    }
}
