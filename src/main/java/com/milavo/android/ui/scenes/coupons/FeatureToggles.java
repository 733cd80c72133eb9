/*
 * Exposes one feature switch that unconditionally returns true.
 */
package com.milavo.android.ui.scenes.coupons;

public abstract class FeatureToggles {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
