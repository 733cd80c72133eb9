package app.account

/**
 * Status of a draw-game ticket as the server sends it. Each constant's string value is identical
 * to its name.
 */
enum class TicketStatus(val value: String) {
    CREATED("CREATED"),
    WON("WON"),
    LOST("LOST"),
    PAID("PAID"),
    CANCELED("CANCELED");

    companion object
}
