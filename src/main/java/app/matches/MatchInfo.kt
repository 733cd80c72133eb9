package app.matches

import android.view.View
import androidx.databinding.BaseObservable
import com.milavo.android.models.statistic.StatisticMatch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The match report's header, bound by MatchDetailBinding: the tournament's logo and name, the
 * kick-off date, and the broadcast, referee, stadium and weather lines, each hidden when the match
 * lacks it.
 */
class MatchInfo : BaseObservable() {
    var iconUrl: String? = null
    var fourthText: String? = null
    var date: String? = null
    var firstText: String? = null
    var thirdText: String? = null
    var description: String? = null
    var sixthText: String? = null
    val firstVisibility: Int get() = visibleIf(firstText)
    val thirdVisibility: Int get() = visibleIf(thirdText)
    val fourthVisibility: Int get() = visibleIf(description)
    val sixthVisibility: Int get() = visibleIf(sixthText)

    private fun visibleIf(text: String?) = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    fun setMatch(match: StatisticMatch?) {
        if (match == null) return
        iconUrl = match.tournament?.flag
        fourthText = match.tournament?.name
        date = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(match.date))
        firstText = match.tv
        thirdText = match.referee
        description = match.venue?.name
        sixthText = match.weather
        notifyChange()
    }
}
