/*
 * Gson-mapped tournament whose equality and hash depend only on id. For example, two instances
 * with id 5 but different names count as the same key in sets and maps.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class StatisticTournament(
    @JvmField @SerializedName("i") var id: Int = 0,
    @JvmField @SerializedName("broi") var broadageId: Int = 0,
    @JvmField @SerializedName("n") var name: String? = null,
    @JvmField @SerializedName("sn") var shortName: String? = null,
    @JvmField @SerializedName("st") var sportType: String? = null,
    @JvmField @SerializedName("flag") var flag: String? = null,
    @JvmField @SerializedName("p") var priority: Int = 0
) : BaseModel() {

    /**
     * Kept consistent with equals: equal ids always give equal hashes.
     */
    override fun hashCode(): Int {
        return id
    }


    override fun equals(other: Any?): Boolean {
        return if (other is StatisticTournament) other.id == this.id else false
    }

    fun getName() = name ?: ""

}
