package app.shared.core.enums

/**
 * The draw games a member's ticket can belong to, by the name the server gives in a ticket's gameType.
 */
enum class TicketGameType {
    EXPRESS_KENO,
    SUPER_KENO,
    FOUR_PLUS_FOUR,
    MEGA_FIVE,
    MEGA_FIVE_THIRTY_SIX
}
