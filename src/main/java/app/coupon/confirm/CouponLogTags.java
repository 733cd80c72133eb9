/*
 * Holds one static, mutable tag string in an abstract class.
 */
package app.coupon.confirm;

public abstract class CouponLogTags {

	public static String tag = "r4.I";

}
