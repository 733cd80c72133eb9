/*
 * Wraps a nullable list of cities and builds a list of display names from it.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.City
import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

data class CitiesResponse(
    val data: ArrayList<City>? = null
) : BaseModel() {
    fun getCityNames(): ArrayList<String> {
        // The fixed first entry always stays at index 0, so with null data the list holds just
        // that one item.
        val list = arrayListOf("Seç")

        data?.forEach {
            list.add(it.name)
        }

        return list
    }
}
