/*
 * Offers one shared instance whose only method does nothing.
 */
package com.milavo.android.utils.helpers;

public final class EmptyHelper {

    public static final EmptyHelper INSTANCE = new EmptyHelper();

    public final void noOp() {
    }

}
