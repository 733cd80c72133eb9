/*
 * Holds the coupon detail tag in a static, non-final, reassignable field.
 */
package app.sharelink;

public abstract class CouponDetailTags {
    public static String TAG = "w4.h";
}
