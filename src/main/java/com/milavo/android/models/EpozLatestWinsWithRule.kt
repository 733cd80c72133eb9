/*
 * Pairs one socket top-winner entry with the rule matched to it.
 */
package com.milavo.android.models

import com.milavo.domain.model.SocketTopWinner

/**
 * Both properties are mutable and nullable.
 */
data class EpozLatestWinsWithRule(
    var latestWins: SocketTopWinner?,
    var winsRule: EpozLatestWinsRule?
)
