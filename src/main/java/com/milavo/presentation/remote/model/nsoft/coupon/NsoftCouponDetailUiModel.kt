/*
 * Carries coupon detail text between Android components by writing its eight strings to a Parcel
 * and reading them back in the same order.
 */
package com.milavo.presentation.remote.model.nsoft.coupon

import android.os.Parcel
import android.os.Parcelable

data class NsoftCouponDetailUiModel(
    val earningAmountText: String?,
    val couponAmountText: String,
    val dateText: String?,
    val gameNameText: String?,
    val couponNumberText: String,
    val gameName: String?,
    val copyText: String?,
    val shareCouponUrl: String,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; the three non-null fields use !!, so a
     * null read in any of them throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
    )

    /**
     * Keep this order matched to the Parcel constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(earningAmountText)
        dest.writeString(couponAmountText)
        dest.writeString(dateText)
        dest.writeString(gameNameText)
        dest.writeString(couponNumberText)
        dest.writeString(gameName)
        dest.writeString(copyText)
        dest.writeString(shareCouponUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NsoftCouponDetailUiModel> {
        override fun createFromParcel(parcel: Parcel): NsoftCouponDetailUiModel {
            return NsoftCouponDetailUiModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<NsoftCouponDetailUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
