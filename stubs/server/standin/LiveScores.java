// Part of the server stand-in for the app's backend: live scores. The matches of a day are the
// sportsbook's events (a score and clock for the live one) and, for earlier days, finished matches
// seeded once; a goal scored on a live match changes the sportsbook's score and goes out on the
// score socket. A match's detail (venue, referee, statistics, line-ups, missing players) is seeded
// from its teams; its commentary and summary are the goals scored on it.
package standin;

import static standin.StandInServer.obj;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class LiveScores {
    private static final long DAY = 24 * 60 * 60_000L;
    private static final String[][] SPORTS = {{"SOCCER", "Futbol"}, {"BASKETBALL", "Basketbol"}, {"TENNIS", "Tennis"}};
    /** Score statuses the app reads: not started, first half, ended. */
    private static final int NOT_STARTED = 1, FIRST_HALF = 2, ENDED = 5;
    /** The commentary type of a goal. */
    private static final int GOAL = 6;

    private record Finished(int id, String sport, String home, String away, long date, int homeGoals, int awayGoals) { }

    private final Sportsbook sportsbook;
    private final List<Finished> finished = new ArrayList<>();
    /** The goals of each match, as the commentary and summary give them. */
    private final Map<Integer, List<Map<String, Object>>> goals = new HashMap<>();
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

    /** The match with this id, today's or an earlier day's, with its venue and referee; null if there is none. */
    private Map<String, Object> find(int id) {
        for (Map<String, Object> m : today("SOCCER")) if (m.get("i").equals(id)) return m;
        for (Map<String, Object> m : today("BASKETBALL")) if (m.get("i").equals(id)) return m;
        for (Map<String, Object> m : today("TENNIS")) if (m.get("i").equals(id)) return m;
        for (Finished f : finished) {
            if (f.id == id) return match(f.id, f.sport, f.home, f.away, f.date, obj("st", ENDED, "ht", obj("c", f.homeGoals), "at", obj("c", f.awayGoals)));
        }
        return null;
    }

    private static String team(Map<String, Object> match, String side) { return (String) ((Map<?, ?>) match.get(side)).get("n"); }

    private static int goals(Map<String, Object> match, String side) {
        Map<?, ?> score = (Map<?, ?>) ((Map<?, ?>) match.get("sc")).get(side);
        return score == null ? 0 : (Integer) score.get("c");
    }

    private static boolean started(Map<String, Object> match) { return !Integer.valueOf(NOT_STARTED).equals(((Map<?, ?>) match.get("sc")).get("st")); }

    /** statistics/sportType/{type}/match/{id}: the match's detail, in the sportsbook when it is one of its events. */
    synchronized Map<String, Object> detail(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        m.put("ve", obj("n", team(m, "ht") + " Arena", "ci", "Bakı"));
        m.put("rfr", "Hakim " + id);
        m.put("iss", sportsbook.event(id) != null);
        return m;
    }

    /** statistics/match/{id}/commentaries and summary: its goals, the latest last. */
    synchronized List<Map<String, Object>> goalsOf(int id) {
        if (find(id) == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        return new ArrayList<>(goals.getOrDefault(id, List.of()));
    }

    /** statistics/match/{id}/statistics: each side's figures once the match has started (its shots follow its goals). */
    synchronized Map<String, Object> statistics(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        if (!started(m)) return obj();
        int home = goals(m, "ht"), away = goals(m, "at");
        return obj("ph", obj("c", 4, "yc", 1, "rc", 0, "sont", home + 2, "ts", home + 6, "pp", 55),
                "pa", obj("c", 2, "yc", 2, "rc", 0, "sont", away + 1, "ts", away + 4, "pp", 45));
    }

    /** statistics/match/{id}/lineups: eleven starters, a manager and three substitutes a side. */
    synchronized Map<String, Object> lineUps(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        return obj("sgId", id, "homeTeam", lineUp(team(m, "ht")), "awayTeam", lineUp(team(m, "at")));
    }

    private static Map<String, Object> lineUp(String team) {
        List<Object> starting = new ArrayList<>(), bench = new ArrayList<>();
        for (int n = 1; n <= 14; n++) {
            int position = n == 1 ? 1 : n <= 5 ? 3 : n <= 9 ? 4 : 5;
            (n <= 11 ? starting : bench).add(obj("name", team + " " + n, "shirtNumber", n, "positionId", position));
        }
        return obj("name", team, "starting", starting, "bench", bench, "manager", obj("name", team + " məşqçisi"));
    }

    /** statistics/match/{id}/missing-players: one injured player a side. */
    synchronized Map<String, Object> missingPlayers(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        return obj("matchId", id, "homeTeam", List.of(obj("knownName", team(m, "ht") + " 15", "position", "Müdafiəçi", "missingReason", "Zədə")),
                "awayTeam", List.of(obj("knownName", team(m, "at") + " 15", "position", "Yarımmüdafiəçi", "missingReason", "Cəza")));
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
        int minute = (int) sportsbook.event(eventId).score(System.currentTimeMillis()).get("min");
        goals.computeIfAbsent(eventId, k -> new ArrayList<>()).add(obj("minute", minute, "homeTeamScore", homeGoals, "awayTeamScore", awayGoals,
                "type", obj("id", GOAL, "name", "Qol"), "side", home ? 1 : 2, "text", List.of("Qol! " + (home ? e.home : e.away))));
        onScore.accept(obj("i", eventId, "hs", homeGoals, "as", awayGoals, "st", FIRST_HALF, "t", 1));
    }
}
