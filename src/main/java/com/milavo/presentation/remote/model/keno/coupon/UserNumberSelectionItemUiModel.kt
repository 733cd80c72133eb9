/*
 * Holds one displayed keno number with its background tint and visibility, and writes these three
 * values to a Parcel in a fixed order that createFromParcel reads back.
 */
package com.milavo.presentation.remote.model.keno.coupon

import android.os.Parcel
import android.os.Parcelable

data class UserNumberSelectionItemUiModel(
    val numberText : String,
    val backgroundTint: Int,
    val isVisible: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(numberText)
        dest.writeInt(backgroundTint)
        // isVisible is stored as 1 or 0, and the reader maps any nonzero value to true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserNumberSelectionItemUiModel> {
        override fun createFromParcel(parcel: Parcel): UserNumberSelectionItemUiModel {
            return UserNumberSelectionItemUiModel(
                numberText = parcel.readString()!!,
                backgroundTint = parcel.readInt(),
                isVisible = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserNumberSelectionItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
