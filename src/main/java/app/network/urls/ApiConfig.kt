package app.network.urls

/**
 * The address that a card deposit is posted to, relative to the API base.
 */
object ApiConfig {
    private const val DEPOSIT_CARD_URL = "/api/mobile/v1/user/finance/deposit/card"

    fun getBaseUrl(): String = DEPOSIT_CARD_URL
}
