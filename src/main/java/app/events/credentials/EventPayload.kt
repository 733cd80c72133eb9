package app.events.credentials

/**
 * An event sent on EventChannel.
 */
sealed class EventPayload {
    /** The session could not be renewed; the member is logged out. */
    object SessionExpired : EventPayload()
}
