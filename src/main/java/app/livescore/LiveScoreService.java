package app.livescore;

import androidx.lifecycle.L_2;

import com.milavo.android.network.requests.LiveScoreOldMatchesRequest;

/**
 * No method returns a value; each outcome goes to the L_2 passed in.
 */
public interface LiveScoreService {
   void fetchScore(int matchId, L_2 result);

   void fetchOdds(int matchId, String type, L_2 result);

   void fetchStats(int matchId, L_2 result);

   void fetchEvents(int matchId, L_2 result);

   void fetchLive(L_2 result);

   void fetchLeague(String leagueId, L_2 result);

   void fetchOldMatches(LiveScoreOldMatchesRequest request, String type, L_2 result);

   void fetchDetails(int matchId, L_2 result);

   void fetchLineup(int matchId, L_2 result);
}
