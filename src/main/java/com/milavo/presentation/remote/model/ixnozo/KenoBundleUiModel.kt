/*
 * Flattens a bundle into a Parcel and rebuilds it: writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached via CREATOR, reads them back in that same order. Both
 * sides must change together. Each nullable field is written as a 0 or 1 presence int, with its
 * data following only when the flag is 1.
 */
package com.milavo.presentation.remote.model.ixnozo

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import lottery.VariantNumber

data class KenoBundleUiModel(
    val isOwner: Boolean,
    val combination: Int,
    val variantNumberList: ArrayList<VariantNumber>,
    val panels: List<IxnozoUserTicketPanelModel>?,
    val multiplier: Int?,
    val bonusMultiplier: Boolean?
) : Parcelable {
    /**
     * Same layout as RendaTecBundleUiModel, followed by multiplier and bonusMultiplier, each
     * written as a presence flag and then its value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.run {
            val size = readInt()
            // The list is presized with the count read just before it. Each element must come back
            // as a VariantNumber, or the cast throws.
            ArrayList<VariantNumber>(size).apply {
                repeat(size) {
                    add(readSerializable() as VariantNumber)
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<IxnozoUserTicketPanelModel>(size).apply {
                repeat(size) {
                    // The !! throws if readParcelable returns null for any entry, so panels never
                    // holds null elements.
                    add(parcel.readParcelable(KenoBundleUiModel::class.java.classLoader)!!)
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(combination)
        parcel.writeInt(variantNumberList.size)
        variantNumberList.forEach {
            parcel.writeSerializable(it)
        }
        // A null list writes only the flag 0. Two panels write 1, then 2, then the two
        // parcelables.
        if (panels == null) 0.let(parcel::writeInt) else {
            parcel.writeInt(1)
            parcel.writeInt(panels.size)
            panels.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // A multiplier of 5 writes 1 then 5. A null multiplier writes only 0.
        if (multiplier == null) 0.let(parcel::writeInt) else {
            parcel.writeInt(1)
            parcel.writeInt(multiplier)
        }
        // This keeps three distinct states: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1.
        if (bonusMultiplier == null) 0.let(parcel::writeInt) else {
            parcel.writeInt(1)
            if (bonusMultiplier) {
                1.let(parcel::writeInt)
            } else {
                0.let(parcel::writeInt)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator through the static CREATOR field that the named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<KenoBundleUiModel> {
        override fun createFromParcel(parcel: Parcel): KenoBundleUiModel {
            return KenoBundleUiModel(parcel)
        }

        override fun newArray(size: Int): Array<KenoBundleUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
