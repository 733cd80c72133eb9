/*
 * Fetches promotions through the config service with a platform header set to ANDROID, and returns
 * whatever safeApiCall yields for that request.
 */
package app.auth3

import app.account.CaptchaKey
import app.appconfig.AppConfigService
import app.data.api.PromotionApi
import com.milavo.data.remote.base.BaseRepository

class AppConfigRepositoryImpl(val service: AppConfigService) : BaseRepository(), PromotionApi {
    override suspend fun fetchPromotions() = run {
        val headers = HashMap<String, String>()
        // The header map is local, so each call builds its headers anew.
        headers[CaptchaKey.PLATFORM.key] = "ANDROID"
        safeApiCall { service.fetchPromotions(headers) }
    }
}
