/*
 * Request body carrying only a name, sent under the JSON key name. The no-argument constructor
 * leaves name null by going through the mask constructor, and equals and hashCode depend on name
 * alone.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperKenoPatchFavoriteRequest {
    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }

    public SuperKenoPatchFavoriteRequest(String name) {
        this.name = name;
    }

    public SuperKenoPatchFavoriteRequest() {
        // Mask 1 sets the only default bit, giving a null name.
        this((String)null, 1, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        return "SuperKenoPatchFavoriteRequest(name=" + this.name + ")";
    }

    // Bits in mask mark arguments that take their default value
    public SuperKenoPatchFavoriteRequest(String name, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 is checked, and the marker is never read.
        this((mask & 1) != 0 ? (String) null : name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuperKenoPatchFavoriteRequest)) {
            return false;
        } else {
            SuperKenoPatchFavoriteRequest request = (SuperKenoPatchFavoriteRequest) other;
            return Intrinsics.areEqual(this.name, request.name);
        }
    }

    @Override
    public int hashCode() {
        // A null name hashes as 0, which matches equals treating two null names as equal.
        String value = this.name;
        return value != null ? value.hashCode() : 0;
    }
}
