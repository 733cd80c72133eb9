/*
 * Models one outcome read by Gson from short keys, keeping a current odd and a previous odd;
 * status is derived from the current odd, and the previous odd can be replaced later through
 * setPrevious.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class Outcome(
    @JvmField
    @SerializedName("on")
    var no: Int = 0,
    @JvmField
    @SerializedName("n")
    var name: String? = null,
    @JvmField
    @SerializedName("od")
    var odd: Float = 0f,
    @SerializedName("p")
    private var pOdd: Float = 0f,
) : BaseModel(){

    val status: Int
        get() {
            // An odd of 1.5 gives 1, while exactly 1.0 or the default 0 gives -1.
            return if (odd > 1f) {
                1
            } else {
                -1
            }
        }

    fun setPrevious(pOdd: Float) {
        this.pOdd = pOdd
    }

    val previousOdd: Float
        get() = pOdd

    override fun hashCode(): Int {
        var result = no * 31
        // Each field is folded in with a factor of 31, and floats use their raw bits, so equal
        // fields give equal hashes.
        result = (result + (name?.hashCode() ?: 0)) * 31 + odd.toBits()
        return result * 31 + pOdd.toBits()
    }

    override fun toString(): String {
        return "Outcome(no=$no, status=$status, name=$name, odd=$odd, pOdd=$pOdd)"
    }
}
