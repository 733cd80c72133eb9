/*
 * Carries a match's clock, status and per-key scores for home and away, filled by Gson from short
 * JSON keys and passed between components as a Parcel. writeToParcel writes each map as a count
 * followed by key/value pairs, and the Parcel constructor reads them back in the same order. The
 * nullable clock fields go through writeValue and readValue so that null survives the round trip.
 */
package com.milavo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MatchScore implements Parcelable {
    // Playing minute
    @SerializedName("min")
    public Integer minute;

    // Playing second
    @SerializedName("sec")
    public Integer second;

    // Status
    @SerializedName("s")
    public String status;

    // Home team scores
    @SerializedName("ht")
    public HashMap<String, Integer> homeScore;

    // Away team scores
    @SerializedName("at")
    public HashMap<String, Integer> awayScore;

    /**
     * Parcel layout: status, then the home count followed by that many key/value pairs, then the
     * same for away, then minute and second (each may be null). A count of 0 leaves the map null,
     * so an empty map comes back as null.
     */
    public MatchScore(Parcel in) {
        this.status = in.readString();

        int homeScoreCount = in.readInt();
        for (int i = 0; i < homeScoreCount; i++) {
            String key = in.readString();
            // readInt yields a primitive that is boxed here, so a score written as 0 for a null
            // value comes back as 0, not null.
            Integer value = in.readInt();
            if (this.homeScore == null) {
                this.homeScore = new HashMap<String, Integer>();
            }
            this.homeScore.put(key, value);
        }

        int awayScoreCount = in.readInt();
        for (int i = 0; i < awayScoreCount; i++) {
            String key = in.readString();
            Integer value = in.readInt();
            if (this.awayScore == null) {
                this.awayScore = new HashMap<String, Integer>();
            }
            this.awayScore.put(key, value);
        }

        // readValue pairs with writeValue, which stores a type tag, so a minute written as null is
        // read back as null rather than 0.
        this.minute = (Integer) in.readValue(Integer.class.getClassLoader());
        this.second = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);

        // The count is written even for a null map, as 0, so the reader always finds an int at
        // this position.
        dest.writeInt(this.homeScore != null ? this.homeScore.size() : 0);
        if (this.homeScore != null) {
            for (Map.Entry<String, Integer> entry : this.homeScore.entrySet()) {
                dest.writeString(entry.getKey());
                // writeInt takes a primitive, and unboxing a null value would throw
                // NullPointerException; for example {"1": null} is written as key "1" with 0 and
                // reads back as {"1": 0}.
                dest.writeInt(entry.getValue() != null ? entry.getValue() : 0);
            }
        }

        dest.writeInt(this.awayScore != null ? this.awayScore.size() : 0);
        if (this.awayScore != null) {
            for (Map.Entry<String, Integer> entry : this.awayScore.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeInt(entry.getValue() != null ? entry.getValue() : 0);
            }
        }

        // writeValue instead of writeInt keeps a null minute or second from being unboxed.
        dest.writeValue(this.minute);
        dest.writeValue(this.second);
    }

    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel source) {
            return new MatchScore(source);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };

}
