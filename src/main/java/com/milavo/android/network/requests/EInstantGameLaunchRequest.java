/*
 * Parameters for launching a game, sent as the JSON keys gameId and playType, extending
 * ApiParameter. The constructor rejects a null playType, so equals, hashCode and toString use it
 * without null checks. Two requests are equal when both the id and the play type match.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EInstantGameLaunchRequest extends ApiParameter {
    @SerializedName("gameId")
    private final int gameId;
    @SerializedName("playType")
    private final String playType;

    public final int getGameId() {
        return this.gameId;
    }

    public final String getPlayType() {
        return this.playType;
    }

    public EInstantGameLaunchRequest(int gameId, String playType) {
        super();
        // Throws when playType is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(playType, "playType");
        this.gameId = gameId;
        this.playType = playType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EInstantGameLaunchRequest)) {
            return false;
        } else {
            EInstantGameLaunchRequest request = (EInstantGameLaunchRequest) other;
            if (this.gameId != request.gameId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.playType, request.playType);
            }
        }
    }

    @Override
    public int hashCode() {
        // For gameId 2 the hash is 62 plus the hash of playType.
        return this.gameId * 31 + this.playType.hashCode();
    }

    @Override
    public String toString() {
        return "EInstantGameLaunchRequest(gameId=" + this.gameId + ", playType=" + this.playType + ")";
    }
}
