/*
 * Keeps one static boolean flag that is shared by all callers and read or written through the
 * singleton.
 */
package com.milavo.android.utils.helpers;

public final class SingletonFlagHolder {

    public static final SingletonFlagHolder INSTANCE = new SingletonFlagHolder();

    public static boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }
}
