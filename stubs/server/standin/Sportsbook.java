// Part of the server stand-in for the app's backend: sports, markets and events with odds, seeded
// once at start; event lists, counts and versions follow from that state and its changes.
package standin;

import static standin.StandInServer.obj;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import standin.StandInServer.Fail;

public final class Sportsbook {
    private record Sport(String type, int id, String name) { }

    /** A league with its country: one a sport at home, and soccer's second abroad. */
    private record League(int id, String sport, String country) { }

    record MarketDef(int id, int type, int sub, String name, String sport, boolean live, int group, String... outcomes) { }

    private static final List<Sport> SPORTS = List.of(
            new Sport("SOCCER", 1, "Futbol"), new Sport("BASKETBALL", 2, "Basketbol"), new Sport("TENNIS", 5, "Tennis"));
    private static final List<League> LEAGUES = List.of(new League(100, "SOCCER", "Azərbaycan"), new League(101, "SOCCER", "Türkiyə"),
            new League(200, "BASKETBALL", "Azərbaycan"), new League(500, "TENNIS", "Azərbaycan"));
    private static final List<MarketDef> MARKETS = List.of(
            new MarketDef(1, 1, 1, "Matçın nəticəsi", "SOCCER", false, 1, "1", "X", "2"),
            new MarketDef(2, 1, 101, "Matçın nəticəsi", "SOCCER", true, 2, "1", "X", "2"),
            new MarketDef(3, 2, 60, "Alt/Üst {bet}", "SOCCER", false, 1, "Alt", "Üst"),
            new MarketDef(4, 1, 2, "Qalib", "BASKETBALL", false, 1, "1", "2"),
            new MarketDef(5, 1, 3, "Qalib", "TENNIS", false, 1, "1", "2"));

    public static final class Market {
        final MarketDef def;
        public final int id;
        final String mov;
        int version = 1;
        final float[] odds;

        Market(int id, MarketDef def, String mov, float... odds) {
            this.id = id;
            this.def = def;
            this.mov = mov;
            this.odds = odds;
        }

        Map<String, Object> json() {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < odds.length; i++) out.add(obj("on", i + 1, "n", def.outcomes[i], "od", odds[i]));
            return obj("i", id, "v", version, "s", 1, "min", 1, "n", def.name, "t", def.type, "st", def.sub, "mov", mov, "o", out);
        }
    }

    public static final class Event {
        public final int id, phase;
        public final String sport, home, away;
        final long start;
        final boolean top;
        int version = 1, homeGoals, awayGoals, league;
        /** The statistics provider's id of the match (its widgets, the statistics tabs); 0 where it does not cover it. */
        public int betRadarId;
        /** Whether an expert has commented on it (the app's expert icon and comments tab). */
        boolean commented;
        long changedAt;
        public final List<Market> markets = new ArrayList<>();

        Event(int id, String sport, String home, String away, long start, int phase, boolean top, long now) {
            this.id = id;
            this.sport = sport;
            this.home = home;
            this.away = away;
            this.start = start;
            this.phase = phase;
            this.top = top;
            this.changedAt = now;
            this.betRadarId = 40000 + id;
            this.league = league(sport);
        }

        Event market(int def, String mov, float... odds) {
            markets.add(new Market(id * 10 + markets.size() + 1, MARKETS.get(def - 1), mov, odds));
            return this;
        }

        /** The live score: the status (2 the first half, 3 the second), the minute and second, and the goals. */
        Map<String, Object> score(long now) {
            long ms = Math.max(0, now - start);
            int min = (int) Math.min(90, ms / 60_000);
            return obj("st", min < 45 ? 2 : 3, "min", min, "sec", (int) (ms / 1000 % 60),
                    "ht", obj("c", homeGoals), "at", obj("c", awayGoals));
        }

        Map<String, Object> json(long now) {
            List<Object> ms = new ArrayList<>();
            markets.forEach(m -> ms.add(m.json()));
            return obj("i", id, "n", home + " - " + away, "ph", home, "pa", away, "d", start, "s", 1, "bp", phase,
                    "l", phase == 1, "v", version, "st", sport, "t", markets.size(), "cp", league, "ist", top, "mbc", 1, "bri", betRadarId, "co", commented,
                    "m", ms, "sc", phase == 1 ? score(now) : null);
        }
    }

    /** A sport's first league (the one at home). */
    static int league(String sport) {
        return LEAGUES.stream().filter(l -> l.sport.equals(sport)).findFirst().orElseThrow().id;
    }

    /** The name of a sport's league, as the competitions, live scores and streams give it. */
    static String leagueName(String sport) {
        return leagueName(league(sport));
    }

    static String leagueName(int league) {
        return "Liqa " + league;
    }

    /** The leagues (velderio/competitions), named as the live scores and streams name them; the left menu gives their countries. */
    static List<Object> competitions() {
        List<Object> out = new ArrayList<>();
        for (League l : LEAGUES) out.add(obj("id", l.id, "misliName", leagueName(l.id), "misliPriority", l.id, "sportType", l.sport));
        return out;
    }

    /** velderio/left-menu: each sport with its countries and their leagues, each with its slug and count of events. */
    synchronized List<Object> leftMenu() {
        List<Object> out = new ArrayList<>();
        for (Sport s : SPORTS) {
            Map<String, List<Object>> countries = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (League l : LEAGUES) {
                if (!l.sport.equals(s.type)) continue;
                int n = (int) events.values().stream().filter(e -> e.league == l.id).count();
                countries.computeIfAbsent(l.country, c -> new ArrayList<>())
                        .add(obj("i", l.id, "st", s.type, "n", leagueName(l.id), "s", slug(leagueName(l.id)), "p", l.id, "t", n));
                counts.merge(l.country, n, Integer::sum);
            }
            List<Object> cs = new ArrayList<>();
            countries.forEach((c, leagues) -> cs.add(obj("i", slug(c), "st", s.type, "n", c, "s", slug(c), "p", cs.size() + 1,
                    "t", counts.get(c), "c", leagues)));
            out.add(obj("i", s.id, "st", s.type, "n", s.name, "s", slug(s.name), "p", s.id,
                    "t", counts.values().stream().mapToInt(Integer::intValue).sum(), "c", cs));
        }
        return out;
    }

    /** A name as the links spell it: lower case, in Latin letters, hyphens for spaces ("Türkiyə" is "turkiye"). */
    private static String slug(String name) {
        return Normalizer.normalize(name.toLowerCase(Locale.ROOT).replace('ə', 'e').replace('ı', 'i'), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").replace(' ', '-');
    }

    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final long seededAt = System.currentTimeMillis();
    /** Receives each change as the event socket's message. */
    Consumer<Map<String, Object>> onChange = m -> { };

    Sportsbook() {
        long now = seededAt, hour = 3_600_000L;
        add(new Event(1001, "SOCCER", "Şimal FK", "Cənub FK", now + 24 * hour, 0, true, now)
                .market(1, "", 1.85f, 3.40f, 4.10f).market(3, "2.5", 1.95f, 1.80f));
        add(new Event(1002, "SOCCER", "Xəzər", "Dağlar", now + 48 * hour, 0, false, now)
                .market(1, "", 2.40f, 3.10f, 2.90f).market(3, "2.5", 2.05f, 1.72f)).league = 101;
        Event live = add(new Event(1003, "SOCCER", "Qala", "Liman", now - hour / 2, 1, true, now)
                .market(2, "", 1.45f, 4.20f, 7.50f));
        live.homeGoals = 1;
        add(new Event(1004, "BASKETBALL", "Ulduzlar", "Şahinlər", now + 24 * hour, 0, false, now).market(4, "", 1.55f, 2.35f));
        add(new Event(1005, "TENNIS", "A. Quliyev", "R. Həsənov", now + 6 * hour, 0, false, now).market(5, "", 1.70f, 2.05f));
    }

    private Event add(Event e) {
        events.put(e.id, e);
        return e;
    }

    public synchronized Event event(int id) { return events.get(id); }

    synchronized List<Event> all() { return new ArrayList<>(events.values()); }

    /** Sports with their priorities and icons (placeholder images under base), markets and market groups. */
    synchronized Map<String, Object> config(String base) {
        List<Object> sports = new ArrayList<>(), markets = new ArrayList<>(), pre = new ArrayList<>(), live = new ArrayList<>();
        for (Sport s : SPORTS) sports.add(obj("s", s.type, "i", s.id, "sp", s.name, "pr", s.id, "l", s.id, "lo", s.id,
                "ps", base + "img/sport-" + s.type + ".png"));
        for (MarketDef d : MARKETS) {
            List<Object> outcomes = new ArrayList<>();
            for (int i = 0; i < d.outcomes.length; i++) outcomes.add(obj("no", i + 1, "n", d.outcomes[i]));
            markets.add(obj("i", d.id, "s", d.sub, "m", d.type, "d", d.name, "p", d.id, "mv", 1, "md", 1, "st", d.sport,
                    "il", d.live, "dm", !d.name.contains("{bet}"), "mg", List.of(d.group), "o", outcomes, "occ", outcomes.size()));
            (d.live ? live : pre).add(obj("i", d.id, "m", d.id, "s", 0));
        }
        return obj("s", sports, "m", markets, "mg", List.of(
                obj("i", 1, "il", false, "p", 1, "d", "Əsas", "s", List.of(obj("i", 1, "p", 1, "d", "Əsas", "m", pre))),
                obj("i", 2, "il", true, "p", 2, "d", "Canlı", "s", List.of(obj("i", 2, "p", 1, "d", "Canlı", "m", live)))));
    }

    /** Per sport: pre ("pc"), live, long-term ("loc") counts, and pre events starting within a day ("lc"). */
    synchronized List<Object> counts() {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Sport s : SPORTS) {
            int[] n = new int[4];
            for (Event e : events.values()) if (e.sport.equals(s.type)) {
                n[e.phase]++;
                if (e.phase == 0 && e.start - now < 86_400_000L) n[3]++;
            }
            out.add(obj("id", s.id, "sport", s.type, "pc", n[0], "live", n[1], "loc", n[2], "lc", n[3]));
        }
        return out;
    }

    /** The list for one sport ("ALL" for every sport) and phase; a known version gets only what changed since. */
    synchronized Map<String, Object> eventList(String sport, int phase, long since) {
        long now = System.currentTimeMillis(), version = seededAt;
        List<Object> list = new ArrayList<>();
        Map<String, Object> scores = new LinkedHashMap<>();
        for (Event e : events.values()) {
            if (e.phase != phase || !(sport.equals("ALL") || e.sport.equals(sport))) continue;
            version = Math.max(version, e.changedAt);
            if (since > 0 && e.changedAt <= since) continue;
            list.add(e.json(now));
            if (phase == 1) scores.put(String.valueOf(e.id), e.score(now));
        }
        return obj("e", list, "v", version, "diff", since > 0, "sc", scores, "rmi", List.of());
    }

    /** The featured event: the top pre-match event that starts soonest, or none. */
    synchronized Map<String, Object> popularEvent() {
        long now = System.currentTimeMillis();
        return events.values().stream().filter(e -> e.top && e.phase == 0).min(Comparator.comparingLong(e -> e.start))
                .map(e -> e.json(now)).orElse(null);
    }

    public synchronized List<Object> events(String ids) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Event e = id.isBlank() ? null : events.get(Integer.parseInt(id.trim()));
            if (e != null) out.add(e.json(now));
        }
        return out;
    }

    /** Changes one price; the event's and market's versions move on and the event socket is told. */
    public synchronized void setOdd(int eventId, int marketId, int outcomeNo, float odd) {
        Event e = events.get(eventId);
        Market m = e == null ? null : e.markets.stream().filter(x -> x.id == marketId).findFirst().orElse(null);
        if (m == null || outcomeNo < 1 || outcomeNo > m.odds.length) throw new Fail("404", "Tapılmadı.");
        m.odds[outcomeNo - 1] = odd;
        m.version++;
        e.version++;
        e.changedAt = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < m.odds.length; i++) out.add(obj("on", i + 1, "od", m.odds[i]));
        onChange.accept(obj("i", e.id, "v", e.version, "s", 1, "bp", e.phase, "m", List.of(obj("mi", m.id, "mv", m.version,
                "ms", 1, "t", m.def.type, "sub", m.def.sub, "mov", m.mov, "out", out))));
    }

    /** The clock of each live event, as score-socket messages of type 4. */
    synchronized List<Map<String, Object>> clock() {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Event e : events.values()) if (e.phase == 1) {
            Map<String, Object> s = e.score(now);
            out.add(obj("i", e.id, "m", s.get("min"), "s", s.get("sec"), "t", 4));
        }
        return out;
    }
}
