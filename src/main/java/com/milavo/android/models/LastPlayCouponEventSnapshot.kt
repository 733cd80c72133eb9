/*
 * Holds an event id together with its close time, which may be null.
 */
package com.milavo.android.models

data class LastPlayCouponEventSnapshot(
    val eventId: Int,
    val closeTimeMillis: Long?,
)
