/*
 * Rebuilds event list items so that each outcome button's selected flag and iconChangeColor match
 * the coupon state; the two colors always change together, using the selected color when the
 * button is selected and the odd background otherwise. withCouponSelection and
 * withSelectedOutcomes read couponEvents from the CouponManager singleton, keyed by event id.
 * withPayloadSelection works only from the list and a click payload. All three copy items instead
 * of mutating them. withSelectedOutcomes also recomputes the other-market flags and the
 * more-button backgrounds, and keeps the instances of unchanged items.
 */
package app.coupon.render

import app.outcome.OutcomeButtonClickPayload
import app.theme.TimeKeys
import app.theme.toArgbLong
import com.milavo.android.models.CouponEvent
import com.milavo.android.utils.manager.CouponManager

/**
 * Marks the outcome held in the coupon for each event row as selected.
 * Rows whose coupon entry has no market or outcome number stay as they are.
 */
internal fun withCouponSelection(list: List<EventListItem>): List<EventListItem> {
    val mgr = CouponManager.getInstance()
    // With an empty coupon, the input list is returned as is and no row is touched.
    if (mgr.couponEvents.isEmpty()) return list
    return list.map { item ->
        if (item is EventListItem.EventRow) {
            // A missing entry, or one that is not a CouponEvent, gives null ids, so the row is
            // kept unchanged.
            val selEvent = mgr.couponEvents[item.eventUi.id] as? CouponEvent
            val selMarketId = selEvent?.marketID
            val selOutcomeNo = selEvent?.outcomeNo
            if (selMarketId != null && selOutcomeNo != null) {
                item.copy(outcomePages = item.outcomePages.map { page ->
                    page.copy(outcomeRows = page.outcomeRows.map { row ->
                        row.copy(outcomeButtons = row.outcomeButtons.map { b ->
                            val pl = b.outcomeButtonClickPayload
                            // Buttons are matched on market id and outcome number only; a button
                            // without a payload is never changed.
                            if (pl == null) b
                            else {
                                val sel = pl.marketId == selMarketId && pl.outcomeNo == selOutcomeNo
                                // Only buttons whose state differs are copied. The enclosing pages
                                // and rows are still copied for every row that has a coupon entry.
                                if (sel != b.outcomeButtonSelected) {
                                    b.copy(outcomeButtonSelected = sel, iconChangeColor = if (sel) b.outcomeButtonSelectedColor else b.oddBgColor)
                                } else b
                            }
                        })
                    })
                })
            } else item
        } else item
    }
}

/**
 * Reapplies the current coupon's outcome selection and other-market flags onto
 * rows, optionally limited to the given event ids. Unchanged rows keep their instances.
 */
internal fun withSelectedOutcomes(
    list: List<EventListItem>,
    affectedEventIds: Set<Int>?
): List<EventListItem> {
    if (list.isEmpty()) return list
    val mgr = CouponManager.getInstance()
    // Copy-on-write: the first changed index copies the whole list, and later changes write into
    // that copy. For example, with items A, B, C where only B changes, the result is A, B', C; if
    // nothing changes, the original list is returned.
    var out: MutableList<EventListItem>? = null
    for (i in list.indices) {
        val item = list[i]
        val updated = when (item) {
            is EventListItem.EventRow -> {
                val eid = item.eventUi.id
                // A null affectedEventIds means every row is processed.
                if (affectedEventIds != null && !affectedEventIds.contains(eid)) {
                    item
                } else {
                    val selEvent = mgr.couponEvents[eid] as? CouponEvent
                    val selMarketId = selEvent?.marketID
                    val selOutcomeNo = selEvent?.outcomeNo
                    var rowChanged = false
                    val newPages = item.outcomePages.map { p ->
                        var pageChanged = false
                        // Collects the market id of every button on this page that belongs to this
                        // event, duplicates included.
                        val otherIds = ArrayList<Int>()
                        val newRows = p.outcomeRows.map { row ->
                            var rowMutated = false
                            val newButtons = row.outcomeButtons.map { b ->
                                val pl = b.outcomeButtonClickPayload
                                // Buttons whose payload belongs to another event are neither
                                // changed nor recorded in otherIds.
                                if (pl == null || pl.eventId != eid) b
                                else {
                                    otherIds.add(pl.marketId)
                                    // When the coupon has no entry for this event, sel is false,
                                    // so any selected button of the event is cleared.
                                    val sel = selMarketId != null && selOutcomeNo != null &&
                                        pl.marketId == selMarketId && pl.outcomeNo == selOutcomeNo
                                    if (b.outcomeButtonSelected != sel) {
                                        rowMutated = true
                                        b.copy(
                                            outcomeButtonSelected = sel,
                                            iconChangeColor = if (sel) b.outcomeButtonSelectedColor else b.oddBgColor
                                        )
                                    } else b
                                }
                            }
                            if (rowMutated) {
                                pageChanged = true
                                row.copy(outcomeButtons = newButtons)
                            } else row
                        }
                        // The page flag comes from hasEventWithMarketNotIn, given the event id and
                        // the page's distinct market ids.
                        val hasOther = mgr.hasEventWithMarketNotIn(eid, ArrayList(otherIds.distinct()))
                        // A page is copied when its flag or any of its buttons changed. That marks
                        // the whole row as changed, which triggers the more-button rebuild below.
                        if (hasOther != p.anyOtherMarketInCoupon || pageChanged) {
                            rowChanged = true
                            p.copy(outcomeRows = newRows, anyOtherMarketInCoupon = hasOther)
                        } else {
                            p
                        }
                    }
                    if (!rowChanged) {
                        item
                    } else {
                        // Theme colors are resolved only for rows that actually changed.
                        val defaultBottomBg = toArgbLong(TimeKeys.moreButtonBottomBackground())
                        val highlightBottomBg = if (item.isLive) toArgbLong(TimeKeys.moreButtonLiveSelectedBackground())
                        else toArgbLong(TimeKeys.moreButtonSelectedBackground())
                        // More buttons are paired with pages by index. If the lists differ in
                        // length, zip keeps only the shorter count.
                        val paired = item.moreButtonUiModels.zip(newPages)
                        val newMoreButtons = paired.map { (moreButton, page) ->
                            val want = if (page.anyOtherMarketInCoupon) highlightBottomBg else defaultBottomBg
                            if (moreButton.bottomBackgroundArgb != want) moreButton.copy(bottomBackgroundArgb = want) else moreButton
                        }
                        item.copy(moreButtonUiModels = newMoreButtons, outcomePages = newPages)
                    }
                }
            }
            is EventListItem.UpcomingRow -> {
                if (affectedEventIds != null && !affectedEventIds.contains(item.eventUi.id)) {
                    item
                } else {
                    // A missing primary market is passed as id 0.
                    val sMid = item.primaryMarket?.marketId ?: 0
                    val hasOther = mgr.hasOtherMarketForEvent(item.eventUi.id, sMid)
                    if (item.anyOtherMarketInCoupon == hasOther) item
                    else item.copy(anyOtherMarketInCoupon = hasOther)
                }
            }
            else -> item
        }
        // The identity check works because every unchanged branch above returns the same instance.
        if (updated !== item) {
            if (out == null) out = list.toMutableList()
            out[i] = updated
        }
    }
    return out ?: list
}

/**
 * Toggles the clicked outcome on its event row: if it was already selected,
 * every outcome of that event is cleared, otherwise only the clicked one is selected.
 */
internal fun withPayloadSelection(
    list: List<EventListItem>,
    payload: OutcomeButtonClickPayload
): List<EventListItem> {
    if (list.isEmpty()) return list
    // Only the first matching EventRow decides wasSelected. Every row with that event id is then
    // rewritten.
    val row = list.filterIsInstance<EventListItem.EventRow>().firstOrNull { it.eventUi.id == payload.eventId }
    val wasSelected = row?.outcomePages?.any { p ->
        p.outcomeRows.any { r ->
            r.outcomeButtons.any { b ->
                val pl = b.outcomeButtonClickPayload
                pl != null && pl.eventId == payload.eventId &&
                    pl.marketId == payload.marketId && pl.outcomeNo == payload.outcomeNo &&
                    b.outcomeButtonSelected
            }
        }
    } == true
    return list.map { item ->
        if (item is EventListItem.EventRow && item.eventUi.id == payload.eventId) {
            item.copy(outcomePages = item.outcomePages.map { page ->
                page.copy(outcomeRows = page.outcomeRows.map { row ->
                    if (row.outcomeButtons.none { b -> b.outcomeButtonClickPayload?.eventId == payload.eventId }) row
                    else row.copy(outcomeButtons = row.outcomeButtons.map { b ->
                        val pl = b.outcomeButtonClickPayload
                        if (pl == null || pl.eventId != payload.eventId) b
                        else {
                            // Example: if market 5 outcome 1 is selected and is clicked again,
                            // wasSelected is true, so every button is cleared. If market 5 outcome
                            // 2 is clicked instead, only that button ends up selected and outcome
                            // 1 is cleared.
                            val sel = !wasSelected &&
                                pl.marketId == payload.marketId && pl.outcomeNo == payload.outcomeNo
                            b.copy(outcomeButtonSelected = sel, iconChangeColor = if (sel) b.outcomeButtonSelectedColor else b.oddBgColor)
                        }
                    })
                })
            })
        } else item
    }
}
