/*
 * Represents one draw of a ticket. Gson fills it from JSON, and Android components can pass it
 * between each other as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must change both together. The CREATOR companion field is how the Android
 * framework finds the Creator when it rebuilds instances.
 */
package com.milavo.android.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class KenoEkspresTicketDraw (
	@SerializedName("drawDate")
	val drawDate: Long?,
	@SerializedName("drawNo")
	val drawNo: Long?,
	@SerializedName("status")
	val status: String?,
	@SerializedName("earnings")
	val earnings: Double?,
	@SerializedName("winningBonusMultiplier")
	val winningBonusMultiplier: Long?,
	@SerializedName("externalDrawNo")
	val externalDrawNo: Int? = null,
	@SerializedName("sellEndDate")
	val sellEndDate: Long?,
    @SerializedName("winningNumbers")
    val winningNumbers: List<Int>? = null,
    @SerializedName("secondWinningNumbers")
    val secondWinningNumbers: List<Int>? = null

) : BaseModel(), Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (drawDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(drawDate)
        }
        if (drawNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(drawNo)
        }
        // status gets no presence flag because writeString records null on its own. The reader
        // matches this with a plain readString.
        parcel.writeString(status)
        if (earnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(earnings)
        }
        if (winningBonusMultiplier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(winningBonusMultiplier)
        }
        if (externalDrawNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(externalDrawNo)
        }
        if (sellEndDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sellEndDate)
        }
        // A list is written as its flag, then its element count, then each element. For example,
        // [4, 12] becomes 1, 2, 4, 12, and null becomes a single 0.
        if (winningNumbers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winningNumbers.size)
            for (number in winningNumbers) {
                parcel.writeInt(number)
            }
        }
        // secondWinningNumbers is the last field, so its null branch returns right away after
        // writing the 0 flag.
        if (secondWinningNumbers == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(secondWinningNumbers.size)
        for (number in secondWinningNumbers) {
            parcel.writeInt(number)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KenoEkspresTicketDraw> {
        override fun createFromParcel(parcel: Parcel): KenoEkspresTicketDraw {
            // Each read takes the presence flag first, and a 0 yields null without reading a
            // value, which matches the writer skipping it.
            val drawDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val drawNo = if (parcel.readInt() == 0) null else parcel.readLong()
            val status = parcel.readString()
            val earnings = if (parcel.readInt() == 0) null else parcel.readDouble()
            val winningBonusMultiplier = if (parcel.readInt() == 0) null else parcel.readLong()
            val externalDrawNo = if (parcel.readInt() == 0) null else parcel.readInt()
            val sellEndDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val winningNumbers = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here sizes the ArrayList and sets how many ints the loop reads,
                // so the reader stays aligned for the field that follows.
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                var index = 0
                while (index != size) {
                    list.add(parcel.readInt())
                    index++
                }
                list
            }
            val secondWinningNumbers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                var index = 0
                while (index != size) {
                    list.add(parcel.readInt())
                    index++
                }
                list
            }
            // Arguments are passed by position, so they must follow the constructor's declaration
            // order.
            return KenoEkspresTicketDraw(
                drawDate,
                drawNo,
                status,
                earnings,
                winningBonusMultiplier,
                externalDrawNo,
                sellEndDate,
                winningNumbers,
                secondWinningNumbers,
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<KenoEkspresTicketDraw?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KenoEkspresTicketDraw> = Creator()
    }
}
