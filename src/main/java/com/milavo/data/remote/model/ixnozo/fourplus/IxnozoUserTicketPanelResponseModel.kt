/*
 * Lets the panel's two optional selection lists travel through an Android Parcel. writeToParcel
 * flattens them into one run of ints, with selections first and secondSelections second.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. The static CREATOR field hands that Creator to the framework.
 */
package com.milavo.data.remote.model.ixnozo.fourplus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IxnozoUserTicketPanelResponseModel(

    @SerializedName("selections")
    val selections: ArrayList<Int>? = null,

    @SerializedName("secondSelections")
    val secondSelections: ArrayList<Int>? = null

) : Parcelable {

    // Each list is written as a presence flag (0/1), then its size and its elements
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (selections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selections.size)
            for (number in selections) {
                dest.writeInt(number)
            }
        }
        if (secondSelections == null) {
            dest.writeInt(0)
            // Returning here works only because the second list is the last thing written, so
            // nothing follows its 0 flag.
            return
        }
        dest.writeInt(1)
        dest.writeInt(secondSelections.size)
        for (number in secondSelections) {
            dest.writeInt(number)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxnozoUserTicketPanelResponseModel> {
        override fun createFromParcel(parcel: Parcel): IxnozoUserTicketPanelResponseModel {
            // Example: selections [4, 9] with a null second list arrive as 1, 2, 4, 9, 0 and are
            // read back in exactly that order.
            val selections: ArrayList<Int>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                list
            }
            val secondSelections: ArrayList<Int>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) { list.add(parcel.readInt()) }
                list
            } else {
                null
            }
            return IxnozoUserTicketPanelResponseModel(selections, secondSelections)
        }

        override fun newArray(size: Int): Array<IxnozoUserTicketPanelResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxnozoUserTicketPanelResponseModel> = Creator()
    }
}
