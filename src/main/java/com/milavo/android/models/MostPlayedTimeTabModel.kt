/*
 * Pairs a nullable tab title with a Long time value.
 */
package com.milavo.android.models

data class MostPlayedTimeTabModel(
    val tabTitle: String?, val tabTime: Long
)
