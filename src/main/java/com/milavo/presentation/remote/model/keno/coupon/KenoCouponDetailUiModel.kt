/*
 * Carries the full keno coupon detail state and serializes it to a Parcel by hand so it can travel
 * in a Bundle or Intent. The writer and CREATOR handle the fields strictly in sequence: strings
 * and a boolean stored as an int, then the flagged draw list, status and the flagged panel list.
 * bundleModel comes last and goes through KenoBundleUiModel's own writer and reader. Nested
 * KenoCouponDetailItemUiModel entries are written inline without type information, while panels go
 * through writeParcelable. Any field that is added or moved must be changed identically on both
 * sides, or every later read is misaligned.
 */
package com.milavo.presentation.remote.model.keno.coupon

import android.os.Parcel
import android.os.Parcelable

import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel

data class KenoCouponDetailUiModel(
    val earningAmountText: String?,
    val isEkspressKeno: Boolean,
    val shareTicketUrl: String,
    val misliText: String,
    val ticketPriceText: String?,
    val multiplierText: String?,
    val couponNumberText: String?,
    val ticketDraws: List<KenoCouponDetailItemUiModel>?,
    val status: String,
    val panels: List<IxnozoUserTicketPanelModel>?,
    val bundleModel : KenoBundleUiModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(earningAmountText)
        // Booleans are stored as int 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isEkspressKeno) 1 else 0)
        parcel.writeString(shareTicketUrl)
        parcel.writeString(misliText)
        parcel.writeString(ticketPriceText)
        parcel.writeString(multiplierText)
        parcel.writeString(couponNumberText)

        // A flag and then a count are written, so a null list costs one int and an empty list
        // writes 1 and then 0.
        if (ticketDraws == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketDraws.size)
            ticketDraws.forEach { model ->
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(status)

        if (panels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(panels.size)
            // writeParcelable writes the panel's class name ahead of its data, unlike the inline
            // draw entries, so readParcelable can rebuild the right type.
            panels.forEach { panel ->
                parcel.writeParcelable(panel, flags)
            }
        }
        // bundleModel is a non-null property, so no presence flag is written for it.
        bundleModel.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<KenoCouponDetailUiModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): KenoCouponDetailUiModel {
            val earningAmountText = parcel.readString()
            val isEkspressKeno = parcel.readInt() != 0
            // shareTicketUrl, misliText and status are non-null properties, so the !! turns a null
            // read into a NullPointerException instead of a null value.
            val shareTicketUrl = parcel.readString()!!
            val misliText = parcel.readString()!!
            val ticketPriceText = parcel.readString()
            val multiplierText = parcel.readString()
            val couponNumberText = parcel.readString()

            val ticketDraws = if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<KenoCouponDetailItemUiModel>()
                val size = parcel.readInt()
                repeat(size) {
                    list.add(KenoCouponDetailItemUiModel.createFromParcel(parcel))
                }
                list
            }

            val status = parcel.readString()!!

            val panels = if (parcel.readInt() == 0) {
                null
            } else {
                // readParcelable returns a nullable value for each element, so the list is built
                // with a nullable element type.
                val list = mutableListOf<IxnozoUserTicketPanelModel?>()
                val size = parcel.readInt()
                repeat(size) {
                    // This class's class loader is passed so that the class name recorded by
                    // writeParcelable can be resolved.
                    list.add(parcel.readParcelable<IxnozoUserTicketPanelModel>(
                        KenoCouponDetailUiModel::class.java.classLoader))
                }
                list
            }

            // bundleModel is read last to match the write order.
            val bundleModel = KenoBundleUiModel.createFromParcel(parcel)

            return KenoCouponDetailUiModel(
                earningAmountText = earningAmountText,
                isEkspressKeno = isEkspressKeno,
                shareTicketUrl = shareTicketUrl,
                misliText = misliText,
                ticketPriceText = ticketPriceText,
                multiplierText = multiplierText,
                couponNumberText = couponNumberText,
                ticketDraws = ticketDraws,
                status = status,
                panels = panels as List<IxnozoUserTicketPanelModel>?,
                bundleModel = bundleModel
            )
        }

        override fun newArray(size: Int): Array<KenoCouponDetailUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
