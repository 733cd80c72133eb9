/*
 * Keeps campaign data from an incoming deep link and attaches it to analytics events.
 * trackDeepLink parses the link into a pending SmartBeeModel. sendSmartBeeEvent enriches that
 * model and reports it through AnalyticsClient, and getSmartBeeRequest copies its utm fields into
 * a request. Events are sent only after a qualifying link, and they repeat with the same model
 * until one is sent with eventImmediately set.
 */
package app.session3

import android.content.Context
import android.net.Uri
import app.analytics.AnalyticsClient
import com.milavo.domain.model.SmartBeeEventType
import com.milavo.domain.model.SmartBeeModel
import com.milavo.domain.model.SmartBeeRequestModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SmartBeeTracker @Inject constructor(@ApplicationContext private val context: Context) : app.events.credentials.SmartBeeTracker {

    private var pendingModel: SmartBeeModel? = null

    override fun getSmartBeeRequest(): SmartBeeRequestModel {
        return SmartBeeRequestModel().apply {
            // With no pending model, the request keeps SmartBeeRequestModel's own defaults.
            pendingModel?.let { model ->
                this.utmSource = model.utmSource
                this.utmCampaign = model.utmCampaign
                this.utmMedium = model.utmMedium
            }
        }
    }

    override fun sendSmartBeeEvent(eventType: SmartBeeEventType, pushParams: Map<String, String>?, eventImmediately: Boolean) {
        // Push parameters are written into the pending model's own map, so they overwrite matching
        // keys and persist into later events on the same model.
        pendingModel?.let { model ->

            pushParams?.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                model.parameters[key] = value
            }

            // The ad id is looked up only when the key is absent, so there is at most one lookup
            // per pending model.
            model.parameters.getOrPut("ad_identifier") {
                this.advertisingId
            }

            AnalyticsClient.getInstance().track(
                eventType.value, model.idHash, model.utmSource, model.utmCampaign, model.parameters
            )

            if (eventImmediately)
                pendingModel = null
        }
    }

    override fun trackDeepLink(uri: Uri) {
        val utmSource = uri.getQueryParameter("utm_source")
        val utmCampaign = uri.getQueryParameter("utm_campaign")
        val utmMedium = uri.getQueryParameter("utm_medium")
        val idHash = uri.getQueryParameter("glid")

        // A link without utm_source or utm_campaign leaves any earlier pending model in place.
        if (utmSource.isNullOrEmpty() || utmCampaign.isNullOrEmpty()) return

        val params = hashMapOf<String, String>()
        // Kotlin's toString on a null host or path stores the text "null" rather than omitting the
        // key.
        params["url_host"] = uri.host.toString()
        params["url_path"] = uri.path.toString()
        params["app_environment"] = "prod"

        pendingModel = SmartBeeModel(
            eventType = SmartBeeEventType.DEFAULT.value,
            idHash = idHash ?: "",
            utmSource = utmSource,
            utmCampaign = utmCampaign,
            utmMedium = utmMedium ?: "",
            parameters = params
        )
    }

    // Falls back to the default string when the advertising id cannot be read
    private val advertisingId: String
        get() {
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // A null id also becomes the text "null" through the string template.
                return "${adInfo.id}"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
}
