/*
 * Gson-parsed tag: a name and a visibility flag, both nullable.
 */
package com.milavo.data.remote.model.epoz

import com.google.gson.annotations.SerializedName

data class EPozTagData(
    @SerializedName("name")
    val name: String?,
    @SerializedName("visibility")
    val visible: Boolean?
)
