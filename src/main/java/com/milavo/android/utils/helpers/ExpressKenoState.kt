/*
 * Keeps three process-wide Boolean flags in its companion object, set through setters, with
 * getters only for the first and third; reset leaves these flags as they are and only calls
 * TemplateState.reset.
 */
package com.milavo.android.utils.helpers

abstract class ExpressKenoState {
    companion object {
        private var firstFlag = false
        private var secondFlag = false
        private var thirdFlag = false

        fun isThirdFlag(): Boolean = thirdFlag
        fun setThirdFlag(value: Boolean) { thirdFlag = value }

        fun setFirstFlag(value: Boolean) { firstFlag = value }

        fun setSecondFlag(value: Boolean) { secondFlag = value }

        fun isFirstFlag(): Boolean = firstFlag

        fun reset() {
            TemplateState.reset()
        }
    }
}
