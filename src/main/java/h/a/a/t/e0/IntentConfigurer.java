package h.a.a.t.e0;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a screen does to an intent before starting it, missing from the tree and written from
 * SocialWelcomeActivity, which starts the arena's feed with the empty configuration.
 */
public final class IntentConfigurer {
    public static final Function1<Intent, Unit> EMPTY_CONFIG = intent -> Unit.INSTANCE;

    private IntentConfigurer() {
    }
}
