/*
 * Carries the display data for one coupon detail row (two optional colors, two optional texts and
 * a list of number-selection items) across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form a matched pair. The reader consumes values in exactly the order
 * the writer emits them, so any field that is added, removed or reordered must change on both
 * sides together.
 */
package com.milavo.presentation.remote.model.ixnozo.coupon

import android.os.Parcel
import android.os.Parcelable

data class IxnozoCouponDetailItemUiModel(
    val priceCombinationTextColor: Int?,
    val ticketNumbersTextColor: Int?,
    val ticketPriceText: String?,
    val combinationText: String?,
    val numberSelectionList: List<FourPlusUserNumberSelectionItemUiModel>
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag: 0 for null, or 1 followed by the value.
        // For example, color 5 becomes the ints 1, 5, and null becomes just 0.
        if (priceCombinationTextColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(priceCombinationTextColor)
        }
        if (ticketNumbersTextColor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ticketNumbersTextColor)
        }
        parcel.writeString(ticketPriceText)
        parcel.writeString(combinationText)
        // The count goes first so the reader knows how many item records follow. An empty list
        // writes only 0.
        parcel.writeInt(numberSelectionList.size)
        numberSelectionList.forEach { test ->
            test.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<IxnozoCouponDetailItemUiModel> {
        override fun createFromParcel(parcel: Parcel): IxnozoCouponDetailItemUiModel {
            // The flag is read first, and a second int is consumed as the color only when the flag
            // is non-zero.
            val priceCombinationTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
            val ticketNumbersTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
            val ticketPriceText = parcel.readString()
            val combinationText = parcel.readString()
            val size = parcel.readInt()
            val numberSelectionList = mutableListOf<FourPlusUserNumberSelectionItemUiModel>()
            var i = 0
            while (i < size) {
                numberSelectionList.add(
                    FourPlusUserNumberSelectionItemUiModel.CREATOR.createFromParcel(
                        parcel
                    )
                )
                i++
            }
            return IxnozoCouponDetailItemUiModel(
                priceCombinationTextColor,
                ticketNumbersTextColor,
                ticketPriceText,
                combinationText,
                numberSelectionList
            )
        }

        override fun newArray(size: Int): Array<IxnozoCouponDetailItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
