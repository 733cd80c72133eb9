/*
 * Each method awaits one AuthorApi call and converts the reply with toResource. getAuthorCoupon
 * writes the same conversion out, so its Resource keeps the MisliAuthorsCouponResponse type
 * instead of Any?.
 */
package app.author

import app.extensions.valueOrDefault
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.network.responses.WrapResponse
import com.milavo.domain.util.Resource

/**
 * Author coupons, comments and inputs from AuthorApi. As in the other suspend data sources, a true
 * success flag gives Resource.success with the data; otherwise the first error becomes the error
 * model.
 */
class AuthorRepositoryImpl(
    private val service: AuthorApi
) : AuthorDataSource {

    override suspend fun getLastTenLostCoupons(memberNo: String): Resource<Any?> =
        service.getLastTenLostCoupons(memberNo).toResource()

    override suspend fun getLastTenWonCoupons(memberNo: String): Resource<Any?> =
        service.getLastTenWonCoupons(memberNo).toResource()

    override suspend fun getAuthorComments(authorId: String): Resource<Any?> =
        service.getAuthorComments(authorId).toResource()

    override suspend fun getNotStartedCoupons(memberNo: String): Resource<Any?> =
        service.getNotStartedCoupons(memberNo).toResource()

    override suspend fun getAuthorInput(betRadarId: String): Resource<Any?> =
        service.getAuthorInput(betRadarId).toResource()

    override suspend fun getAuthors(): Resource<Any?> =
        service.getAuthors().toResource()

    /**
     * Spelled out because toResource returns Resource<Any?>. When errors is null or empty,
     * errorModel receives null.
     */
    override suspend fun getAuthorCoupon(): Resource<MisliAuthorsCouponResponse> {
        val response = service.getAuthorCoupon()
        return if (response.success.valueOrDefault()) Resource.success(response.data)
        else Resource.errorModel(response.errors?.firstOrNull())
    }

    /**
     * An extension on any WrapResponse, so every call can share it. The star projection is why
     * data comes back as Any?.
     */
    private fun WrapResponse<*>.toResource(): Resource<Any?> =
        if (success.valueOrDefault()) Resource.success(data) else Resource.errorModel(errors?.firstOrNull())
}
