// Part of the server stand-in for the app's backend: live scores. The matches of a day are the
// sportsbook's events (a score and clock for the live one) and, for earlier days, finished matches
// seeded once; a goal scored on a live match changes the sportsbook's score and goes out on the
// score socket.
package standin;

import static standin.StandInServer.obj;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class LiveScores {
    private static final long DAY = 24 * 60 * 60_000L;
    private static final String[][] SPORTS = {{"SOCCER", "Futbol"}, {"BASKETBALL", "Basketbol"}, {"TENNIS", "Tennis"}};
    /** Score statuses the app reads: not started, first half, ended. */
    private static final int NOT_STARTED = 1, FIRST_HALF = 2, ENDED = 5;

    private record Finished(int id, String sport, String home, String away, long date, int homeGoals, int awayGoals) { }

    private final Sportsbook sportsbook;
    private final List<Finished> finished = new ArrayList<>();
    /** Receives each score change as the score socket's message. */
    Consumer<Map<String, Object>> onScore = m -> { };

    LiveScores(Sportsbook sportsbook) {
        this.sportsbook = sportsbook;
        long yesterday = startOfDay(System.currentTimeMillis()) - DAY + 18 * 3_600_000L;
        finished.add(new Finished(901, "SOCCER", "Dünənki FK", "Keçmiş FK", yesterday, 2, 1));
        finished.add(new Finished(902, "BASKETBALL", "Dünənki BK", "Keçmiş BK", yesterday, 88, 80));
    }

    private static long startOfDay(long time) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(time).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /** statistics/sport-info: each sport with the earlier days that have finished matches. */
    synchronized List<Map<String, Object>> sportInfo(String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] s : SPORTS) {
            List<Object> days = new ArrayList<>();
            for (Finished f : finished) if (f.sport.equals(s[0])) days.add(obj("c", 1, "d", f.date));
            out.add(obj("n", s[1], "st", s[0], "up", base + "img/sport-" + s[0] + ".png", "sp", base + "img/sport-" + s[0] + ".png", "d", days));
        }
        return out;
    }

    /** statistics/sport/{type}/matches: today's matches of a sport, from the sportsbook's events. */
    synchronized List<Map<String, Object>> today(String sport) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sportsbook.Event e : sportsbook.all()) {
            if (!e.sport.equals(sport)) continue;
            Map<String, Object> s = e.score(now);
            Map<String, Object> score = e.phase == 1
                    ? obj("st", FIRST_HALF, "min", s.get("min"), "sec", s.get("sec"), "ht", s.get("ht"), "at", s.get("at"))
                    : obj("st", NOT_STARTED);
            out.add(match(e.id, sport, e.home, e.away, e.start, score));
        }
        return out;
    }

    /** statistics/sport/{type}/old-matches?date=: the finished matches of that day. */
    synchronized List<Map<String, Object>> onDay(String sport, String date) {
        long day = startOfDay(Long.parseLong(date));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Finished f : finished) {
            if (f.sport.equals(sport) && startOfDay(f.date) == day) {
                out.add(match(f.id, sport, f.home, f.away, f.date,
                        obj("st", ENDED, "ht", obj("c", f.homeGoals), "at", obj("c", f.awayGoals))));
            }
        }
        return out;
    }

    private static Map<String, Object> match(int id, String sport, String home, String away, long date, Map<String, Object> score) {
        int league = Sportsbook.league(sport);
        return obj("i", id, "sgi", id, "d", date, "st", sport, "ht", obj("i", id * 10 + 1, "n", home), "at", obj("i", id * 10 + 2, "n", away),
                "to", obj("i", league, "n", "Liqa " + league, "st", sport, "p", 1), "sc", score);
    }

    /** A goal for the home or the away side of a live match: the sportsbook's score moves and the score socket tells. */
    public synchronized void goal(int eventId, boolean home) {
        Sportsbook.Event e = sportsbook.event(eventId);
        if (e == null || e.phase != 1) throw new IllegalArgumentException("no live match " + eventId);
        int homeGoals, awayGoals;
        synchronized (sportsbook) {
            if (home) e.homeGoals++; else e.awayGoals++;
            homeGoals = e.homeGoals;
            awayGoals = e.awayGoals;
        }
        onScore.accept(obj("i", eventId, "hs", homeGoals, "as", awayGoals, "st", FIRST_HALF, "t", 1));
    }
}
