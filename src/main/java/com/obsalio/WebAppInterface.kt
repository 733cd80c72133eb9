/*
 * Connects a web widget's JavaScript to native actions. The page calls executeNativeByEvent with a
 * JSON string, and its eventType selects one of five actions: open a deeplink, open a URL, close
 * the widget, start a store update, or handle a background-location prompt. Deeplink and URL
 * events go to Obsalio.nmWebWidgetCallbacks when the JSON sets app_manage to true and callbacks
 * are registered; otherwise an ACTION_VIEW intent is started. Problems are reported through
 * requestSender rather than thrown back to JavaScript.
 */
package com.obsalio

import json.BetsAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage

class WebAppInterface(
    var mContext: Context,
    var requestSender: RequestSender,
    var listener: WebActionListener?,
    var logger: ObsalioLogger
) {

    /**
     * The dispatch compares these with equals, so the template must send exactly these strings.
     */
    companion object {
        const val KEY_EVENT_TYPE = "eventType"
        const val KEY_APP_MANAGE = "app_manage"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_ACTION = "actionType"
        const val KEY_URL = "url"
        const val ACTION_ALLOW = "allow"
        const val ACTION_DISMISS = "dismiss"

        const val EVENT_OPEN_DEEPLINK = "open_deeplink"
        const val EVENT_OPEN_URL = "open_url"
        const val EVENT_CLOSE_WEB_VIEW = "close_webview"
        const val EVENT_FORCE_UPDATE = "force_update"
        const val EVENT_BG_LOCATION_PROMPT = "bg_location_prompt"

    }


    /**
     * Clears all WebStorage data and cookies. The flush persists the cookie removal before the
     * listener receives "close".
     */
    private fun closeWebview() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        if (listener!= null) {
            listener!!.onActionTriggered("close")
        }
    }

    /**
     * Returns early if the provider component is missing, because the fallback path reads its
     * market URL.
     */
    private fun executeForceUpdate() {
        if (Obsalio.nmProviderComponent == null) {
            logger.e("Obsalio Provider component not found!! Force update will failed. Reason :: unable to find provider")
            return
        }

        val appPackageName = mContext.packageName
        if (appPackageName == null || appPackageName.isEmpty()) {
            return
        }
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$appPackageName"
                )
            )
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // The package name is appended directly to the provider's market URL, so that URL must
            // end where the package name belongs. An exception from this second startActivity is
            // not caught here and reaches the catch in executeNativeByEvent.
            val marketUrl: String = Obsalio.nmProviderComponent.getMarketUrl()
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(marketUrl + appPackageName)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }

    private fun openDeeplink(url: String) {
        try {

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // A launch failure is sent as a log event, not an error event, and the caller still
            // closes the widget.
            requestSender.sendRequestEvent(ObsalioLogEvent("webWidget", "Deeplink could not be opened because there is no matching scheme or application. (executeNativeByEvent)"))
        }
    }

    private fun openWebUrl(url: String) {
        try {
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(urlIntent)
        } catch (e: Exception) {
            requestSender.sendRequestEvent(ObsalioLogEvent("webWidget", "There is no browser app found to open url. (executeNativeByEvent)"))
        }
    }


    /**
     * Called from JavaScript on the WebView's bridge thread, not the main thread. errorMessage
     * starts as the invalid-JSON text, so a parse failure or a missing eventType reports that
     * text. Later failing branches overwrite it before sending.
     */
    @JavascriptInterface
    fun executeNativeByEvent(jsonData: String) {
        var errorMessage = "Invalid json received from template. (executeNativeByEvent)"
        try {
            val dataJsonObj =
                BetsAdapter(jsonData)

            // Defaults to false when app_manage is absent or not a boolean. For example,
            // {"eventType":"open_url","url":"u"} opens u through an intent even when callbacks are
            // registered.
            val isAppManageData = if (dataJsonObj.has(KEY_APP_MANAGE)) {
                try {
                    dataJsonObj.getBoolean(KEY_APP_MANAGE)
                } catch (e: Exception) {
                    false
                }
            } else false

            if (dataJsonObj.has(KEY_EVENT_TYPE)) {
                val eventType = dataJsonObj.getString(KEY_EVENT_TYPE)
                if (eventType != null) {
                    when (eventType) {
                        EVENT_OPEN_DEEPLINK -> {
                            if (!dataJsonObj.has(KEY_DEEPLINK)) {
                                errorMessage = "Missing $KEY_DEEPLINK key! (executeNativeByEvent)"
                                requestSender.sendErrorEvent("webWidget", errorMessage)
                            } else {

                                val deeplinkLink = dataJsonObj.getString(KEY_DEEPLINK)
                                if (Obsalio.nmWebWidgetCallbacks != null && isAppManageData) {
                                    logger.i("Deeplink was handled by the app!")
                                    Obsalio.nmWebWidgetCallbacks!!.onDeeplinkTriggered(deeplinkLink)
                                } else {
                                    openDeeplink(deeplinkLink)
                                }
                                // The widget closes whether the app handled the deeplink or
                                // openDeeplink failed.
                                closeWebview()
                            }

                        }

                        EVENT_OPEN_URL -> {
                            if (!dataJsonObj.has(KEY_URL)) {
                                errorMessage = "Missing $KEY_URL key! (executeNativeByEvent)"
                                requestSender.sendErrorEvent("webWidget", errorMessage)
                            } else {

                                val urlLink = dataJsonObj.getString(KEY_URL)
                                if (Obsalio.nmWebWidgetCallbacks != null && isAppManageData) {
                                    logger.i("Url was handled by the app!")
                                    Obsalio.nmWebWidgetCallbacks!!.onOpenUrlTriggered(urlLink)
                                } else {
                                    openWebUrl(urlLink)
                                }
                                closeWebview()
                            }

                        }

                        EVENT_CLOSE_WEB_VIEW -> {
                            closeWebview()
                        }

                        EVENT_FORCE_UPDATE -> {
                            executeForceUpdate()
                        }

                        EVENT_BG_LOCATION_PROMPT -> {
                            // Only "allow" starts the permission activity, and "dismiss" only
                            // logs. A missing or other actionType does nothing, yet every case
                            // closes the widget.
                            if (dataJsonObj.has(KEY_ACTION) && dataJsonObj.get(KEY_ACTION) == ACTION_ALLOW) {
                                logger.d("Background permission widget allow was clicked.")
                                mContext.startActivity(ObsalioActivityPermission.newIntent(mContext, ObsalioActivityPermission.BACKGROUND_LOCATION_PERMISSION))
                            } else if (dataJsonObj.has(KEY_ACTION) && dataJsonObj.get(KEY_ACTION) == ACTION_DISMISS) {
                                logger.d("Background permission widget dismiss was clicked.")
                            }
                            closeWebview()
                        }

                        else -> {
                            // An unknown eventType is reported and leaves the widget open.
                            errorMessage = "Invalid key received from template. (executeNativeByEvent)"
                            requestSender.sendErrorEvent("webWidget", errorMessage)
                        }

                    }
                } else {
                    // Reached when getString returns null for eventType.
                    errorMessage = "Invalid key received from template. (executeNativeByEvent)"
                    requestSender.sendErrorEvent("webWidget", errorMessage)
                }
            } else {
                requestSender.sendErrorEvent("webWidget", errorMessage)
            }
        } catch (e: Exception) {
            // Exceptions from parsing, from handlers or from starting activities are logged and
            // reported here with the errorMessage set last.
            logger.e(errorMessage, e)
            requestSender.sendErrorEvent("webWidget", errorMessage)
        }
    }


}
