// Part of the server stand-in for the app's backend: live scores. The matches of a day are the
// sportsbook's events (a score and clock for the live one) and, for earlier days, finished matches
// seeded once; a goal scored on a live match changes the sportsbook's score and goes out on the
// score socket. A match's detail (venue, referee, statistics, line-ups, missing players) is seeded
// from its teams; its commentary and summary are the goals scored on it. The standings of a match's
// league, each side's last matches and the two sides' meetings are counted from the finished matches.
package standin;

import static standin.StandInServer.obj;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class LiveScores {
    private static final long DAY = 24 * 60 * 60_000L;
    private static final String[][] SPORTS = {{"SOCCER", "Futbol"}, {"BASKETBALL", "Basketbol"}, {"TENNIS", "Tennis"}};
    /** Score statuses the app reads: not started, first half, ended. */
    private static final int NOT_STARTED = 1, FIRST_HALF = 2, ENDED = 5;
    /** The commentary type of a goal. */
    private static final int GOAL = 6;

    private record Finished(int id, String sport, String home, String away, long date, int homeGoals, int awayGoals) {
        boolean plays(String team) { return home.equals(team) || away.equals(team); }
    }

    private final Sportsbook sportsbook;
    private final List<Finished> finished = new ArrayList<>();
    /** The goals of each match, as the commentary and summary give them. */
    private final Map<Integer, List<Map<String, Object>>> goals = new HashMap<>();
    /** Each team's id, the same in every match of it. */
    private final Map<String, Integer> teams = new HashMap<>();
    /** Receives each score change as the score socket's message. */
    Consumer<Map<String, Object>> onScore = m -> { };

    LiveScores(Sportsbook sportsbook) {
        this.sportsbook = sportsbook;
        long yesterday = startOfDay(System.currentTimeMillis()) - DAY + 18 * 3_600_000L;
        finished.add(new Finished(901, "SOCCER", "Dünənki FK", "Keçmiş FK", yesterday, 2, 1));
        finished.add(new Finished(902, "BASKETBALL", "Dünənki BK", "Keçmiş BK", yesterday, 88, 80));
        // The soccer league's earlier rounds, between the sportsbook's teams.
        finished.add(new Finished(903, "SOCCER", "Xəzər", "Dağlar", yesterday - 8 * DAY, 1, 1));
        finished.add(new Finished(904, "SOCCER", "Şimal FK", "Xəzər", yesterday - 7 * DAY, 0, 2));
        finished.add(new Finished(905, "SOCCER", "Dağlar", "Qala", yesterday - 6 * DAY, 3, 1));
        finished.add(new Finished(906, "SOCCER", "Liman", "Xəzər", yesterday - 5 * DAY, 1, 0));
        finished.add(new Finished(907, "SOCCER", "Cənub FK", "Dağlar", yesterday - 4 * DAY, 2, 2));
        finished.add(new Finished(908, "SOCCER", "Dağlar", "Xəzər", yesterday - 3 * DAY, 0, 1));
        finished.add(new Finished(909, "SOCCER", "Qala", "Şimal FK", yesterday - 2 * DAY, 2, 0));
        finished.add(new Finished(910, "SOCCER", "Cənub FK", "Liman", yesterday - DAY, 1, 3));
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
            if (f.sport.equals(sport) && startOfDay(f.date) == day) out.add(ended(f));
        }
        return out;
    }

    private Map<String, Object> match(int id, String sport, String home, String away, long date, Map<String, Object> score) {
        int league = Sportsbook.league(sport);
        return obj("i", id, "sgi", id, "d", date, "st", sport, "ht", obj("i", teamId(home), "n", home), "at", obj("i", teamId(away), "n", away),
                "to", obj("i", league, "n", Sportsbook.leagueName(sport), "st", sport, "p", 1), "sc", score);
    }

    private int teamId(String team) {
        Integer id = teams.get(team);
        if (id == null) teams.put(team, id = teams.size() + 1);
        return id;
    }

    /** A finished match with its result (the current and the regular time's score). */
    private Map<String, Object> ended(Finished f) {
        return match(f.id, f.sport, f.home, f.away, f.date, obj("st", ENDED,
                "ht", obj("c", f.homeGoals, "r", f.homeGoals), "at", obj("c", f.awayGoals, "r", f.awayGoals)));
    }

    /** The match with this id, today's or an earlier day's, with its venue and referee; null if there is none. */
    private Map<String, Object> find(int id) {
        for (Map<String, Object> m : today("SOCCER")) if (m.get("i").equals(id)) return m;
        for (Map<String, Object> m : today("BASKETBALL")) if (m.get("i").equals(id)) return m;
        for (Map<String, Object> m : today("TENNIS")) if (m.get("i").equals(id)) return m;
        for (Finished f : finished) if (f.id == id) return ended(f);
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

    /** statistics/match/{id}/standings: the table of the match's league from its finished matches, overall, at home and away. */
    synchronized Map<String, Object> standings(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        String sport = (String) m.get("st");
        Map<String, Object> tables = obj("OVERALL", table(sport, true, true), "HOME", table(sport, true, false), "AWAY", table(sport, false, true));
        return obj("homeTeamId", teamId(team(m, "ht")), "awayTeamId", teamId(team(m, "at")),
                "tournamentStandings", List.of(obj("name", ((Map<?, ?>) m.get("to")).get("n"), "standings", tables)));
    }

    /** The league's table counting the home sides' or the away sides' results or both: 3 points a win, 1 a draw, then goal difference and goals. */
    private List<Map<String, Object>> table(String sport, boolean home, boolean away) {
        Map<String, int[]> counts = new LinkedHashMap<>(); // won, draw, lost, scored, against
        for (Finished f : finished) {
            if (!f.sport.equals(sport)) continue;
            if (home) count(counts, f.home, f.homeGoals, f.awayGoals);
            if (away) count(counts, f.away, f.awayGoals, f.homeGoals);
        }
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(counts.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<String, int[]> e) -> -(3 * e.getValue()[0] + e.getValue()[1]))
                .thenComparingInt(e -> e.getValue()[4] - e.getValue()[3]).thenComparingInt(e -> -e.getValue()[3]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : rows) {
            int[] r = e.getValue();
            out.add(obj("position", out.size() + 1, "played", r[0] + r[1] + r[2], "won", r[0], "draw", r[1], "lost", r[2],
                    "scored", r[3], "against", r[4], "delta", r[3] - r[4], "points", 3 * r[0] + r[1],
                    "team", obj("id", teamId(e.getKey()), "name", e.getKey(), "teamName", e.getKey())));
        }
        return out;
    }

    private static void count(Map<String, int[]> counts, String team, int scored, int against) {
        int[] r = counts.computeIfAbsent(team, t -> new int[5]);
        r[scored > against ? 0 : scored == against ? 1 : 2]++;
        r[3] += scored;
        r[4] += against;
    }

    /** statistics/match/{id}/performances: each side's last five finished matches, the latest first. */
    synchronized Map<String, Object> performances(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        return obj("homeTeam", past(f -> f.plays(team(m, "ht")), 5), "awayTeam", past(f -> f.plays(team(m, "at")), 5));
    }

    /** statistics/match/{id}/head-to-head: the two sides' finished meetings, the latest first. */
    synchronized List<Map<String, Object>> headToHead(int id) {
        Map<String, Object> m = find(id);
        if (m == null) throw new StandInServer.Fail("MATCH_NOT_FOUND", "Matç tapılmadı.");
        return past(f -> f.plays(team(m, "ht")) && f.plays(team(m, "at")), Integer.MAX_VALUE);
    }

    private List<Map<String, Object>> past(Predicate<Finished> which, int most) {
        List<Map<String, Object>> out = new ArrayList<>();
        finished.stream().filter(which).sorted(Comparator.comparingLong(Finished::date).reversed()).limit(most).forEach(f -> out.add(ended(f)));
        return out;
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
