/*
 * Opens a secondary banner's play-now URL through the shared DeepLinkRouter, as the one-argument
 * function that IxnozoMainActivity gives the secondary banner adapter.
 */
package com.milavo.android.ui.scenes.keno.homepage;

import app.core.common.util.deeplink.DeepLinkRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuperKenoUrlOpener extends Lambda implements Function1 {
    public static final SuperKenoUrlOpener INSTANCE = new SuperKenoUrlOpener();

    public SuperKenoUrlOpener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        open((String) obj);
        return Unit.INSTANCE;
    }

    public final void open(String superKenoPlayNowUrl) {
        // An empty URL does nothing.
        if (superKenoPlayNowUrl.length() > 0) {
            DeepLinkRouter.Companion.getInstance().open(superKenoPlayNowUrl);
        }
    }
}
