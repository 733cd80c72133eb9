/*
 * Flattens a bundle of ownership flag, combination, variant numbers and optional panels into a
 * Parcel, and rebuilds it through CREATOR and the Parcel constructor. Reads must follow the exact
 * order and count of writes, since a Parcel has no field names and any mismatch shifts every later
 * value.
 */
package com.milavo.presentation.remote.model.ixnozo

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import lottery.VariantNumber

data class RendaTecBundleUiModel(
    val isOwner: Boolean,
    val combination: Int,
    val variantNumberList: ArrayList<VariantNumber>,
    val panels: List<IxnozoUserTicketPanelModel>?
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them: the owner int (nonzero means true),
     * then the combination, then the variant list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.run {
            val size = readInt()
            // The length prefix is read first and sizes the list. Each entry must deserialize to a
            // VariantNumber, or the cast throws.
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
                    // Any null parcelable entry throws through the !!, so the rebuilt list never
                    // holds nulls.
                    add(parcel.readParcelable(RendaTecBundleUiModel::class.java.classLoader)!!)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(combination)
        parcel.writeInt(variantNumberList.size)
        variantNumberList.forEach {
            parcel.writeSerializable(it)
        }
        // A null list writes only 0. Otherwise it writes 1, the size, and one parcelable per
        // panel, so an empty list writes 1 then 0.
        if (panels == null) 0.let(parcel::writeInt) else {
            parcel.writeInt(1)
            parcel.writeInt(panels.size)
            panels.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it appears as the static field that Android requires to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RendaTecBundleUiModel> {
        override fun createFromParcel(parcel: Parcel): RendaTecBundleUiModel {
            return RendaTecBundleUiModel(parcel)
        }

        override fun newArray(size: Int): Array<RendaTecBundleUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
