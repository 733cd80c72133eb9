/*
 * Holds process-wide raffle state in companion variables and maps raffle error codes to display
 * text.
 */
package com.milavo.android.ui.scenes.raffle

import android.content.Context
import app.resources3.LayoutIds

abstract class RaffleState {

    companion object {
        /**
         * RaffleMainActivity sets this to true whenever its intent carries a selectTab extra;
         * nothing here resets it.
         */
        var pendingFlag: Boolean = false
        var pendingTab: String? = null
        /** Slider banner of the raffle, loaded by the splash screen. */
        var bannerUrl: String? = null

        fun errorMessage(
            context: Context,
            code: String?,
            serverErrorMessage: String?,
        ): String {
            // For example, "91013" with a server message returns that message, and with a null
            // message returns the generic raffle error. A null or unknown code also gets the
            // generic text, while "91003" uses its own string and ignores the server message.
            return when (code) {
                "91003" -> {
                    context.getString(LayoutIds.error_code_91003)
                }

                "91013" -> serverErrorMessage ?: run {
                    context.getString(LayoutIds.raffle_error_generic)
                }

                else -> {
                    context.getString(LayoutIds.raffle_error_generic)
                }
            }
        }
    }


}
