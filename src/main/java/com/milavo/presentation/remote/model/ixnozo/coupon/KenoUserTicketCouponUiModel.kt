/*
 * Holds the display state of one user ticket and flattens it into an Android Parcel. The secondary
 * constructor reads fields in the same order writeToParcel writes them, and
 * CREATOR.createFromParcel just delegates to that constructor. Four nested detail models are
 * optional and are written and restored through their own writeToParcel and CREATOR, so each of
 * their formats must stay symmetric as well.
 */
package com.milavo.presentation.remote.model.ixnozo.coupon

import android.os.Parcel
import android.os.Parcelable
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailUiModel
import com.milavo.presentation.remote.model.nsoft.coupon.NsoftCouponDetailUiModel

data class KenoUserTicketCouponUiModel(
    val gameName: String,
    val gameType: String?,
    val canOpenNsoft: Boolean,
    val status: String?,
    val earnings: String,
    val amountTextColor: Int,
    val cancelTicketButtonVisibility: Int,
    val earningVisibility: Int,
    val isTemplate: Boolean,
    val dateTime: String,
    val wagerDate: Long?,
    val sgTicketId: Long?,
    val couponDetailUiModel: IxnozoCouponDetailUiModel?,
    val megaCouponDetailUiModel: MegaCouponDetailUiModel?,
    val kenoCouponDetailUiModel: KenoCouponDetailUiModel?,
    val nsoftCouponDetailUiModel: NsoftCouponDetailUiModel?,

    ) : Parcelable {

    /**
     * Each read must line up with the matching write in writeToParcel. The !! on gameName,
     * earnings and dateTime relies on those non-null properties having been written as strings,
     * and it throws a NullPointerException if a null is read there.
     */
    constructor(parcel: Parcel) : this(
        gameName = parcel.readString()!!,
        gameType = parcel.readString(),
        canOpenNsoft = parcel.readInt() != 0,
        status = parcel.readString(),
        earnings = parcel.readString()!!,
        amountTextColor = parcel.readInt(),
        cancelTicketButtonVisibility = parcel.readInt(),
        earningVisibility = parcel.readInt(),
        isTemplate = parcel.readInt() != 0,
        dateTime = parcel.readString()!!,
        wagerDate = if (parcel.readInt() == 0) null else parcel.readLong(),
        sgTicketId = if (parcel.readInt() == 0) null else parcel.readLong(),
        couponDetailUiModel = if (parcel.readInt() == 0) null else IxnozoCouponDetailUiModel.CREATOR.createFromParcel(
            parcel
        ),
        megaCouponDetailUiModel = if (parcel.readInt() == 0) null else MegaCouponDetailUiModel.CREATOR.createFromParcel(
            parcel
        ),
        kenoCouponDetailUiModel = if (parcel.readInt() == 0) null else KenoCouponDetailUiModel.CREATOR.createFromParcel(
            parcel
        ),
        nsoftCouponDetailUiModel = if (parcel.readInt() == 0) null else NsoftCouponDetailUiModel.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameName)
        parcel.writeString(gameType)
        // Booleans are stored as ints, true as 1 and false as 0. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (canOpenNsoft) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(earnings)
        parcel.writeInt(amountTextColor)
        parcel.writeInt(cancelTicketButtonVisibility)
        parcel.writeInt(earningVisibility)
        parcel.writeInt(if (isTemplate) 1 else 0)
        parcel.writeString(dateTime)
        // For a wagerDate of 42 the parcel gets int 1 then long 42. For null it gets only int 0.
        if (wagerDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(wagerDate)
        }
        if (sgTicketId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sgTicketId)
        }
        // Each nested model is preceded by a 0/1 flag. When present, it appends its own fields as
        // a variable-length block that the constructor must read fully before the next flag.
        if (couponDetailUiModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponDetailUiModel.writeToParcel(parcel, flags)
        }
        if (megaCouponDetailUiModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            megaCouponDetailUiModel.writeToParcel(parcel, flags)
        }

        if (kenoCouponDetailUiModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kenoCouponDetailUiModel.writeToParcel(parcel, flags)
        }
        if (nsoftCouponDetailUiModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nsoftCouponDetailUiModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KenoUserTicketCouponUiModel> {
        override fun createFromParcel(parcel: Parcel): KenoUserTicketCouponUiModel {
            return KenoUserTicketCouponUiModel(parcel)
        }

        override fun newArray(size: Int): Array<KenoUserTicketCouponUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
