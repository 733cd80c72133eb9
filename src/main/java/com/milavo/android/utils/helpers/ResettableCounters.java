/*
 * Holds five shared ResettableState counters, each created with 0L, behind a singleton with
 * getters. resetAll resets all five.
 */
package com.milavo.android.utils.helpers;

import state.ResettableState;

public final class ResettableCounters {

    public static final ResettableCounters INSTANCE = new ResettableCounters();

    public static final ResettableState holderB = new ResettableState(0L);

    public static final ResettableState holderC = new ResettableState(0L);

    public static final ResettableState holderD = new ResettableState(0L);

    public static final ResettableState holderE = new ResettableState(0L);

    public static final ResettableState holderF = new ResettableState(0L);

    /**
     * Resets in the order B, C, E, D, F.
     */
    public static void resetAll() {
        holderB.reset();
        holderC.reset();
        holderE.reset();
        holderD.reset();
        holderF.reset();
    }

    public final ResettableState getHolderB() {
        return holderB;
    }

    public final ResettableState getHolderC() {
        return holderC;
    }

    public final ResettableState getHolderD() {
        return holderD;
    }

    public final ResettableState getHolderE() {
        return holderE;
    }

    public final ResettableState getHolderF() {
        return holderF;
    }
}
