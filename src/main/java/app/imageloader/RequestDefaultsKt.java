/*
 * Supplies one shared default options object and resolves two per-request choices: whether
 * precision counts as inexact, and which placeholder drawable to use.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

public abstract class RequestDefaultsKt {
    /**
     * Built once and returned by every getDefaultRequestOptions call, so all callers share this
     * instance.
     */
    public static final g3.c_2 defaultOptions = new g3.c_2(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    public static final g3.c_2 getDefaultRequestOptions() {
        return defaultOptions;
    }

    public static final boolean isPrecisionInexact(g3.g_2 request) {
        // EXACT is never inexact and INEXACT always is; AUTOMATIC is inexact only when
        // request.q().m() is null and request.K() is an h3.d_2, otherwise false.
        switch (request.H()) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                if (request.q().m() == null && (request.K() instanceof h3.d_2)) {
                    return true;
                }
                request.M();
                return false;
            default:
                throw new Mb.l_2();
        }
    }

    public static final Drawable resolveFallbackDrawable(g3.g_2 request, Drawable drawable, Integer resId, Drawable defaultDrawable) {
        // An explicit drawable wins, then a non-zero resource id resolved with request.l(), then
        // the default; a null drawable with a null id returns defaultDrawable.
        if (drawable == null) {
            if (resId != null) {
                // A resource id of 0 means no drawable.
                if (resId.intValue() == 0) {
                    return null;
                }
                return DrawableResources.resolveDrawable(request.l(), resId);
            }
            return defaultDrawable;
        }
        return drawable;
    }
}
