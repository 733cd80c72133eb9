/*
 * Suspend function object that ignores the CoroutineScope it receives and returns the list
 * produced by withLiveOdds for the view model's initialLoadDone.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import app.coupon.render.EventUiModel
import app.coupon.render.withLiveOdds
import kotlinx.coroutines.CoroutineScope

internal class FavoritesSuspendLambda(
    private val viewModel: EventListViewModel
) : suspend (CoroutineScope) -> List<EventUiModel> {
    override suspend fun invoke(scope: CoroutineScope): List<EventUiModel> = withLiveOdds(viewModel.initialLoadDone)
}
