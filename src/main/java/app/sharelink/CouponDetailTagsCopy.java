/*
 * A separate field from CouponDetailTags.TAG, so reassigning one leaves the other unchanged.
 */
package app.sharelink;

public abstract class CouponDetailTagsCopy {
    public static String TAG = "w4.h";
}
