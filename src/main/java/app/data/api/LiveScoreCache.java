package app.data.api;

import com.milavo.domain.model.LiveScoreMatch;

import java.util.List;

/**
 * The match lists are raw Lists, so element types are not checked. The last update is a long.
 */
public interface LiveScoreCache {
    void addMatch(LiveScoreMatch liveScoreMatch);

    void clearMatches();

    LiveScoreMatch findMatch(Integer matchId);

    long getLastUpdate();

    List getMatches();

    nc.e_2 observeMatches();

    void setLastUpdate(long timestamp);

    void setMatches(List matches);
}
