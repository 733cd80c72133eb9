/*
 * Holds the schedule of one draw read from JSON: draw id, draw date, draw seconds, sell end date
 * and external draw number, each a boxed nullable number so an absent value stays null rather than
 * 0. It is the nested program object of RendaTecConfigResponse, whose equals and hashCode delegate
 * to the ones here. The no-argument constructor routes through the default-arguments constructor
 * with mask 31 to give an all-null instance.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigProgramResponse {
    @SerializedName("drawId")
    private final Integer drawId;
    @SerializedName("drawDate")
    private final Long drawDate;
    @SerializedName("drawSeconds")
    private final Integer drawSeconds;
    @SerializedName("sellEndDate")
    private final Long sellEndDate;
    @SerializedName("externalDrawNo")
    private final Integer externalDrawNo;

    public final Long getDrawDate() {
        return this.drawDate;
    }

    public final Integer getDrawId() {
        return this.drawId;
    }

    public final Integer getDrawSeconds() {
        return this.drawSeconds;
    }

    public final Integer getExternalDrawNo() {
        return this.externalDrawNo;
    }

    public final Long getSellEndDate() {
        return this.sellEndDate;
    }

    public ConfigProgramResponse(Integer drawId, Long drawDate, Integer drawSeconds, Long sellEndDate, Integer externalDrawNo) {
        this.drawId = drawId;
        this.drawDate = drawDate;
        this.drawSeconds = drawSeconds;
        this.sellEndDate = sellEndDate;
        this.externalDrawNo = externalDrawNo;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public ConfigProgramResponse(Integer drawId, Long drawDate, Integer drawSeconds, Long sellEndDate, Integer externalDrawNo, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 belong to the five parameters in order; for example mask 5 nulls
        // drawId and drawSeconds and keeps the other three.
        this((mask & 1) != 0 ? null : drawId,
                (mask & 2) != 0 ? null : drawDate,
                (mask & 4) != 0 ? null : drawSeconds,
                (mask & 8) != 0 ? null : sellEndDate,
                (mask & 16) != 0 ? null : externalDrawNo);
    }

    public ConfigProgramResponse() {
        // 31 is binary 11111, covering all five parameters, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigProgramResponse)) {
            return false;
        } else {
            ConfigProgramResponse response = (ConfigProgramResponse) other;
            // Each field is compared with Intrinsics.areEqual in declaration order, returning
            // false on the first mismatch; two nulls count as equal.
            if (!Intrinsics.areEqual(this.drawId, response.drawId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawDate, response.drawDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawSeconds, response.drawSeconds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sellEndDate, response.sellEndDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.externalDrawNo, response.externalDrawNo);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer drawId = this.drawId;
        // Multiplies by 31 before adding each next field, with no multiply after the last one;
        // with drawId 2 and all else null the result is 2*31^4 = 1847042.
        int result = (drawId != null ? drawId.hashCode() : 0) * 31;
        Long drawDate = this.drawDate;
        result = (result + (drawDate != null ? drawDate.hashCode() : 0)) * 31;
        Integer drawSeconds = this.drawSeconds;
        result = (result + (drawSeconds != null ? drawSeconds.hashCode() : 0)) * 31;
        Long sellEndDate = this.sellEndDate;
        result = (result + (sellEndDate != null ? sellEndDate.hashCode() : 0)) * 31;
        Integer externalDrawNo = this.externalDrawNo;
        return result + (externalDrawNo != null ? externalDrawNo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The field text is built first and the class prefix added after, giving
        // ConfigProgramResponse(drawId=..., drawDate=..., ...).
        String fields = this.drawId + ", drawDate=" + this.drawDate + ", drawSeconds=" + this.drawSeconds + ", sellEndDate=" + this.sellEndDate + ", externalDrawNo=" + this.externalDrawNo + ")";
        return "ConfigProgramResponse(drawId=" + fields;
    }
}
