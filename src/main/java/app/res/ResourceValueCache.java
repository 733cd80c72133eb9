/*
 * Returns a TypedValue for each resource id. It reads the cache field first; when that gives null,
 * it resolves the id through Resources and stores the result via cache.p. All of this runs under
 * this object's lock.
 */
package app.res;

import android.content.res.Resources;
import android.util.TypedValue;

import t.A_2;

public final class ResourceValueCache {
    public final A_2 cache = new A_2(0, 1, null);

    public final TypedValue resolveTypedValue(Resources resources, int id) {
        TypedValue value;
        synchronized (this) {
            ResourceValueCache resourceValueCache2 = this;
            value = (TypedValue) resourceValueCache2.cache.c(id);
            if (value == null) {
                value = new TypedValue();
                // With resolveRefs set to true, references resolve to their final value. An
                // unknown id throws Resources.NotFoundException before cache.p runs.
                resources.getValue(id, value, true);
                resourceValueCache2.cache.p(id, value);
            }
        }
        return value;
    }

    public final void clear() {
        synchronized (this) {
            ResourceValueCache resourceValueCache = this;
            resourceValueCache.cache.i();
            Mb.A_2 unit = Mb.A_2.a;
        }
    }
}
