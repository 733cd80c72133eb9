/*
 * Holds a live match score mapped from short JSON keys by Gson and passes it between Android
 * components as a Parcelable. writeToParcel writes the away team, home team, minute, status,
 * seconds and statusEnum in that order, and the Parcel constructor reads them back in the same
 * order, so the two must be changed together. Each team is handed to SocialTeam's own writer and
 * CREATOR, which in turn hand each score entry to SocialScoreValue.
 */
package com.milavo.android.models.social

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialScore(@SerializedName("a") val awayTeam: SocialTeam? = null,
                       @SerializedName("h") val homeTeam: SocialTeam? = null,
                       @SerializedName("min") val minute: Int? = null,
                       @SerializedName("s") val status: String? = null,
                       @SerializedName("sec") val seconds: Int? = null,
                       @SerializedName("st") var statusEnum: Int? = null) : BaseModel(), Parcelable {
    /**
     * Reads must match writeToParcel field by field: for a null away team and minute 37 the stream
     * starts 0, then the home team block, then 1, 37, and one read out of order would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else SocialTeam.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SocialTeam.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (awayTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            awayTeam.writeToParcel(parcel, flags)
        }
        if (homeTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeTeam.writeToParcel(parcel, flags)
        }
        if (minute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minute)
        }
        // writeString stores null itself, so status needs no presence flag and the constructor
        // reads it with a plain readString.
        parcel.writeString(status)
        if (seconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seconds)
        }
        // Copied to a local because statusEnum is a var, so Kotlin cannot smart-cast the property
        // to a non-null Int for writeInt.
        val statusEnum = this.statusEnum
        if (statusEnum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusEnum)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static Parcelable.Creator when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SocialScore> {
        override fun createFromParcel(parcel: Parcel): SocialScore {
            return SocialScore(parcel)
        }

        override fun newArray(size: Int): Array<SocialScore?> {
            return arrayOfNulls(size)
        }
    }
}
