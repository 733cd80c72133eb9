package app.ui.tabs

/**
 * Told by a live market page when its empty state's button is tapped; the live detail's odds tab
 * then shows all markets.
 */
interface MarketFilter {
    fun onEmptyStateButtonClick()
}
