/*
 * Holds one dividend row read from JSON: a level, its winner count and an amount, all nullable.
 * Equality and hashing cover the three fields in that order. The no-argument constructor routes
 * through the default-arguments constructor with mask 7 to give an all-null row.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RendaTecDividends {
    @SerializedName("level")
    private final Integer level;
    @SerializedName("winners")
    private final Integer winners;
    @SerializedName("amount")
    private final Float amount;

    public final Float getAmount() {
        return this.amount;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Integer getWinners() {
        return this.winners;
    }

    public RendaTecDividends(Integer level, Integer winners, Float amount) {
        this.level = level;
        this.winners = winners;
        this.amount = amount;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public RendaTecDividends(Integer level, Integer winners, Float amount, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 default level, winners and amount to null; mask 3 would keep only
        // amount.
        this((mask & 1) != 0 ? null : level,
                (mask & 2) != 0 ? null : winners,
                (mask & 4) != 0 ? null : amount);
    }

    public RendaTecDividends() {
        // 7 is binary 111, so all three fields start null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RendaTecDividends)) {
            return false;
        } else {
            RendaTecDividends dividends = (RendaTecDividends) other;
            // Level, then winners, then amount must match; amount uses Float.equals through
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.level, dividends.level)) {
                return false;
            } else if (!Intrinsics.areEqual(this.winners, dividends.winners)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.amount, dividends.amount);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer level = this.level;
        // Folds fields with a factor of 31, nulls as 0; level 1, winners 2 and a null amount give
        // (1*31 + 2)*31 + 0 = 1023.
        int result = (level != null ? level.hashCode() : 0) * 31;
        Integer winners = this.winners;
        result = (result + (winners != null ? winners.hashCode() : 0)) * 31;
        Float amount = this.amount;
        return result + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public String toString() {
        String fields = this.level + ", winners=" + this.winners + ", amount=" + this.amount + ")";
        // The prefix with level= is added in front of the joined field text.
        return "RendaTecDividends(level=" + fields;
    }
}
