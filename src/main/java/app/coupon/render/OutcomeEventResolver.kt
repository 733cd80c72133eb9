/*
 * Looks up an event by a UI model's id and sport type, returning null when no sport type is set.
 */
package app.coupon.render

import com.milavo.android.models.Event
import com.milavo.android.utils.manager.VeldeRioManager

fun VeldeRioManager.findEventForUi(
    ui: EventUiModel,
    allEvents: Boolean = false
): Event? {
    if (ui.sportType == null) return null

    return this.getEvent(
        ui.id,
        if (allEvents) "ALL" else ui.sportType
    )
}
