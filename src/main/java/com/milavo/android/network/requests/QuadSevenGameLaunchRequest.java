/*
 * Parameters for launching a game with session details, sent as the JSON keys gameId, playType,
 * sessionId, platform and channelType. The main constructor rejects a null playType, platform or
 * channelType but accepts a null sessionId. The mask constructor supplies defaults selected by
 * bits 4, 8 and 16: a null session, MOBILE as the platform and ANDROID as the channel. equals
 * compares all five fields in order, and hashCode folds them together with multiplier 31, counting
 * a null sessionId as 0.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuadSevenGameLaunchRequest extends ApiParameter {
    @SerializedName("gameId")
    private final int gameId;
    @SerializedName("playType")
    private final String playType;
    @SerializedName("sessionId")
    private final String sessionId;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("channelType")
    private final String channelType;

    public final int getGameId() {
        return this.gameId;
    }

    public final String getPlayType() {
        return this.playType;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public QuadSevenGameLaunchRequest(int gameId, String playType, String sessionId, String platform, String channelType) {
        super();
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        this.gameId = gameId;
        this.playType = playType;
        // sessionId is not checked and may be null; with Gson's default settings a null field is
        // left out of the JSON.
        this.sessionId = sessionId;
        this.platform = platform;
        this.channelType = channelType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuadSevenGameLaunchRequest)) {
            return false;
        } else {
            QuadSevenGameLaunchRequest request = (QuadSevenGameLaunchRequest) other;
            if (this.gameId != request.gameId) {
                return false;
            } else if (!Intrinsics.areEqual(this.playType, request.playType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionId, request.sessionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, request.platform)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.channelType, request.channelType);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash: ((gameId*31
        // + playType)*31 + sessionId)*31 + platform, then times 31 plus channelType. A null
        // sessionId or platform adds 0.
        int gameIdHash = this.gameId;
        int result = this.playType.hashCode();
        String value = this.sessionId;
        int platformHash = 0;
        int sessionIdHash;
        if (value != null) {
            sessionIdHash = value.hashCode();
        } else {
            sessionIdHash = 0;
        }

        result = ((gameIdHash * 31 + result) * 31 + sessionIdHash) * 31;
        value = this.platform;
        if (value != null) {
            platformHash = value.hashCode();
        }

        return (result + platformHash) * 31 + this.channelType.hashCode();
    }

    @Override
    public String toString() {
        return "QuadSevenGameLaunchRequest(gameId=" + this.gameId + ", playType=" + this.playType + ", sessionId=" + this.sessionId + ", platform=" + this.platform + ", channelType=" + this.channelType + ")";
    }

    // Bits in mask mark arguments that take their default value
    public QuadSevenGameLaunchRequest(int gameId, String playType, String sessionId, String platform, String channelType, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are not checked, so gameId and playType always come from the arguments.
        // With mask 24, platform becomes MOBILE and channelType ANDROID while sessionId is kept.
        // If bit 8 is clear, a null platform still fails the main constructor's null check. The
        // marker is never read.
        this(gameId, playType, (mask & 4) != 0 ? null : sessionId, (mask & 8) != 0 ? "MOBILE" : platform, (mask & 16) != 0 ? "ANDROID" : channelType);
    }
}
