/*
 * Sends a named analytics event through the API, letting execute run it on the repository's
 * dispatcher and wrap the outcome.
 */
package app.analytics

import az.smartbee.analytics.models.request.AnalyticsEventRequest
import remote.AnalyticsApi
import app.result.Result

class AnalyticsRepository(
    private val api: AnalyticsApi
) : BaseRepository() {

    suspend fun sendEvent(
        eventName: String,
        request: AnalyticsEventRequest
    ): Result = execute {

        api.sendEvent(eventName, request)
    }
}
