/*
 * Holds a public, static and reassignable tag that concatenates to "t4.E".
 */
package app.coupon5;

public abstract class CouponDetailKeys {

    public static String tag = "t4" + ".E";

}
