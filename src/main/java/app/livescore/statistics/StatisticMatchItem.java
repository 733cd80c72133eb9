/*
 * Observable data-binding item for a statistics match: setting the match copies its tournament
 * flag and name into fields whose setters notify bound views, and both getters pass "-" to
 * orDefault as the default.
 */
package app.livescore.statistics;

import app.extensions.StringExtensionsKt;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;

public final class StatisticMatchItem extends androidx.databinding.BaseObservable {
    public StatisticMatch match;
    public String tournamentFlag;
    public String tournamentName;

    public final String getTournamentName() {
        return StringExtensionsKt.orDefault(this.tournamentName, "-");
    }

    public final String getTournamentFlag() {
        return StringExtensionsKt.orDefault(this.tournamentFlag, "-");
    }

    public final void setMatch(StatisticMatch statisticMatch) {
        this.match = statisticMatch;
        // A null match is stored, but the previous tournament fields stay and no change is
        // notified.
        if (statisticMatch != null) {
            StatisticTournament statisticTournament = statisticMatch.tournament;
            // A match without a tournament sets both fields to null.
            setTournamentFlag(statisticTournament != null ? statisticTournament.flag : null);
            StatisticTournament statisticTournament2 = statisticMatch.tournament;
            setTournamentName(statisticTournament2 != null ? statisticTournament2.getName() : null);
        }
    }

    public final void setTournamentName(String _tournamentName) {
        this.tournamentName = _tournamentName;
        // Each setter notifies its own fixed property id, so only views bound to that property
        // refresh.
        notifyPropertyChanged(251);
    }

    public final void setTournamentFlag(String _tournamentFlag) {
        this.tournamentFlag = _tournamentFlag;
        notifyPropertyChanged(252);
    }
}
