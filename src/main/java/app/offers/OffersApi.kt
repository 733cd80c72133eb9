package app.offers

/**
 * Created by NetworkModule; no call of it is made in the app.
 */
interface OffersApi
