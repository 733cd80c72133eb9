// Part of the server stand-in for the app's backend: the events that have a live stream (the
// sportsbook's events, chosen once at start) and, in place of the stream provider's player host,
// a plain page for a streamed event that only a logged-in member gets.
package standin;

import static standin.StandInServer.obj;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;

public final class LiveStreams {
    /** The streamed sportsbook events: the live match and one that starts later. */
    private static final int[] STREAMED = {1003, 1001};
    private final Sportsbook sportsbook;
    private final Accounts accounts;

    LiveStreams(Sportsbook sportsbook, Accounts accounts) {
        this.sportsbook = sportsbook;
        this.accounts = accounts;
    }

    /** live-stream/event-list: one entry a streamed event, played by the "PERFORM" player. */
    List<Map<String, Object>> events() {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : STREAMED) {
            Sportsbook.Event e = sportsbook.event(id);
            out.add(obj("fixtureId", "fx" + id, "streamId", "st" + id, "vendor", "PERFORM", "sgId", id,
                    "name", e.home + " - " + e.away, "homeTeamName", e.home, "awayTeamName", e.away,
                    "sportType", e.sport, "leagueName", Sportsbook.leagueName(e.sport), "startDate", e.start,
                    "phase", e.phase, "score", e.phase == 1 ? e.score(now) : null));
        }
        return out;
    }

    /** The player page (HTML) of a streamed fixture, for the member whose access token the query carries. */
    Portal.Page player(String fixtureId, String token) {
        if (accounts.byAccessToken(token) == null) throw new Fail(401, "#user-service-10002", "Sessiyanın vaxtı bitib.");
        for (int id : STREAMED) {
            if (("fx" + id).equals(fixtureId)) {
                Sportsbook.Event e = sportsbook.event(id);
                return new Portal.Page("text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h1>" + e.home + " - " + e.away
                        + "</h1><p>Canlı yayım</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Fail(404, "404", "Tapılmadı.");
    }
}
