package app.data.api;

import java.util.HashMap;

/**
 * Most calls take only a coupon id. submitCoupon takes a raw HashMap whose keys and values are not
 * typed here.
 */
public interface CouponApi {
    Object cancelCoupon(String id, Qb.e_2 continuation);

    Object deleteCoupon(String id, Qb.e_2 continuation);

    Object fetchCouponDetail(String id, Qb.e_2 continuation);

    Object fetchCouponHistory(Qb.e_2 continuation);

    Object fetchCouponStatus(String id, String type, Qb.e_2 continuation);

    Object fetchCoupons(Qb.e_2 continuation);

    Object placeCoupon(String id, Qb.e_2 continuation);

    Object submitCoupon(HashMap params, Qb.e_2 continuation);

    Object updateCoupon(String id, Qb.e_2 continuation);
}
