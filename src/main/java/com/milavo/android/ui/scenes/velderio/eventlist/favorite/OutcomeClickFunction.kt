/*
 * Function object that forwards each outcome button click payload to the given
 * FavouritesViewModel's applyBetUpdate.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.favorite

import app.outcome.OutcomeButtonClickPayload
import eventlist.favorite.FavouritesViewModel

class OutcomeClickFunction(
    private val receiver: FavouritesViewModel
) : (OutcomeButtonClickPayload) -> Unit {
    override fun invoke(payload: OutcomeButtonClickPayload) {
        receiver.applyBetUpdate(payload)
    }
}
