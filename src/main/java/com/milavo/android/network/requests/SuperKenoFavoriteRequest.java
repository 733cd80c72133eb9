/*
 * Request body naming a set of favourite numbers, sent as the JSON keys name and numbers. Both
 * fields may be null, and the no-argument constructor leaves both null by going through the mask
 * constructor. equals and hashCode cover both fields: two nulls count as equal, and a null field
 * hashes as 0.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperKenoFavoriteRequest {
    @SerializedName("name")
    private final String name;
    @SerializedName("numbers")
    private final List<Integer> numbers;

    public final String getName() {
        return this.name;
    }

    public final List<Integer> getNumbers() {
        return this.numbers;
    }

    public SuperKenoFavoriteRequest(String name, List<Integer> numbers) {
        this.name = name;
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in this request.
        this.numbers = numbers;
    }

    public SuperKenoFavoriteRequest() {
        // Mask 3 sets both bits, so both fields are null.
        this((String)null, (List)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        return "SuperKenoFavoriteRequest(name=" + this.name + ", numbers=" + this.numbers + ")";
    }

    // Bits in mask mark arguments that take their default value
    public SuperKenoFavoriteRequest(String name, List numbers, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces name with null and bit 2 replaces numbers with null; the marker is never
        // read.
        this((mask & 1) != 0 ? (String) null : name, (mask & 2) != 0 ? (List) null : numbers);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuperKenoFavoriteRequest)) {
            return false;
        } else {
            SuperKenoFavoriteRequest request = (SuperKenoFavoriteRequest) other;
            if (!Intrinsics.areEqual(this.name, request.name)) {
                return false;
            } else {
                // List equality compares elements in order, so requests with [1, 2] and [2, 1] are
                // not equal.
                return Intrinsics.areEqual(this.numbers, request.numbers);
            }
        }
    }

    @Override
    public int hashCode() {
        // The result is 31 times the name hash plus the list hash, with 0 for any null field; an
        // instance with both fields null hashes to 0.
        String nameValue = this.name;
        int numbersHash = 0;
        int result;
        if (nameValue != null) {
            result = nameValue.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        List numbersValue = this.numbers;
        if (numbersValue != null) {
            numbersHash = numbersValue.hashCode();
        }

        return result + numbersHash;
    }
}
