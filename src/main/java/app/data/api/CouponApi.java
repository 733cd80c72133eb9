/*
 * Coupon calls that suspend on their Continuation argument and resume with a Flow of
 * Resource-wrapped models, so callers collect the flow only after the call returns. The payload
 * type differs from call to call, so each result must be read by its own model type.
 */
package app.data.api;

import java.util.HashMap;
import com.milavo.domain.model.content.BannerModel;
import com.milavo.domain.model.base.BaseModel;
import com.milavo.domain.model.content.ContentFaqModel;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import com.milavo.domain.model.content.MostPlayedModel;
import com.milavo.domain.model.content.PopupCombinedModel;
import com.milavo.domain.model.content.PopupDetailModel;
import com.milavo.domain.model.content.PromocodeModel;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

/**
 * Most calls take only a coupon id. submitCoupon takes the query map of the most-played request.
 */
public interface CouponApi {
    /**
     * Resumes with a list of ContentFaqModel, not a coupon model.
     */
    Object cancelCoupon(String id, Continuation<? super Flow<Resource<List<ContentFaqModel>>>> continuation);

    /**
     * Shares the PopupDetailModel payload with fetchCouponDetail.
     */
    Object deleteCoupon(String id, Continuation<? super Flow<Resource<PopupDetailModel>>> continuation);

    Object fetchCouponDetail(String id, Continuation<? super Flow<Resource<PopupDetailModel>>> continuation);

    /**
     * Takes no id and yields the same list type as fetchCoupons.
     */
    Object fetchCouponHistory(Continuation<? super Flow<Resource<List<PopupCombinedModel>>>> continuation);

    /**
     * The only call that takes a type string next to the id.
     */
    Object fetchCouponStatus(String id, String type, Continuation<? super Flow<Resource<PromocodeModel>>> continuation);

    Object fetchCoupons(Continuation<? super Flow<Resource<List<PopupCombinedModel>>>> continuation);

    /**
     * Yields a list of BannerModel.
     */
    Object placeCoupon(String id, Continuation<? super Flow<Resource<List<BannerModel>>>> continuation);

    /**
     * Values in the map are untyped Objects, so the keys and value types the request needs are not
     * checked here.
     */
    Object submitCoupon(HashMap<String, Object> params, Continuation<? super Flow<Resource<List<MostPlayedModel>>>> continuation);

    /**
     * Yields only a BaseModel, with no coupon-specific payload.
     */
    Object updateCoupon(String id, Continuation<? super Flow<Resource<BaseModel>>> continuation);
}
