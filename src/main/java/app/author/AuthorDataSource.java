/*
 * Mirrors the author endpoints as suspend functions that return Resource results instead of raw
 * WrapResponse values, taking the same path arguments. Only getAuthorCoupon keeps a typed payload;
 * every other method yields Resource<Object>, so callers must cast the data.
 */
package app.author;

import com.milavo.android.network.responses.MisliAuthorsCouponResponse;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

public interface AuthorDataSource {
    Object getLastTenLostCoupons(String memberNo, Continuation<? super Resource<Object>> continuation);
    Object getLastTenWonCoupons(String memberNo, Continuation<? super Resource<Object>> continuation);
    Object getAuthorComments(String authorId, Continuation<? super Resource<Object>> continuation);
    Object getNotStartedCoupons(String memberNo, Continuation<? super Resource<Object>> continuation);
    Object getAuthorInput(String betRadarId, Continuation<? super Resource<Object>> continuation);
    Object getAuthors(Continuation<? super Resource<Object>> continuation);
    Object getAuthorCoupon(Continuation<? super Resource<MisliAuthorsCouponResponse>> continuation);
}
