/*
 * Wraps a single nullable contract text from a chat reply and gives it value equality, hashing and
 * printing based on that text alone. The no-argument constructor goes through the
 * default-arguments constructor with mask 1, so a fresh instance has null content until setContent
 * or a JSON reader fills it.
 */
package com.milavo.android.network.responses;

import com.milavo.android.network.base.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatContractResponse extends BaseResponse {
    private String content;

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public ChatContractResponse(String content) {
        this.content = content;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public ChatContractResponse(String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : content);
    }

    public ChatContractResponse() {
        // Mask 1 sets the only parameter's bit, so the passed null is replaced by the default,
        // which is also null.
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatContractResponse)) {
            return false;
        } else {
            ChatContractResponse response = (ChatContractResponse) other;
            // Intrinsics.areEqual counts two nulls as equal, so two empty replies compare equal.
            if (!Intrinsics.areEqual(this.content, response.content)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String content = this.content;
        // A null content hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        return content != null ? content.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ChatContractResponse(content=" + this.content + ")";
    }
}
