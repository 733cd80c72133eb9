/*
 * Carries two nullable integer selection lists and writes their Parcelable form by hand.
 * writeToParcel emits each list as a presence flag, then its size and elements, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.milavo.domain.model.ixnozo

import android.os.Parcel
import android.os.Parcelable

data class IxnozoUserTicketPanelModel (
    val selections: List<Int>? = emptyList(),
    val secondSelections: List<Int>? = emptyList(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks null so the reader restores null rather than an empty list; for example,
        // [3, 7] is written as 1, 2, 3, 7.
        if (selections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selections.size)
            for (v in selections) {
                dest.writeInt(v)
            }
        }

        if (secondSelections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondSelections.size)
            for (v in secondSelections) {
                dest.writeInt(v)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxnozoUserTicketPanelModel> = Creator()
    }

    class Creator : Parcelable.Creator<IxnozoUserTicketPanelModel> {
        override fun createFromParcel(parcel: Parcel): IxnozoUserTicketPanelModel {
            var selectionList : MutableList<Int>? = null
            // Any nonzero flag means a list follows, and the size read next presizes the
            // ArrayList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                selectionList = ArrayList(size)
                for (i in 0 until size) {
                    selectionList.add(parcel.readInt())
                }
            }

            var secondSelectionList : MutableList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                secondSelectionList = ArrayList(size)
                for (i in 0 until size) {
                    secondSelectionList.add(parcel.readInt())
                }
            }

            return IxnozoUserTicketPanelModel(
                selections = selectionList,
                secondSelections = secondSelectionList
            )
        }

        override fun newArray(size: Int): Array<IxnozoUserTicketPanelModel?> {
            return arrayOfNulls(size)
        }
    }
}
