/*
 * Holds three optional text values, date, received and sent, each null when absent.
 */
package com.milavo.android.models

data class AbstractAccount(
    val date : String? = null,
    val received : String? = null,
    val sent : String? = null
)
