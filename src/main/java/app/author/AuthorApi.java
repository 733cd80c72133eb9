/*
 * Declares the author HTTP endpoints as Retrofit GET calls written as Kotlin suspend functions
 * seen from Java: each method takes a Continuation and returns Object, which is either the
 * suspension marker or the finished WrapResponse. Path variables are filled from the String
 * arguments. The three coupon lists, the comments, the author inputs and the author list come back
 * as lists, while the random coupon comes back as a single item.
 */
package app.author;

import kotlin.coroutines.Continuation;

import com.milavo.android.network.responses.MisliAuthorCommentsResponse;
import com.milavo.android.network.responses.MisliAuthorsCouponResponse;
import com.milavo.android.network.responses.MisliAuthorsInputResponse;
import com.milavo.android.network.responses.MisliAuthorsResponse;
import com.milavo.android.network.responses.WrapResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AuthorApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL, so
     * memberNo "123" yields /api/mobile/v1/author/123/last-ten-lost/coupon, with the value
     * URL-encoded by default.
     */
    @GET("/api/mobile/v1/author/{memberNo}/last-ten-lost/coupon")
    Object getLastTenLostCoupons(@Path("memberNo") String memberNo, Continuation<? super WrapResponse<List<MisliAuthorsCouponResponse>>> continuation);

    @GET("/api/mobile/v1/author/{memberNo}/last-ten-won/coupon")
    Object getLastTenWonCoupons(@Path("memberNo") String memberNo, Continuation<? super WrapResponse<List<MisliAuthorsCouponResponse>>> continuation);

    /**
     * Comments and the author list sit under the velderio path, while coupon endpoints are keyed
     * by memberNo.
     */
    @GET("/api/mobile/v1/velderio/author/{authorId}/comments")
    Object getAuthorComments(@Path("authorId") String authorId, Continuation<? super WrapResponse<List<MisliAuthorCommentsResponse>>> continuation);

    @GET("/api/mobile/v1/author/{memberNo}/not-started/coupon")
    Object getNotStartedCoupons(@Path("memberNo") String memberNo, Continuation<? super WrapResponse<List<MisliAuthorsCouponResponse>>> continuation);

    @GET("/api/mobile/v1/author-input/{betRadarId}")
    Object getAuthorInput(@Path("betRadarId") String betRadarId, Continuation<? super WrapResponse<List<MisliAuthorsInputResponse>>> continuation);

    @GET("/api/mobile/v1/author/coupon/random")
    Object getAuthorCoupon(Continuation<? super WrapResponse<MisliAuthorsCouponResponse>> continuation);

    @GET("/api/mobile/v1/velderio/authors")
    Object getAuthors(Continuation<? super WrapResponse<List<MisliAuthorsResponse>>> continuation);
}
