/*
 * Holds the display data for one selection item: an optional price-combination text color, two
 * variant label strings, and twelve nested UserNumberSelectionItemUiModel values (tvNum1–6 and
 * tvNum21–26). The Parcel constructor and writeToParcel form a matched pair that must handle
 * fields in the same order: color flag and value, both strings, then the twelve nested models.
 * Each nested model is written and read through its own writeToParcel and CREATOR.
 */
package com.milavo.presentation.remote.model.ixnozo.coupon

import android.os.Parcel
import android.os.Parcelable
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel

data class FourPlusUserNumberSelectionItemUiModel(
    val priceCombinationTextColor: Int?,
    val variantNameAText: String,
    val variantNameBText: String,
    val tvNum1Model: UserNumberSelectionItemUiModel,
    val tvNum2Model: UserNumberSelectionItemUiModel,
    val tvNum3Model: UserNumberSelectionItemUiModel,
    val tvNum4Model: UserNumberSelectionItemUiModel,
    val tvNum5Model: UserNumberSelectionItemUiModel,
    val tvNum6Model: UserNumberSelectionItemUiModel,
    val tvNum21Model: UserNumberSelectionItemUiModel,
    val tvNum22Model: UserNumberSelectionItemUiModel,
    val tvNum23Model: UserNumberSelectionItemUiModel,
    val tvNum24Model: UserNumberSelectionItemUiModel,
    val tvNum25Model: UserNumberSelectionItemUiModel,
    val tvNum26Model: UserNumberSelectionItemUiModel
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every later read; both strings are asserted non-null and throw if the parcel holds
     * null.
     */
    constructor(source: Parcel) : this(
        // A leading 0 marks a missing color; otherwise the value follows
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()!!,
        source.readString()!!,
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source),
        UserNumberSelectionItemUiModel.CREATOR.createFromParcel(source)
    )

    /**
     * Returns 0 because none of the written values are marked as needing special handling such as
     * file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag keeps a real color of 0 distinct from a missing one: null writes only 0, while
        // a color of 0 writes 1 and then 0.
        if (priceCombinationTextColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priceCombinationTextColor)
        }
        writeString(variantNameAText)
        writeString(variantNameBText)
        // Nested models are written inline with no class name, so reading them back depends on
        // calling the same CREATOR in the same order.
        tvNum1Model.writeToParcel(this, flags)
        tvNum2Model.writeToParcel(this, flags)
        tvNum3Model.writeToParcel(this, flags)
        tvNum4Model.writeToParcel(this, flags)
        tvNum5Model.writeToParcel(this, flags)
        tvNum6Model.writeToParcel(this, flags)
        tvNum21Model.writeToParcel(this, flags)
        tvNum22Model.writeToParcel(this, flags)
        tvNum23Model.writeToParcel(this, flags)
        tvNum24Model.writeToParcel(this, flags)
        tvNum25Model.writeToParcel(this, flags)
        tvNum26Model.writeToParcel(this, flags)
        // with returns its last expression, so Unit makes writeToParcel return Unit as the
        // override requires.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FourPlusUserNumberSelectionItemUiModel> =
            object : Parcelable.Creator<FourPlusUserNumberSelectionItemUiModel> {
                override fun createFromParcel(source: Parcel): FourPlusUserNumberSelectionItemUiModel =
                    FourPlusUserNumberSelectionItemUiModel(source)

                override fun newArray(size: Int): Array<FourPlusUserNumberSelectionItemUiModel?> =
                    arrayOfNulls(size)
            }
    }
}
