/*
 * Returns the Resources of the Context that composer.n yields for M_2.g(). The q_2.S and q_2.R
 * calls around this run only when q_2.J() is true.
 */
package app.res;

import A0.M_2;

import O.n_2;
import O.q_2;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourcesKt {
    public static final Resources getResources2(n_2 composer, int $changed) {
        if (q_2.J()) {
            q_2.S(1554054999, $changed, -1, "androidx.compose.ui.res.resources (Resources.android.kt:33)");
        }
        composer.n(M_2.f());
        // If the value here is not a Context, the cast throws ClassCastException.
        Context context = (Context) composer.n(M_2.g());
        Resources resources = context.getResources();
        if (q_2.J()) {
            q_2.R();
        }
        return resources;
    }
}
