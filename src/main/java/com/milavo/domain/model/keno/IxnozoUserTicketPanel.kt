/*
 * Carries one Keno panel's selected numbers and a second number list, read from JSON by the Gson
 * names and passed between Android components as a Parcelable. Each list is written as a presence
 * flag, then its size, then its values, and Creator reads them back in that same order, first list
 * before second.
 */
package com.milavo.domain.model.keno

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoUserTicketPanel(
    @SerializedName("selections") val selections: ArrayList<Int>? = null,
    @SerializedName("secondSelections") val secondSelections: ArrayList<Int>? = null
) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only the 0 flag, so null and empty stay distinct: null becomes [0] and an
     * empty list becomes [1, 0].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (selections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selections.size)
            selections.forEach { dest.writeInt(it) }
        }

        if (secondSelections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondSelections.size)
            secondSelections.forEach { dest.writeInt(it) }
        }
    }

    class Creator : Parcelable.Creator<IxnozoUserTicketPanel> {
        /**
         * Reads must follow writeToParcel's order exactly, or every later value shifts.
         */
        override fun createFromParcel(parcel: Parcel): IxnozoUserTicketPanel {
            var selections: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                selections = ArrayList(size)
                for (i in 0 until size) {
                    selections.add(parcel.readInt())
                }
            }

            var secondSelections: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                secondSelections = ArrayList(size)
                for (i in 0 until size) {
                    secondSelections.add(parcel.readInt())
                }
            }

            return IxnozoUserTicketPanel(
                selections = selections,
                secondSelections = secondSelections,
            )
        }

        override fun newArray(size: Int): Array<IxnozoUserTicketPanel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxnozoUserTicketPanel> = Creator()
    }
}
