/*
 * Wraps the nested draw program from a config reply under the rendaTecProgram key. Equality,
 * hashing and printing delegate to ConfigProgramResponse, so two configs match exactly when their
 * program objects do. The no-argument constructor uses mask 1 to start with no program.
 */
package com.milavo.android.network.responses;

import com.milavo.android.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RendaTecConfigResponse extends BaseResponse {
    @SerializedName("rendaTecProgram")
    private final ConfigProgramResponse rendaTecProgram;

    public final ConfigProgramResponse getRendaTecProgram() {
        return this.rendaTecProgram;
    }

    public RendaTecConfigResponse(ConfigProgramResponse rendaTecProgram) {
        this.rendaTecProgram = rendaTecProgram;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public RendaTecConfigResponse(ConfigProgramResponse rendaTecProgram, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults the only parameter to null.
        this((mask & 1) != 0 ? null : rendaTecProgram);
    }

    public RendaTecConfigResponse() {
        // Mask 1 makes the program null regardless of the null passed.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RendaTecConfigResponse)) {
            return false;
        } else {
            RendaTecConfigResponse response = (RendaTecConfigResponse) other;
            // Delegates to ConfigProgramResponse.equals, with two null programs counted as equal.
            if (!Intrinsics.areEqual(this.rendaTecProgram, response.rendaTecProgram)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        ConfigProgramResponse program = this.rendaTecProgram;
        // Returns the program's own hash, or 0 when no program is set.
        return program != null ? program.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RendaTecConfigResponse(rendaTecProgram=" + this.rendaTecProgram + ")";
    }
}
