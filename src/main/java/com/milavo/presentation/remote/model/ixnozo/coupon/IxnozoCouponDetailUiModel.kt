/*
 * Holds the display data for one coupon's detail screen and moves it across Android Parcel
 * boundaries. The secondary constructor and writeToParcel are a matched pair: writeToParcel writes
 * every field in declaration order, and the constructor reads that same sequence back, so the two
 * must always change together. Each nullable value is preceded by a 1/0 presence flag, and each
 * list by its size. The CREATOR companion is how Android rebuilds instances, and it hands the
 * parcel to that constructor.
 */
package com.milavo.presentation.remote.model.ixnozo.coupon

import android.os.Parcel
import android.os.Parcelable
import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel

data class IxnozoCouponDetailUiModel(
    val drawResultSize: Int,
    val isStatusCreated: Boolean,
    val drawNoList: List<String>,
    val couponNumberText: String?,
    val dateText: String?,
    val externalDrawNoText: String?,
    val earningAmountText: String?,
    val misliTicketId: String?,
    val canPlayAgain: Boolean,
    val shareTicketUrl: String?,
    val ticketPriceText: String?,
    val combinationText: String?,
    val priceCombinationTextColor: Int?,
    val ticketNumbersTextColor: Int?,
    val userSelectionList: ArrayList<List<Int>>,
    val secondUserSelectionList: ArrayList<List<Int>>,
    val isCombination5ViewsVisible: Boolean,
    val isCombination6ViewsVisible: Boolean,
    val isCombination5: Boolean,
    val isCombination6: Boolean,
    var ticketDraws: List<IxnozoCouponDetailItemUiModel>?,
    val bundleModel: RendaTecBundleUiModel?
) : Parcelable {
    /**
     * Reads by position only, so one read out of step with writeToParcel shifts every later field.
     * Any non-zero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        ArrayList<List<Int>>().apply {
            // The outer count comes first, then each inner list as its size followed by its
            // elements; for example, [[1,2],[3]] is read from 2, 2, 1, 2, 1, 3.
            repeat(parcel.readInt()) {
                add(List(parcel.readInt()) { parcel.readInt() })
            }
        },
        ArrayList<List<Int>>().apply {
            repeat(parcel.readInt()) {
                add(List(parcel.readInt()) { parcel.readInt() })
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list size follows the presence flag, and each item reads its own fields from the
            // same parcel in turn.
            MutableList(parcel.readInt()) {
                IxnozoCouponDetailItemUiModel.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            RendaTecBundleUiModel.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawResultSize)
        parcel.writeInt(if (isStatusCreated) 1 else 0)
        parcel.writeStringList(drawNoList)
        parcel.writeString(couponNumberText)
        parcel.writeString(dateText)
        parcel.writeString(externalDrawNoText)
        parcel.writeString(earningAmountText)
        parcel.writeString(misliTicketId)
        parcel.writeInt(if (canPlayAgain) 1 else 0)
        parcel.writeString(shareTicketUrl)
        parcel.writeString(ticketPriceText)
        parcel.writeString(combinationText)
        // Writes 1 and then the colour when it is set, or only 0 when it is null, which matches
        // the takeIf read in the constructor.
        parcel.writeInt(priceCombinationTextColor?.let { 1 } ?: 0)
        priceCombinationTextColor?.let { parcel.writeInt(it) }
        parcel.writeInt(ticketNumbersTextColor?.let { 1 } ?: 0)
        ticketNumbersTextColor?.let { parcel.writeInt(it) }
        // Uses the nested layout the constructor expects: the outer size, then each inner list's
        // size and values.
        parcel.writeInt(userSelectionList.size)
        userSelectionList.forEach { selectionItem ->
            parcel.writeInt(selectionItem.size)
            selectionItem.forEach { userSelection ->
                parcel.writeInt(userSelection)
            }
        }
        parcel.writeInt(secondUserSelectionList.size)
        secondUserSelectionList.forEach { selectionItem ->
            parcel.writeInt(selectionItem.size)
            selectionItem.forEach { userSelection ->
                parcel.writeInt(userSelection)
            }
        }
        parcel.writeInt(if (isCombination5ViewsVisible) 1 else 0)
        parcel.writeInt(if (isCombination6ViewsVisible) 1 else 0)
        parcel.writeInt(if (isCombination5) 1 else 0)
        parcel.writeInt(if (isCombination6) 1 else 0)
        // A null ticketDraws writes only 0, while an empty list writes 1 then 0, so the two cases
        // stay distinct after reading.
        parcel.writeInt(ticketDraws?.let { 1 } ?: 0)
        ticketDraws?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // The bundle writes its fields inline, so its reader must consume exactly what its
        // writeToParcel emits.
        parcel.writeInt(bundleModel?.let { 1 } ?: 0)
        bundleModel?.let { bundle ->
            bundle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks this object up by the name CREATOR. newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<IxnozoCouponDetailUiModel> {
        override fun createFromParcel(parcel: Parcel): IxnozoCouponDetailUiModel {
            return IxnozoCouponDetailUiModel(parcel)
        }

        override fun newArray(size: Int): Array<IxnozoCouponDetailUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
