/*
 * isEnabled always returns true; it reads no state or input.
 */
package app.coupon5;

public abstract class CouponDetailFlags {
    public static boolean isEnabled() {
        return true;
    }
}
