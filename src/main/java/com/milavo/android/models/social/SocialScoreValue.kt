/*
 * One typed score entry mapped from the JSON keys "t" and "s". It is parcelled as the type string
 * followed by a flagged score, and SocialTeam reads and writes lists of these through CREATOR and
 * writeToParcel.
 */
package com.milavo.android.models.social

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialScoreValue(@SerializedName("t") val type: String? = null,
                            @SerializedName("s") val score: Int? = null) : BaseModel(), Parcelable {
    /**
     * The score is read only when the flag is nonzero, so a score of 0 (ints 1, 0) stays distinct
     * from a missing score (int 0).
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag (0 = null, 1 = present) before the score
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialScoreValue> {
        override fun createFromParcel(parcel: Parcel): SocialScoreValue {
            return SocialScoreValue(parcel)
        }

        override fun newArray(size: Int): Array<SocialScoreValue?> {
            return arrayOfNulls(size)
        }
    }
}
