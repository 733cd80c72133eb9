package app.network.urls

/**
 * Path of a popup's detail, as the content service reads it.
 */
object PopupUrls {
    @JvmStatic
    fun popupDetailUrl(id: String?): String = "/api/mobile/v1/pop-up/${id.orEmpty()}"
}
