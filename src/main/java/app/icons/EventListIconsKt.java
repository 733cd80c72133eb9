/*
 * Creates event-list icon sets: rememberEventListIconSet resolves ten drawable ids through c_2.c
 * with the given composer and packs the results, in argument order, into an IconSet. The static
 * LocalEventListIcons comes from y_2.d with a lambda calling defaultIconSet, which returns null.
 * The work in rememberEventListIconSet sits between composer.T and composer.J calls, and q_2.S and
 * q_2.R run only when q_2.J is true.
 */
package app.icons;

import E0.c_2;

import O.G0_2;
import O.n_2;
import O.q_2;
import O.y_2;

import app.resources.ResourceIds;
import app.resources3.DrawableResources;
import app.resources3.ResourceIdsSecondary;

public abstract class EventListIconsKt {
    public final static G0_2 LocalEventListIcons = y_2.d(null, () -> defaultIconSet(), 1, null);

    public final static IconSet defaultIconSet() {
        return null;
    }

    public final static G0_2 getLocalEventListIcons() {
        return LocalEventListIcons;
    }

    public final static IconSet rememberEventListIconSet(n_2 composer, int changed) {
        composer.T(-1511592969);
        if (q_2.J()) {
            q_2.S(-1511592969, changed, -1, "com.milavo.android.ui.scenes.velderio.eventlist.compose.rememberEventListIconSet (EventListIcons.kt:33)");
        }
        // Only the last id, from ResourceIds.INSTANCE, is resolved with 6 instead of 0.
        IconSet iconSet = new IconSet(c_2.c(ResourceIdsSecondary.lockDark, composer, 0), c_2.c(DrawableResources.authorVelderio, composer, 0), c_2.c(ResourceIdsSecondary.redLive, composer, 0), c_2.c(DrawableResources.chatSelected, composer, 0), c_2.c(ResourceIdsSecondary.comment, composer, 0), c_2.c(ResourceIdsSecondary.tv, composer, 0), c_2.c(DrawableResources.starActiveLive, composer, 0), c_2.c(DrawableResources.starActive, composer, 0), c_2.c(DrawableResources.starDefault, composer, 0), c_2.c(ResourceIds.INSTANCE.getFirstResId(), composer, 6));
        if (q_2.J()) {
            q_2.R();
        }
        composer.J();
        return iconSet;
    }

}
