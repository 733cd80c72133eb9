/*
 * Holds one keno play variant, made of its chosen numbers and a label text, and writes it to and
 * reads it from a Parcel by hand. The selection list is written as a count followed by each
 * UserNumberSelectionItemUiModel inline, then variantText, and createFromParcel reads them back in
 * that order.
 */
package com.milavo.presentation.remote.model.keno.coupon

import android.os.Parcel
import android.os.Parcelable

data class KenoCouponDetailVariantItemUIModel(
    val numberSelectionList : List<UserNumberSelectionItemUiModel>,
    val variantText : String
): Parcelable{
    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
       // The list is non-null, so only the count is written with no presence flag; zero entries
       // write just 0.
       dest.writeInt(numberSelectionList.size)
       numberSelectionList.forEach{
           it.writeToParcel(dest,flags)
       }
        dest.writeString(variantText)
    }

    companion object CREATOR : Parcelable.Creator<KenoCouponDetailVariantItemUIModel> {
        override fun createFromParcel(parcel: Parcel): KenoCouponDetailVariantItemUIModel {
            val numberSelectionList = mutableListOf<UserNumberSelectionItemUiModel>()
            val size = parcel.readInt()
            repeat(size){
                numberSelectionList.add(UserNumberSelectionItemUiModel.createFromParcel(parcel))
            }
            // variantText is read only after every selection record, and the !! throws if a null
            // string was read.
            val variantText = parcel.readString()!!
            return KenoCouponDetailVariantItemUIModel(
                numberSelectionList,
                variantText
            )
        }

        override fun newArray(size: Int): Array<KenoCouponDetailVariantItemUIModel?> {
            return arrayOfNulls(size)
        }

    }
}
