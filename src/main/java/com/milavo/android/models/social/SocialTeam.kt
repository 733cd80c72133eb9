/*
 * Holds a team name and an optional list of SocialScoreValue entries. The list is parcelled as the
 * name, a presence flag, the list size and then each entry through SocialScoreValue's own writer.
 * The constructor reads the size first, so it can size the list and loop exactly that many times.
 */
package com.milavo.android.models.social

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SocialTeam(@SerializedName("n") val name: String? = null,
                      @SerializedName("s") val scores: ArrayList<SocialScoreValue>? = null) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SocialScoreValue>(size)
                for (i in 0 until size) {
                    list.add(SocialScoreValue.CREATOR.createFromParcel(parcel))
                }
                list
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Presence flag (0 = null, 1 = present), then size and each element
        if (scores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scores.size)
            // Entries are written back to back with no separators, so reading depends on the size
            // and on each entry using up exactly its own fields.
            for (value in scores) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialTeam> {
        override fun createFromParcel(parcel: Parcel): SocialTeam {
            return SocialTeam(parcel)
        }

        override fun newArray(size: Int): Array<SocialTeam?> {
            return arrayOfNulls(size)
        }
    }
}
