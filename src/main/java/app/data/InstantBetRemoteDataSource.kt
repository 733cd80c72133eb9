package app.data

import com.milavo.domain.util.Resource

/**
 * The most-played events of a sport, optionally for one time bucket (implemented by
 * ServiceResultRepository).
 */
interface InstantBetRemoteDataSource {
    suspend fun requestResource(variant: Int?, channel: String?, date: Long?): Resource<Any?>
}
