/*
 * Two shared f_2 padding constants, built by g_2.c from i_2.m of 8 and 4, with static getters.
 */
package app.icons;

import G.f_2;
import G.g_2;

import U0.i_2;

public abstract class PaddingValues {
    public final static f_2 smallPadding = g_2.c(i_2.m(8));
    public final static f_2 tinyPadding = g_2.c(i_2.m(4));

    public final static f_2 getSmallPadding() {
        return smallPadding;
    }

    public final static f_2 getTinyPadding() {
        return tinyPadding;
    }

}
