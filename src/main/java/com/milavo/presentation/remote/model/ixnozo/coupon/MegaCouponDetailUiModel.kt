/*
 * Holds the display data for one coupon's detail view and carries it across Android parcels by
 * hand. writeToParcel writes every field in constructor order, and Creator.createFromParcel reads
 * them back in that same order, passing each read value positionally into the constructor.
 * Nullable ints, lists and the bundle model are framed by a 0/1 presence flag, and lists also
 * carry a size prefix. The two methods must change together: adding, removing or reordering a
 * field on one side only shifts every later read.
 */
package com.milavo.presentation.remote.model.ixnozo.coupon

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.mega.MegaUserNumberSelectionItemUiModel
import kotlinx.parcelize.parcelableCreator

data class MegaCouponDetailUiModel(
    val combination: Int,
    val couponNumberText: String?,
    val panelCount: Int?,
    val ticketPriceText: String?,
    val combinationText: String?,
    val isDrawViewsVisible: Boolean,
    val externalDrawNoText: String?,
    val formatExternalDrawNoText: String?,
    val drawDate: String?,
    val ticketDraws: List<MegaUserNumberSelectionItemUiModel>?,
    val firstDrawModel: KenoEkspresTicketDrawModel?,
    val isNewSlug: Boolean,
    val isMega5ViewsVisible: Boolean,
    val mega5TicketPanels: List<IxnozoUserTicketPanelModel>?,
    val mega5FirstDraw: KenoEkspresTicketDrawModel?,
    val earningAmountText: String?,
    val mega5drawNoText: String?,
    val status: String?,
    val copyTicketIdText: String?,
    val shareTicketUrl: String,
    val userSelectionList: ArrayList<List<Int>>,
    val winningNumberList: ArrayList<Int>,
    val isStatusCreated: Boolean,
    val variantTextColor: Int,
    val panels: List<IxnozoUserTicketPanelModel>?,
    val bundleModel: MegaBundleUiModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(combination)
        parcel.writeString(couponNumberText)
        // Presence flag: 0 means null and nothing follows, while 1 is followed by the value,
        // matching the `readInt() == 0` check on read. For example, a panelCount of 3 writes 1
        // then 3, and null writes just 0.
        if (panelCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(panelCount)
        }
        parcel.writeString(ticketPriceText)
        parcel.writeString(combinationText)
        parcel.writeInt(if (isDrawViewsVisible) 1 else 0)
        parcel.writeString(externalDrawNoText)
        parcel.writeString(formatExternalDrawNoText)
        parcel.writeString(drawDate)
        // Items are written with their own writeToParcel and no class name, so the reader rebuilds
        // each one through parcelableCreator directly rather than readParcelable.
        if (ticketDraws == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(ticketDraws.size)
            ticketDraws.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable stores the class name and handles null itself, so no presence flag is
        // written here; the reader uses readParcelable with this class's loader.
        parcel.writeParcelable(firstDrawModel, flags)
        parcel.writeInt(if (isNewSlug) 1 else 0)
        parcel.writeInt(if (isMega5ViewsVisible) 1 else 0)
        // Elements go through writeParcelable, so each carries its class name and is read back
        // with readParcelable, which the reader asserts as non-null.
        if (mega5TicketPanels == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(mega5TicketPanels.size)
            mega5TicketPanels.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeParcelable(mega5FirstDraw, flags)
        parcel.writeString(earningAmountText)
        parcel.writeString(mega5drawNoText)
        parcel.writeString(status)
        parcel.writeString(copyTicketIdText)
        // Non-null field, written without a flag; the reader asserts the string with !! at this
        // position.
        parcel.writeString(shareTicketUrl)
        // The nested list is framed as the outer size, then each inner list's size followed by its
        // values. For example, [[1,2],[7]] writes 2, 2, 1, 2, 1, 7.
        parcel.writeInt(userSelectionList.size)
        userSelectionList.forEach {
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeInt(it)
            }
        }
        // Size followed by the values; an empty list writes only 0.
        parcel.writeInt(winningNumberList.size)
        winningNumberList.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(if (isStatusCreated) 1 else 0)
        parcel.writeInt(variantTextColor)
        if (panels == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(panels.size)
            panels.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // The model writes itself without a class name, so after the flag the reader calls
        // MegaBundleUiModel.CREATOR directly.
        if (bundleModel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bundleModel.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads are passed as constructor arguments, which Kotlin evaluates left to right, so each
     * read consumes the parcel in exactly the sequence writeToParcel produced.
     */
    class Creator : Parcelable.Creator<MegaCouponDetailUiModel> {
        override fun createFromParcel(parcel: Parcel): MegaCouponDetailUiModel {
            return MegaCouponDetailUiModel(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<MegaUserNumberSelectionItemUiModel>(size).apply {
                        // The list is sized up front, then filled with exactly size items read one
                        // after another.
                        repeat(size) {
                            add(parcelableCreator<MegaUserNumberSelectionItemUiModel>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readParcelable(MegaCouponDetailUiModel::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<IxnozoUserTicketPanelModel>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<IxnozoUserTicketPanelModel>(MegaCouponDetailUiModel::class.java.classLoader)!!)
                        }
                    }
                },
                parcel.readParcelable(MegaCouponDetailUiModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<List<Int>>(size).apply {
                        repeat(size) {
                            // Each inner list reads its own size first and then that many ints,
                            // mirroring the two-level framing on write.
                            add(parcel.readInt().let { innerSize ->
                                ArrayList<Int>(innerSize).apply {
                                    repeat(innerSize) {
                                        add(parcel.readInt())
                                    }
                                }
                            })
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<IxnozoUserTicketPanelModel>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<IxnozoUserTicketPanelModel>(MegaCouponDetailUiModel::class.java.classLoader)!!)
                        }
                    }
                },
                if (parcel.readInt() == 0) null else MegaBundleUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested length, which the framework fills itself.
         */
        override fun newArray(size: Int): Array<MegaCouponDetailUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MegaCouponDetailUiModel> = Creator()
    }
}
