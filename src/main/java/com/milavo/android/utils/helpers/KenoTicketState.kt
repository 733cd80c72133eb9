/*
 * Computes keno ticket prices from a base price for each combination and keeps four process-wide
 * flags in its companion; reset clears only the second and fourth flags and then calls
 * TemplateState.reset.
 */
package com.milavo.android.utils.helpers

import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import app.extensions.orDefault

abstract class KenoTicketState {
    companion object {
        private var firstFlag = false
        private var secondFlag = false
        private var thirdFlag = false
        private var fourthFlag = false

        fun getBasePrice(combination: Int): Int {
            return when (combination) {
                // Any combination other than 4 or 5 costs 450.
                4 -> 2
                5 -> 50
                else -> 450
            }
        }

        fun calculateTicketPrice(ticket: KenoUserTicketModel): Int {
            val combination = ticket.combination
            val basePrice = getBasePrice(combination)
            val panelCount = ticket.panels?.size.orDefault()
            val drawCount = ticket.ticketDraws?.size.orDefault(1)
            // Example: combination 5 with 3 panels and 2 draws costs 50 * 3 * 2 = 300; a null
            // ticketDraws list uses the default passed to orDefault, 1.
            return basePrice * panelCount * drawCount
        }

        fun reset() {
            secondFlag = false
            fourthFlag = false
            TemplateState.reset()
        }

        fun isThirdFlag(): Boolean {
            return thirdFlag
        }

        fun isFirstFlag(): Boolean {
            return firstFlag
        }

        fun setFirstFlag(value: Boolean) {
            firstFlag = value
        }

        fun setThirdFlag(value: Boolean) {
            thirdFlag = value
        }

        fun setSecondFlag(value: Boolean) {
            secondFlag = value
        }

        fun setFourthFlag(value: Boolean) {
            fourthFlag = value
        }
    }
}
