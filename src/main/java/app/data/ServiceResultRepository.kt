/*
 * Fetches a result through the API service and turns the response into a success or error
 * Resource.
 */
package app.data

import app.extensions.orDefault
import app.extensions.valueOrDefault
import com.milavo.domain.util.Resource

class ServiceResultRepository(
    private val service: InstantBetApi,
) : InstantBetRemoteDataSource {

    override suspend fun requestResource(
        variant: Int?,
        channel: String?,
        date: Long?,
    ): Resource<Any?> {
        val response = service.fetchResult(
            variant.orDefault(),
            channel,
            date,
        )

        return when {
            // Only the first listed error reaches the error Resource, and a null or empty error
            // list passes null.
            response.success.valueOrDefault() -> Resource.success(response.data)
            else -> Resource.errorModel(response.errors?.firstOrNull())
        }


    }
}
