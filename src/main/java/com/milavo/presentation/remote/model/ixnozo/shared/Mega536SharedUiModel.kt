/*
 * Packs ticket display data (texts, flags, number lists, draw models and a bundle model) into an
 * Android Parcel by hand and rebuilds it in CREATOR. writeToParcel and createFromParcel share one
 * implicit layout: each field is written and read at the same position, so adding, removing or
 * reordering a field must change both sides together. Booleans travel as ints and nullable lists
 * as a flag, a size and the items. Nested models either write themselves inline or go through
 * writeParcelable.
 */
package com.milavo.presentation.remote.model.ixnozo.shared

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.mega.MegaUserNumberSelectionItemUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * status is the only non-nullable String field, and the read side relies on that with a non-null
 * assertion.
 */
data class Mega536SharedUiModel(
    val combination: Int,
    val combinationText: String?,
    val ticketPriceText: String?,
    val drawDateText: String?,
    val drawNoText: String?,
    val draw: String?,
    val gameIcon: Int,
    val isNewSlug: Boolean,
    val isCombination5UiInvisible: Boolean,
    val isMega5TicketNull: Boolean,
    val mega5WinningNumText: String?,
    val mega5DrawNoText: String?,
    val winningNumber: Int,
    val status: String,
    val userSelectionList: List<Int>?,
    val earningAmountText: String?,
    val ticketDrawList: List<KenoEkspresTicketDrawModel>?,
    val couponStatusText: String?,
    val winningNumberList: List<Int>?,
    val ticketDraws: List<MegaUserNumberSelectionItemUiModel>?,
    val bundleUiModel: MegaBundleUiModel
): Parcelable {

    /**
     * Returning 0 means no special objects such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(combination)
        dest.writeString(combinationText)
        dest.writeString(ticketPriceText)
        dest.writeString(drawDateText)
        dest.writeString(drawNoText)
        dest.writeString(draw)
        dest.writeInt(gameIcon)
        // Booleans are stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        dest.writeInt(if (isNewSlug) 1 else 0)
        dest.writeInt(if (isCombination5UiInvisible) 1 else 0)
        dest.writeInt(if (isMega5TicketNull) 1 else 0)
        dest.writeString(mega5WinningNumText)
        dest.writeString(mega5DrawNoText)
        dest.writeInt(winningNumber)
        dest.writeString(status)
        // Nullable lists are written as a presence flag, followed by size and items
        if (userSelectionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userSelectionList.size)
            userSelectionList.forEach { dest.writeInt(it) }
        }
        dest.writeString(earningAmountText)
        if (ticketDrawList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketDrawList.size)
            // writeParcelable also records the item's class name, which readParcelable on the read
            // side needs to pick the creator.
            ticketDrawList.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeString(couponStatusText)
        if (winningNumberList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(winningNumberList.size)
            winningNumberList.forEach { dest.writeInt(it) }
        }
        if (ticketDraws == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketDraws.size)
            // Items are written inline without a class name, so the read side can only rebuild
            // them with the exact MegaUserNumberSelectionItemUiModel creator.
            ticketDraws.forEach { it.writeToParcel(dest, flags) }
        }
        // The bundle model writes itself last, so MegaBundleUiModel.CREATOR must be the final read
        // in createFromParcel.
        bundleUiModel.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Mega536SharedUiModel> {
        /**
         * The suppression covers casting the List of nullable results from readParcelable to a
         * List of non-null KenoEkspresTicketDrawModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Mega536SharedUiModel {
            // Kotlin evaluates the named arguments in the order they appear, and that order
            // mirrors writeToParcel. For example, userSelectionList [4, 17] is written as 1, 2, 4,
            // 17, and here the flag 1 leads to List(2) reading 4 and 17. A 0 flag yields null and
            // reads nothing more.
            return Mega536SharedUiModel(
                combination = parcel.readInt(),
                combinationText = parcel.readString(),
                ticketPriceText = parcel.readString(),
                drawDateText = parcel.readString(),
                drawNoText = parcel.readString(),
                draw = parcel.readString(),
                gameIcon = parcel.readInt(),
                isNewSlug = parcel.readInt() != 0,
                isCombination5UiInvisible = parcel.readInt() != 0,
                isMega5TicketNull = parcel.readInt() != 0,
                mega5WinningNumText = parcel.readString(),
                mega5DrawNoText = parcel.readString(),
                winningNumber = parcel.readInt(),
                status = parcel.readString()!!,
                userSelectionList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                earningAmountText = parcel.readString(),
                ticketDrawList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable<KenoEkspresTicketDrawModel>(Mega536SharedUiModel::class.java.classLoader) } as List<KenoEkspresTicketDrawModel>,
                couponStatusText = parcel.readString(),
                winningNumberList = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                ticketDraws = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<MegaUserNumberSelectionItemUiModel>().createFromParcel(parcel) },
                bundleUiModel = MegaBundleUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * newArray returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Mega536SharedUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
