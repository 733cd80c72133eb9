/*
 * Request body for reporting a chat message, holding the message id and a description. equals,
 * hashCode and toString all use both fields and treat null as an ordinary value. The no-argument
 * constructor goes through the mask constructor, which leaves messageId null and fills description
 * from a string resource, so a bare instance already carries the default report text.
 */
package com.milavo.android.network.requests;

import com.milavo.android.R;

import com.google.gson.annotations.SerializedName;

import com.milavo.android.utils.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageReportRequest {
    @SerializedName("messageId")
    private final String messageId;

    private final String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public ChatMessageReportRequest(String messageId, String description) {
        this.messageId = messageId;
        this.description = description;
    }

    /**
     * Mask 3 sets bits 1 and 2, so messageId stays null and description takes the default resource
     * string.
     */
    public ChatMessageReportRequest() {
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        return "ChatMessageReportRequest(messageId=" + this.messageId + ", description=" + this.description + ")";
    }

    // Bits in mask mark arguments that take their default value
    public ChatMessageReportRequest(String messageId, String description, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces messageId to null, bit 2 substitutes the resource string, and the marker is
        // never read. For example, mask 2 with id m1 keeps m1 and uses the default description.
        this((mask & 1) != 0 ? (String) null : messageId, (mask & 2) != 0 ? Utils.getResourceString(R.string.default_chat_message_report_description) : description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatMessageReportRequest)) {
            return false;
        } else {
            ChatMessageReportRequest request = (ChatMessageReportRequest) other;
            if (!Intrinsics.areEqual(this.messageId, request.messageId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.description, request.description);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. The result is 31 times the messageId hash plus the description
        // hash, so objects that are equal under equals get equal hashes.
        String value = this.messageId;
        int descriptionHash = 0;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        value = this.description;
        if (value != null) {
            descriptionHash = value.hashCode();
        }

        return result + descriptionHash;
    }
}
