/*
 * Models one keno ticket as decoded from JSON, with Gson matching each property to the key named
 * in its SerializedName. Several computed properties read the panels list to produce counts,
 * per-panel number lists and a status label for display. The class also implements Parcelable.
 * writeToParcel flattens every field into a Parcel, and the nested Creator rebuilds a ticket by
 * reading the fields back in the same fixed order. Nested draws, panels and the nested
 * megaFiveTicket ticket are written and read through their own Parcelable code.
 */
package com.milavo.android.network.responses

import android.os.Parcel
import android.os.Parcelable
import app.account.TicketStatus
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import com.milavo.android.models.IxnozoUserTicketPanel
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so JSON missing any key still deserializes. The
 * JSON key wagerCancelInn fills wagerCancelSecond.
 */
data class KenoUserTicket(
    @SerializedName("gameType") val gameType: String? = null,
    @SerializedName("misliTicketId") val misliTicketId: String? = null,
    @SerializedName("sgTicketId") val sgTicketId: Long? = null,
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("selections") val selections: ArrayList<Int>? = null,
    @SerializedName("wagerDate") val wagerDate: Long? = null,
    @SerializedName("bonusMultiplier") val bonusMultiplier: Boolean? = null,
    @SerializedName("multiplier") val multiplier: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("earnings") val earnings: Double? = null,
    @SerializedName("ticketDraws") val ticketDraws: List<KenoEkspresTicketDraw>? = null,
    @SerializedName("wagerCancelInn") val wagerCancelSecond: Long? = null,
    @SerializedName("panels") val panels: ArrayList<IxnozoUserTicketPanel>? = null,
    @SerializedName("createdDate") val createdDate: String? = null,
    @SerializedName("megaFiveTicket") val megaFiveTicket: KenoUserTicket? = null,
    @SerializedName("wagerCode") val wagerCode: Int? = null,
    @SerializedName("owner") val owner: Boolean? = null,
    @SerializedName("numberOfSequentialGames") val numberOfSequentialGames: Int? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("gameId") val gameId: String? = null,
    @SerializedName("gameName") val gameName: String? = null,
    @SerializedName("transactionGroupId") val transactionGroupId: String? = null,
) : BaseModel(), Parcelable {

    // Counts only the first panel's selections. When panels is null or empty, or that panel's
    // selections are null, the chain yields null and orDefault supplies the fallback instead of
    // failing.
    val combination: Int
        get() = panels?.firstOrNull()?.selections?.size.orDefault()

    // Repeats combination on both sides of a plus sign, so a first panel with 5 selections gives
    // "5+5".
    val combinationDescription: String
        get() = "$combination+$combination"

    // Pairs each panel's zero-based index with its primary selections, in panel order. Panels with
    // selections [1,2] and [3] yield (0,[1,2]) and (1,[3]). A null panels list gives an empty
    // result, and the list is rebuilt on every read.
    val kenoVariantNumberList: ArrayList<Pair<Int, ArrayList<Int>>>
        get() {
            val express = ArrayList<Pair<Int, ArrayList<Int>>>()
            panels?.forEachIndexed { index, ixnozoUserTicketPanel ->
                val list = ixnozoUserTicketPanel.selections.copyOrEmpty()
                express.add(Pair(index, list))
            }
            return express
        }

    // Only the created, lost and canceled status values map to fixed labels. Any other status,
    // including null, gives an empty string.
    val statusAsDescription: String
        get() = when (status) {
            TicketStatus.CREATED.value -> {
                "Gözləyir"
            }
            TicketStatus.LOST.value -> {
                "Uduzdu"
            }
            TicketStatus.CANCELED.value -> {
                "Kupon Ləğv edildi"
            }
            else -> {
                ""
            }
        }

    // Number of panels, with orDefault used when panels is null.
    val variant: Int
        get() = panels?.size.orDefault()

    // Same shape as kenoVariantNumberList, but each panel's secondSelections are appended after
    // its primary ones. Selections [1,2] with secondSelections [9] give (0,[1,2,9]).
    val variantNumberList: ArrayList<Pair<Int, ArrayList<Int>>>
        get() {
            val express = ArrayList<Pair<Int, ArrayList<Int>>>()
            panels?.forEachIndexed { index, ixnozoUserTicketPanel ->
                val list = ixnozoUserTicketPanel.selections.copyOrEmpty()
                // orEmpty lets a panel with null secondSelections contribute only its primary
                // selections.
                list.addAll(ixnozoUserTicketPanel.secondSelections.orEmpty())
                express.add(Pair(index, list))
            }
            return express
        }

    // True only for a present, non-zero wagerCode. Null and 0 both give false, while 7 gives true.
    fun isTemplate() : Boolean{
        return wagerCode != null && wagerCode != 0
    }

    // Fields go out in constructor order, and createFromParcel reads them in exactly that order.
    // Adding, removing or reordering a field means changing both methods together, or every later
    // field is read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written directly, relying on writeString to record null itself. Every other
        // nullable field is preceded by a 1 or 0 presence flag.
        parcel.writeString(gameType)
        parcel.writeString(misliTicketId)
        if (sgTicketId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sgTicketId)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(amount)
        }
        if (selections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selections.let {
                parcel.writeInt(it.size)
                for (item in it) {
                    parcel.writeInt(item)
                }
            }
        }
        if (wagerDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(wagerDate)
        }
        if (bonusMultiplier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean is stored as int 1 or 0 after its flag, and the reader treats any
            // non-zero int as true.
            parcel.writeInt(if (bonusMultiplier) 1 else 0)
        }
        if (multiplier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiplier)
        }
        parcel.writeString(status)
        if (earnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(earnings)
        }
        if (ticketDraws == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketDraws.let {
                parcel.writeInt(it.size)
                for (item in it) {
                    // Each draw writes itself and is read back with KenoEkspresTicketDraw.CREATOR,
                    // so that type's write and read order must agree too.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (wagerCancelSecond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(wagerCancelSecond)
        }
        if (panels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            panels.let {
                parcel.writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(createdDate)
        if (megaFiveTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes a whole ticket recursively after its flag. A chain of nested tickets stops
            // where megaFiveTicket is null.
            megaFiveTicket.writeToParcel(parcel, flags)
        }
        if (wagerCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wagerCode)
        }
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (owner) 1 else 0)
        }

        if (numberOfSequentialGames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfSequentialGames)
        }

        // The four trailing strings must stay last to match the final four reads in
        // createFromParcel.
        parcel.writeString(provider)
        parcel.writeString(gameId)
        parcel.writeString(gameName)
        parcel.writeString(transactionGroupId)
    }

    // Returns 0 because only primitives, strings and nested parcelables are written, so no special
    // objects need flagging.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KenoUserTicket> {
        // Lists are read as a presence flag, a size, then the items without per-item flags
        override fun createFromParcel(parcel: Parcel): KenoUserTicket {
            // Arguments are positional, so each read expression here must line up with the
            // matching write in writeToParcel, parameter by parameter.
            return KenoUserTicket(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Presizes the list to the read count, then reads exactly that many ints.
                    ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<KenoEkspresTicketDraw>(size).apply {
                        repeat(size) { add(KenoEkspresTicketDraw.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<IxnozoUserTicketPanel>(size).apply {
                        repeat(size) { add(IxnozoUserTicketPanel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else KenoUserTicket.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<KenoUserTicket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KenoUserTicket> = Creator()
    }
}
