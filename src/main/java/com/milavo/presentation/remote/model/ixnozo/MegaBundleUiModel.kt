/*
 * Lets bundle data for the UI travel through an Android Parcel. writeToParcel writes the fields in
 * a fixed order, putting a 0/1 presence flag before each nullable field and a size before each
 * list. Creator reads them back in exactly that order.
 */
package com.milavo.presentation.remote.model.ixnozo

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel

data class MegaBundleUiModel(
    val ticketDrawSize: Int?,
    val isOwner: Boolean,
    val combination: Int,
    val variantNumberList: ArrayList<Pair<Int, ArrayList<Int>>>,
    val panels: List<IxnozoUserTicketPanelModel>?
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks null. Otherwise a 1 is followed by the value, so 5 is written as 1 then
        // 5.
        if (ticketDrawSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketDrawSize)
        }
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeInt(combination)
        dest.writeInt(variantNumberList.size)
        // Each Pair goes through Java serialization, so both its Int and its ArrayList must stay
        // serializable.
        variantNumberList.forEach { dest.writeSerializable(it) }
        if (panels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(panels.size)
            panels.forEach { dest.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MegaBundleUiModel> {
        override fun createFromParcel(parcel: Parcel): MegaBundleUiModel {
            // Constructor arguments are evaluated left to right, so each read consumes the value
            // written at the same position. Reordering either side corrupts every later field.
            return MegaBundleUiModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<Pair<Int, ArrayList<Int>>>(size).apply {
                        for (i in 0 until size) {
                            @Suppress("UNCHECKED_CAST")
                            add(parcel.readSerializable() as Pair<Int, ArrayList<Int>>)
                        }
                    }
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<IxnozoUserTicketPanelModel>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readParcelable(MegaBundleUiModel::class.java.classLoader)!!)
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<MegaBundleUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MegaBundleUiModel> = Creator()
    }

}
