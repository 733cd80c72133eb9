/*
 * Holds a contract text and its version from a reply, both nullable and changeable through
 * setters. Equality, hashing and printing use both fields. The no-argument constructor routes
 * through the default-arguments constructor with mask 3 to start with both fields null.
 */
package com.milavo.android.network.responses;

import com.milavo.android.network.base.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContractResponse extends BaseResponse {
    private String version;
    private String contract;

    public final String getContract() {
        return this.contract;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setContract(String contract) {
        this.contract = contract;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public ContractResponse(String version, String contract) {
        this.version = version;
        this.contract = contract;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public ContractResponse(String version, String contract, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults version and bit 2 defaults contract, both to null.
        this((mask & 1) != 0 ? null : version,
                (mask & 2) != 0 ? null : contract);
    }

    public ContractResponse() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContractResponse)) {
            return false;
        } else {
            ContractResponse response = (ContractResponse) other;
            // Version is checked first and then contract; both must match, with two nulls counted
            // as equal.
            if (!Intrinsics.areEqual(this.version, response.version)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contract, response.contract)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String version = this.version;
        // Version hash times 31 plus contract hash, nulls as 0; version "a" (hash 97) and a null
        // contract give 97*31 = 3007.
        int result = (version != null ? version.hashCode() : 0) * 31;
        String contract = this.contract;
        return result + (contract != null ? contract.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as ContractResponse(version=..., contract=...), with the prefix added after the
        // fields are joined.
        String fields = this.version + ", contract=" + this.contract + ")";
        return "ContractResponse(version=" + fields;
    }
}
