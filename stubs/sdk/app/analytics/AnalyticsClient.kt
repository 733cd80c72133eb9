// Stand-in for the SmartBee attribution client (app.analytics.AnalyticsClient, part of a marketing
// SDK that no registry serves): keeps the tracked events in memory and sends nothing.
package app.analytics

class AnalyticsClient private constructor() {

    /** One tracked event, as SmartBeeTracker hands it over. */
    data class Event(
        val eventType: String,
        val idHash: String,
        val utmSource: String,
        val utmCampaign: String,
        val parameters: Map<String, String>
    )

    private val tracked = mutableListOf<Event>()

    @Synchronized
    fun track(eventType: String, idHash: String, utmSource: String, utmCampaign: String, parameters: Map<String, String>) {
        tracked += Event(eventType, idHash, utmSource, utmCampaign, HashMap(parameters))
    }

    companion object {
        private val instance = AnalyticsClient()

        @JvmStatic
        fun getInstance(): AnalyticsClient = instance
    }
}
