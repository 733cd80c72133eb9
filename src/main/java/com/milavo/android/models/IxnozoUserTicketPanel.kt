/*
 * Carries two optional integer lists, selections and secondSelections, and packs them into an
 * Android Parcel so a panel can pass between components. writeToParcel and the Parcel constructor
 * must stay in step: each list is written as a presence flag, then a size, then its values, with
 * selections first.
 */
package com.milavo.android.models

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoUserTicketPanel(
    @SerializedName("selections")
    val selections: ArrayList<Int>? = null,
    @SerializedName("secondSelections")
    val secondSelections: ArrayList<Int>? = null,
) : BaseModel(), Parcelable {

    /**
     * Reads back the exact sequence that writeToParcel wrote; for selections [4, 7] and no
     * secondSelections the ints are 1, 2, 4, 7, 0, so a flag of 0 restores null rather than an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) null
            else ArrayList<Int>().apply {
                val readInt = readInt()
                for (i in 0 until readInt) {
                    add(readInt())
                }
            }
        },
        parcel.run {
            if (readInt() == 0) null
            else ArrayList<Int>().apply {
                val readInt = readInt()
                for (i in 0 until readInt) {
                    add(readInt())
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selections?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { index ->
                dest.writeInt(index)
            }
        } ?: run {
            dest.writeInt(0)
        }
        secondSelections?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { index ->
                dest.writeInt(index)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single panels and typed arrays of panels.
     */
    companion object CREATOR : Parcelable.Creator<IxnozoUserTicketPanel> {
        override fun createFromParcel(parcel: Parcel): IxnozoUserTicketPanel {
            return IxnozoUserTicketPanel(parcel)
        }

        override fun newArray(size: Int): Array<IxnozoUserTicketPanel?> {
            return arrayOfNulls(size)
        }
    }
}
