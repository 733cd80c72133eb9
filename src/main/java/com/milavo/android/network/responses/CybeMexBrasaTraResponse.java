/*
 * Holds one game record read from JSON: game id, slug, name, a gross and a net Float amount and a
 * Long created date. The only constructor needs all six values and rejects a null slug or name,
 * the two fields hashCode hashes without null checks. Equality compares all six fields in
 * declaration order.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the neighbouring classes it has no no-argument or default-mask constructor, so code
 * building one must pass every value.
 */
public final class CybeMexBrasaTraResponse {
    @SerializedName("gameId")
    private final String gameId;
    @SerializedName("slug")
    private final String slug;
    @SerializedName("name")
    private final String name;
    @SerializedName("amount")
    private final Float amount;
    @SerializedName("netAmount")
    private final Float netAmount;
    @SerializedName("createdDate")
    private final Long createdDate;

    public final Float getAmount() {
        return this.amount;
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getName() {
        return this.name;
    }

    public final Float getNetAmount() {
        return this.netAmount;
    }

    public final String getSlug() {
        return this.slug;
    }

    public CybeMexBrasaTraResponse(String gameId, String slug, String name, Float amount, Float netAmount, Long createdDate) {
        // A null slug or name throws before any field is assigned; gameId, the amounts and the
        // date may be null.
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(name, "name");
        this.gameId = gameId;
        this.slug = slug;
        this.name = name;
        this.amount = amount;
        this.netAmount = netAmount;
        this.createdDate = createdDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CybeMexBrasaTraResponse)) {
            return false;
        } else {
            CybeMexBrasaTraResponse response = (CybeMexBrasaTraResponse) other;
            if (!Intrinsics.areEqual(this.gameId, response.gameId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slug, response.slug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, response.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, response.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.netAmount, response.netAmount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdDate, response.createdDate);
            }
        }
    }

    @Override
    public int hashCode() {
        String gameId = this.gameId;
        // Slug and name are hashed directly, relying on the constructor's checks; null gameId,
        // slug "a" (97) and name "b" (98) give ((0*31 + 97)*31 + 98)*31 = 96255 here.
        int result = (((gameId != null ? gameId.hashCode() : 0) * 31 + this.slug.hashCode()) * 31 + this.name.hashCode()) * 31;
        Float amount = this.amount;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        Float netAmount = this.netAmount;
        result = (result + (netAmount != null ? netAmount.hashCode() : 0)) * 31;
        Long createdDate = this.createdDate;
        // The created date is added last without a multiply; continuing with all three remaining
        // fields null, 96255 becomes 92501055.
        return result + (createdDate != null ? createdDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The field text is joined first and the class prefix with gameId= is added in front.
        String fields = this.gameId + ", slug=" + this.slug + ", name=" + this.name + ", amount=" + this.amount + ", netAmount=" + this.netAmount + ", createdDate=" + this.createdDate + ")";
        return "CybeMexBrasaTraResponse(gameId=" + fields;
    }
}
