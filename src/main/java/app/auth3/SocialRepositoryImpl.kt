/*
 * Social repository whose single operation passes the user id to the service's delete call inside
 * safeApiCall and returns whatever safeApiCall yields, with the type inferred.
 */
package app.auth3

import app.social.SocialService
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.repository.SocialRepository
import javax.inject.Inject

class SocialRepositoryImpl @Inject constructor(
    private val socialService: SocialService
) : BaseRepository(), SocialRepository {

    override suspend fun deleteNotifyScoialuser(userId: String) =
        safeApiCall {
            socialService.deleteNotifyScoialuser(userId)
        }
}
