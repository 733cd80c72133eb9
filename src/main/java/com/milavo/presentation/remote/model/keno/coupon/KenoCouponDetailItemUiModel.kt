/*
 * Holds one draw entry of a keno coupon detail and flattens it into a Parcel and back by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: dateText,
 * tirajNoText, a presence flag and count for the variant list, then couponNumberText. Each variant
 * is written inline by KenoCouponDetailVariantItemUIModel's own writer, so its nested format must
 * also match its reader.
 */
package com.milavo.presentation.remote.model.keno.coupon

import android.os.Parcel
import android.os.Parcelable

data class KenoCouponDetailItemUiModel(
    val dateText: String?,
    val tirajNoText: String?,
    val kenoCouponDetailVariantList: List<KenoCouponDetailVariantItemUIModel>?,
    val couponNumberText : String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateText)
        parcel.writeString(tirajNoText)

        // A 0/1 flag comes before the list so that null and empty stay distinct: null writes only
        // 0, while an empty list writes 1 and then a size of 0.
        if (kenoCouponDetailVariantList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kenoCouponDetailVariantList.size)
            kenoCouponDetailVariantList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(couponNumberText)
    }

    companion object CREATOR : Parcelable.Creator<KenoCouponDetailItemUiModel> {
        override fun createFromParcel(parcel: Parcel): KenoCouponDetailItemUiModel {
            val dateText = parcel.readString()
            val tirajText = parcel.readString()

            // Reads mirror the write order exactly; a list of two variants reads flag 1, size 2,
            // then two variant records in place.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<KenoCouponDetailVariantItemUIModel>()
                val size = parcel.readInt()
                repeat(size) {
                    list.add(KenoCouponDetailVariantItemUIModel.createFromParcel(parcel))
                }
                list
            }

            val couponNumberText = parcel.readString()

            return KenoCouponDetailItemUiModel(dateText,tirajText,list,couponNumberText)
        }

        override fun newArray(size: Int): Array<KenoCouponDetailItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
