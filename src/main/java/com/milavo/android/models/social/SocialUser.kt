/*
 * A social user profile mapped from short JSON keys and parcelled in declaration order: id, a
 * flagged isFollowing, nickname, profile photo URL, then showCouponEveryone. The nullable strings
 * go through writeString directly, while the three-state isFollowing needs a presence flag of its
 * own.
 */
package com.milavo.android.models.social

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialUser(@SerializedName("id") var id: String? = null,
                      @SerializedName("isF") var isFollowing: Boolean? = null,
                      @SerializedName("nckn") var nickname: String? = null,
                      @SerializedName("pp") var profilePhotoUrl: String? = null,
                      @SerializedName("scte") var showCouponEveryone : Boolean = false
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag (0 = null, 1 = present), then the value as 0/1
        val isFollowing = this.isFollowing
        if (isFollowing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowing) 1 else 0)
        }
        parcel.writeString(nickname)
        parcel.writeString(profilePhotoUrl)
        // showCouponEveryone is non-null, so it is written as a single 0/1 int with no presence
        // flag, and the constructor's last readInt must stay matched to it.
        parcel.writeInt(if (showCouponEveryone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialUser> {
        override fun createFromParcel(parcel: Parcel): SocialUser {
            return SocialUser(parcel)
        }

        override fun newArray(size: Int): Array<SocialUser?> {
            return arrayOfNulls(size)
        }
    }
}
