/*
 * Describes a header entry with image, game id, link, name and provider, all nullable. It maps the
 * link to a game type by matching it against link fragments held in string resources.
 */
package com.milavo.android.models

import app.coupon.period.GameType
import app.resources3.LayoutIds
import com.milavo.android.utils.Utils
import com.milavo.domain.model.base.BaseModel

data class HeaderCybeMex(
    val imageUrl: String? = null,
    val gameId: String? = null,
    val link: String? = null,
    val gameName: String? = null,
    val provider: String? = null
) : BaseModel() {

    // The game type is derived from which known game path the link contains.
    fun getGameType(): GameType? {
        // Copying the property into a local lets the null check narrow it to a non-null String.
        val link = link
        if (link != null) {
            // The checks run in a fixed order and the first match wins, so a link that contains
            // both the zeppelin and plinko fragments resolves to DIGITAL_ZEPPELIN_GAME.
            if (link.contains(Utils.getResourceString(LayoutIds.zeppelinLink))) {
                return GameType.DIGITAL_ZEPPELIN_GAME
            }
            if (link.contains(Utils.getResourceString(LayoutIds.plinkoLink))) {
                return GameType.DIGITAL_PLINKO_GAME
            }
            if (link.contains(Utils.getResourceString(LayoutIds.qiziltarlaLink))) {
                return GameType.DIGITAL_QIZIL_TARLA_GAME
            }
            if (link.contains(Utils.getResourceString(LayoutIds.nsoftLink))) {
                return GameType.NSOFT
            }
        }
        // Reached when the link is null or contains none of the four fragments.
        return null
    }

}
