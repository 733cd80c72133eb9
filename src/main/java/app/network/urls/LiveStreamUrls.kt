/*
 * Puts an id into one of two stream endpoints. The first is a relative live-stream path keyed by a
 * string id, and the second is an absolute streaming URL keyed by an integer event id, written as
 * decimal text.
 */
package app.network.urls

object LiveStreamUrls {
    @JvmStatic
    fun liveStreamUrl(betRadarId: String): String =
        LIVE_STREAM_URL.replace("{id}", betRadarId)

    @JvmStatic
    fun dgeStreamUrl(eventId: Int): String =
        DGE_STREAM_URL.replace("{id}", "$eventId")

    private const val LIVE_STREAM_URL =
        "/api/mobile/v1/live-stream/id/{id}"

    private const val DGE_STREAM_URL =
        "https://dge.imggaming.com/api/v2/streaming/events/{id}/stream"
}
