/*
 * Holds a static, reassignable string that names a class in this package.
 */
package com.milavo.android.ui.scenes.coupons;

public abstract class CouponFactoryNames {

    public static String factoryClassName = "com.milavo.android.ui.scenes.coupons.I";
}
