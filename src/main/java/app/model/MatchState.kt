/*
 * Models the two display states of a match row as a sealed hierarchy. Live carries time, score and
 * an optional fhScore, while PreBet carries only a time string, and both share mbc and the colour
 * and flag fields.
 */
package app.model

sealed class MatchState {
    abstract val mbc: Int

    data class Live(
        override val mbc: Int,
        val mbcColor: Long,
        val timeBgColor: Long,
        val timeTextColor: Long,
        val isFavorite: Boolean,
        val isHighlighted: Boolean,
        val time: String,
        val score: String,
        val fhScore: String?
    ) : MatchState()

    data class PreBet(
        override val mbc: Int,
        val mbcColor: Long,
        val timeBgColor: Long,
        val timeTextColor: Long,
        val isFavorite: Boolean,
        val isHighlighted: Boolean,
        val timeStr: String
    ) : MatchState()
}
