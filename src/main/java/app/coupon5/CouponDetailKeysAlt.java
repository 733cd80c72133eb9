/*
 * Holds a public, static and reassignable tag that concatenates to "t4.E".
 */
package app.coupon5;

public abstract class CouponDetailKeysAlt {

    public static String tag = "t" + "4" + ".E";

}
