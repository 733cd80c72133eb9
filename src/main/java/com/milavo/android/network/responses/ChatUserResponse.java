/*
 * Holds one chat participant read from JSON under one-letter keys: legal approval flag, created
 * date, external member number, nickname, status text and an int type. Status is the only mutable
 * field and is kept non-null by null checks in both the main constructor and setStatus, which
 * hashCode relies on. The default-arguments constructor fills missing values, giving status the
 * AccountStatus.ACTIVE value and type the UserRole.MEMBER value, and the no-argument constructor
 * uses it with every default.
 */
package com.milavo.android.network.responses;

import app.account.AccountStatus;
import app.account.UserRole;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatUserResponse {
    /**
     * Each field maps to a one-letter JSON key, so a field can be renamed freely but changing a
     * key string changes what is read.
     */
    @SerializedName("a")
    private final Boolean approvedLegal;
    @SerializedName("c")
    private final String createdDate;
    @SerializedName("e")
    private final String externalMemberNo;
    @SerializedName("n")
    private final String nickName;
    /**
     * Not final, unlike the others, because setStatus can replace it after construction.
     */
    @SerializedName("s")
    private String status;
    /**
     * A primitive int, so it can never be null and is compared with == in equals.
     */
    @SerializedName("t")
    private final int type;

    public final Boolean getApprovedLegal() {
        return this.approvedLegal;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getExternalMemberNo() {
        return this.externalMemberNo;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getType() {
        return this.type;
    }

    public final void setStatus(String status) {
        // A null argument throws here before the field is touched, so status stays non-null.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public ChatUserResponse(Boolean approvedLegal, String createdDate, String externalMemberNo, String nickName, String status, int type) {
        // Only status is checked; the other four references may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.approvedLegal = approvedLegal;
        this.createdDate = createdDate;
        this.externalMemberNo = externalMemberNo;
        this.nickName = nickName;
        this.status = status;
        this.type = type;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default
    public ChatUserResponse(Boolean approvedLegal, String createdDate, String externalMemberNo, String nickName, String status, int type, int mask, DefaultConstructorMarker marker) {
        // Unlike the other defaults here, status and type fall back to the AccountStatus.ACTIVE
        // and UserRole.MEMBER values rather than null.
        this((mask & 1) != 0 ? null : approvedLegal,
                (mask & 2) != 0 ? null : createdDate,
                (mask & 4) != 0 ? null : externalMemberNo,
                (mask & 8) != 0 ? null : nickName,
                (mask & 16) != 0 ? AccountStatus.ACTIVE.getValue() : status,
                (mask & 32) != 0 ? UserRole.MEMBER.getValue() : type);
    }

    public ChatUserResponse() {
        // Mask 63 has all six low bits set, so every argument is replaced: four nulls, then the
        // ACTIVE status value and MEMBER type value; the null and 0 passed here are ignored.
        this(null, null, null, null, null, 0, 63, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatUserResponse)) {
            return false;
        } else {
            ChatUserResponse response = (ChatUserResponse) other;
            // Fields are compared in declaration order and the first mismatch returns false; all
            // six must match for equality.
            if (!Intrinsics.areEqual(this.approvedLegal, response.approvedLegal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdDate, response.createdDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.externalMemberNo, response.externalMemberNo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nickName, response.nickName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, response.status)) {
                return false;
            } else {
                return this.type == response.type;
            }
        }
    }

    @Override
    public int hashCode() {
        Boolean approvedLegal = this.approvedLegal;
        // Folds fields in order as result times 31 plus field hash, with null as 0; status is
        // hashed without a null check since every path keeps it non-null. With the first four
        // null, status hash S and type T, the result is S*31 + T.
        int result = (approvedLegal != null ? approvedLegal.hashCode() : 0) * 31;
        String createdDate = this.createdDate;
        result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
        String externalMemberNo = this.externalMemberNo;
        result = (result + (externalMemberNo != null ? externalMemberNo.hashCode() : 0)) * 31;
        String nickName = this.nickName;
        return ((result + (nickName != null ? nickName.hashCode() : 0)) * 31 + this.status.hashCode()) * 31 + this.type;
    }

    @Override
    public String toString() {
        return "ChatUserResponse(approvedLegal=" + this.approvedLegal + ", createdDate=" + this.createdDate + ", externalMemberNo=" + this.externalMemberNo + ", nickName=" + this.nickName + ", status=" + this.status + ", type=" + this.type + ")";
    }
}
