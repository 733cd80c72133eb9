/*
 * Wraps an optional team list and builds a name list for selection.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.Team
import com.milavo.domain.model.base.BaseModel

data class TeamsResponse(
    var data: List<Team>? = null
    ) : BaseModel() {

    fun getTeamNames(): ArrayList<String> {
        // The fixed first entry shifts each team to index plus one; two teams give size three.
        val list = arrayListOf("Seç")
        // Null data leaves only the fixed entry.
        data?.let { it.forEach { team -> list.add(team.name) } }
        return list
    }
}
