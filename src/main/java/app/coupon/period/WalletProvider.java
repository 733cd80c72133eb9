/*
 * Eight wallet providers, each paired with an int drawable resource id read from DrawableResources
 * when the enum class initializes.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.resources3.DrawableResources;

public enum WalletProvider {
    BIRBANK(DrawableResources.birbank),
    M10(DrawableResources.m10),
    MILLION(DrawableResources.million),
    EMANAT(DrawableResources.emanat),
    PORTMANAT(DrawableResources.portmanat),
    KASSAM(DrawableResources.kassam),
    EPAY(DrawableResources.epay),
    HESAB_AZ(DrawableResources.hesabAz);

    /**
     * No access modifier is needed here because enum constructors are always private.
     */
    WalletProvider(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    private static final EnumEntries<WalletProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the copied int, so getDrawableRes returns the id captured at initialization.
     */
    private final int drawableRes;

    public static EnumEntries<WalletProvider> getEntries() {
        return $ENTRIES;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

}
