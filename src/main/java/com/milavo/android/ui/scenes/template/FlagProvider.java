/*
 * Exposes a flag whose isEnabled() check always returns true.
 */
package com.milavo.android.ui.scenes.template;

public abstract class FlagProvider {
    public static boolean isEnabled() {
        return true;
    }
}
