/*
 * Declares the live-score data operations: score, odds, stats, events, live sports, league, old
 * matches, details, lineup, standings, performances and head-to-head. Most take a match id.
 * fetchLive takes no key. fetchLeague takes a league id string, and fetchOldMatches takes a
 * request object. Each operation receives the caller's MutableLiveData wrapped around a Resource
 * of its own response type, so observers of that LiveData see the outcome.
 */
package app.livescore;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.Performance;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest;
import com.milavo.android.network.responses.HeadToHeadResponse;
import com.milavo.android.network.responses.LineUpResponse;
import com.milavo.android.network.responses.LiveScoreMatchesResponse;
import com.milavo.android.network.responses.LiveScoreSportInfo;
import com.milavo.android.network.responses.MissingPlayerResponse;
import com.milavo.android.network.responses.PerformanceResponse;
import com.milavo.android.network.responses.StandingResponse;
import com.milavo.domain.util.Resource;

import java.util.ArrayList;

/**
 * No method returns a value; each outcome goes to the MutableLiveData passed in.
 */
public interface LiveScoreService {
   void fetchScore(int matchId, MutableLiveData<Resource<Performance>> result);

   /**
    * The type string is passed along with the match id to choose which odds data is fetched.
    */
   void fetchOdds(int matchId, String type, MutableLiveData<Resource<StatisticMatch>> result);

   /**
    * The list element type is a wildcard, so readers must cast each element themselves.
    */
   void fetchStats(int matchId, MutableLiveData<Resource<ArrayList<?>>> result);

   void fetchEvents(int matchId, MutableLiveData<Resource<LineUpResponse>> result);

   void fetchLive(MutableLiveData<Resource<LiveScoreSportInfo>> result);

   void fetchLeague(String leagueId, MutableLiveData<Resource<LiveScoreMatchesResponse>> result);

   /**
    * Like fetchOdds, this pairs its key with a type string.
    */
   void fetchOldMatches(LiveScoreOldMatchesRequest request, String type, MutableLiveData<Resource<LiveScoreMatchesResponse>> result);

   void fetchDetails(int matchId, MutableLiveData<Resource<ArrayList<?>>> result);

   void fetchLineup(int matchId, MutableLiveData<Resource<MissingPlayerResponse>> result);

   void fetchStandings(int matchId, MutableLiveData<Resource<StandingResponse>> result);

   void fetchPerformances(int matchId, MutableLiveData<Resource<PerformanceResponse>> result);

   void fetchHeadToHead(int matchId, MutableLiveData<Resource<HeadToHeadResponse>> result);
}
