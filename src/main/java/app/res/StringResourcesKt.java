/*
 * Fetches strings by resource id from the Resources that ResourcesKt.getResources2 returns, either
 * plain or with format arguments. Each lookup is bracketed by q_2.S and q_2.R when q_2.J() is
 * true.
 */
package app.res;

import O.n_2;
import O.q_2;

import java.util.Arrays;

public abstract class StringResourcesKt {
    public static final String stringResource(int id, n_2 composer, int $changed) {
        if (q_2.J()) {
            q_2.S(1223887937, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:32)");
        }
        String stringResource = ResourcesKt.getResources2(composer, 0).getString(id);
        if (q_2.J()) {
            q_2.R();
        }
        return stringResource;
    }

    public static final String stringResourceWithArgs(int id, Object[] formatArgs, n_2 composer, int $changed) {
        if (q_2.J()) {
            q_2.S(2071230100, $changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)");
        }
        // Arrays.copyOf gives getString a fresh array of the same length. A null formatArgs throws
        // NullPointerException at formatArgs.length, before getString runs.
        String string = ResourcesKt.getResources2(composer, 0).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        if (q_2.J()) {
            q_2.R();
        }
        return string;
    }
}
