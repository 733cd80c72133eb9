/*
 * Contract for holding LiveScoreMatch items together with a last-update timestamp. The list can be
 * replaced, appended to, cleared, searched by boxed match id or watched as an untyped Flow.
 */
package app.data.api;

import com.milavo.domain.model.LiveScoreMatch;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public interface LiveScoreCache {
    void addMatch(LiveScoreMatch liveScoreMatch);

    void clearMatches();

    LiveScoreMatch findMatch(Integer matchId);

    long getLastUpdate();

    List<LiveScoreMatch> getMatches();

    Flow observeMatches();

    void setLastUpdate(long timestamp);

    void setMatches(List<LiveScoreMatch> matches);
}
