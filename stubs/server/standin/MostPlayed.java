// Part of the server stand-in for the app's backend: the most played picks. Each outcome's play
// count is the number of coupons that hold it (the coupon store's sports coupons) plus the plays
// seeded once at start; the lists rank the open events' outcomes by that count.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class MostPlayed {
    private record Pick(Sportsbook.Event event, Sportsbook.Market market, int no, int count) { }

    private final Sportsbook book;
    private final Coupons coupons;
    /** Plays of other members, seeded once: "event:market:outcome" to count. */
    private final Map<String, Integer> seeded = new HashMap<>();
    private final long startedAt = System.currentTimeMillis();

    MostPlayed(Sportsbook book, Coupons coupons) {
        this.book = book;
        this.coupons = coupons;
        seeded.put("1001:10011:1", 12);
        seeded.put("1002:10021:3", 7);
        seeded.put("1003:10031:1", 9);
        seeded.put("1004:10041:1", 5);
    }

    private static String key(Object event, Object market, Object no) {
        return num(event) + ":" + num(market) + ":" + num(no);
    }

    private static long num(Object o) { return o instanceof Number n ? n.longValue() : Long.parseLong(String.valueOf(o)); }

    /** The open events' picks that were played, most played first; phase -1 for every phase. */
    private List<Pick> ranked(int phase, String sport) {
        return ranked(phase, sport, Long.MIN_VALUE);
    }

    /** The same, counting only the plays made since the given time (the seeded ones at the stand-in's start). */
    private List<Pick> ranked(int phase, String sport, long since) {
        Map<String, Integer> counts = startedAt >= since ? new HashMap<>(seeded) : new HashMap<>();
        for (Map<String, Object> c : coupons.all("SPORTS")) {
            if (!(c.get("b") instanceof List<?> bets) || num(c.get("createdDate")) < since) continue;
            for (Object b : bets) if (b instanceof Map<?, ?> m && m.get("o") != null) {
                counts.merge(key(m.get("ei"), m.get("mi"), m.get("o")), 1, Integer::sum);
            }
        }
        List<Pick> out = new ArrayList<>();
        for (Sportsbook.Event e : book.all()) {
            if ((phase >= 0 && e.phase != phase) || (sport != null && !sport.equals(e.sport))) continue;
            for (Sportsbook.Market m : e.markets) for (int no = 1; no <= m.odds.length; no++) {
                Integer n = counts.get(key(e.id, m.id, no));
                if (n != null) out.add(new Pick(e, m, no, n));
            }
        }
        out.sort(Comparator.comparingInt(Pick::count).reversed());
        return out;
    }

    /**
     * An event's play ratios (velderio/play-ratio/event/{id}): each played outcome's share, in
     * percent, of the plays on its market.
     */
    Map<String, Object> eventRatios(int eventId) {
        return ratios(ranked(-1, null).stream().filter(p -> p.event.id == eventId).toList());
    }

    /** The event list's play ratios (velderio/play-ratio/all): those of every open event of a sport ("ALL": of every sport). */
    Map<String, Object> sportRatios(String sport) {
        return ratios(ranked(-1, "ALL".equals(sport) ? null : sport));
    }

    private static Map<String, Object> ratios(List<Pick> picks) {
        Map<Integer, Integer> perMarket = new HashMap<>();
        for (Pick p : picks) perMarket.merge(p.market.id, p.count, Integer::sum);
        List<Object> out = new ArrayList<>();
        for (Pick p : picks) out.add(obj("ei", p.event.id, "mi", p.market.id, "on", p.no, "r", 100f * p.count / perMarket.get(p.market.id)));
        return obj("data", out);
    }

    /** The home page's row (statistics/iddaa/most-played): type PRE, LIVE or ALL, at most limit picks. */
    List<Object> home(String type, String limit) {
        int phase = "PRE".equals(type) ? 0 : "LIVE".equals(type) ? 1 : -1;
        List<Object> out = new ArrayList<>();
        for (Pick p : ranked(phase, null)) {
            if (limit != null && out.size() >= Integer.parseInt(limit)) break;
            out.add(obj("eventId", p.event.id, "marketId", p.market.id, "outcomeNo", p.no, "homeTeam", p.event.home,
                    "awayTeam", p.event.away, "dateTime", p.event.start, "sportType", p.event.sport, "type", type,
                    "marketType", p.market.def.type(), "marketSubType", p.market.def.sub(), "mbc", 1,
                    "odd", p.market.odds[p.no - 1], "mostPlayedOutcome", p.market.def.outcomes()[p.no - 1],
                    "multiSpecialOddsValue", p.market.mov.isEmpty() ? "0" : p.market.mov));
        }
        return out;
    }

    /**
     * The most played screen (velderio/play-ratio/top): the picks of one phase (sportId 0 pre-match,
     * 1 live), their sports' start hours as time buckets, filtered by sport and bucket when given.
     */
    Map<String, Object> top(int phase, String sport, String bucket) {
        long now = System.currentTimeMillis();
        Map<String, TreeSet<Long>> buckets = new LinkedHashMap<>();
        List<Object> tops = new ArrayList<>();
        Map<String, Object> scores = new LinkedHashMap<>();
        for (Pick p : ranked(phase, null)) {
            long hour = p.event.start - Math.floorMod(p.event.start, 3_600_000L);
            buckets.computeIfAbsent(p.event.sport, k -> new TreeSet<>()).add(hour);
            if ((sport != null && !sport.isEmpty() && !sport.equals(p.event.sport))
                    || (bucket != null && !bucket.isEmpty() && Long.parseLong(bucket) != hour)) continue;
            float odd = p.market.odds[p.no - 1];
            tops.add(obj("stat", obj("eventId", p.event.id, "marketId", p.market.id, "outcomeNo", p.no, "maxOdd", odd,
                    "minOdd", odd, "playCount", p.count),
                    "event", obj("id", p.event.id, "date", p.event.start, "isLive", p.event.phase == 1,
                            "bettingPhase", p.event.phase, "sportType", p.event.sport, "name", p.event.home + " - " + p.event.away,
                            "homeTeam", obj("name", p.event.home), "awayTeam", obj("name", p.event.away),
                            "competition", obj("id", Sportsbook.league(p.event.sport), "name", p.event.sport),
                            "market", obj("id", p.market.id, "name", p.market.def.name(), "type", p.market.def.type(),
                                    "subType", p.market.def.sub(), "minCombinationCount", 1, "specialOddsValue", p.market.mov,
                                    "status", "OPEN", "outcome", obj("no", p.no, "name", p.market.def.outcomes()[p.no - 1],
                                            "odd", odd)))));
            if (p.event.phase == 1) scores.put(String.valueOf(p.event.id), p.event.score(now));
        }
        Map<String, Object> byTime = new LinkedHashMap<>();
        buckets.forEach((s, hours) -> byTime.put(s, new ArrayList<>(hours)));
        return obj("timeBuckets", byTime, "chosenTimeBucket", bucket == null || bucket.isEmpty() ? null : Long.parseLong(bucket),
                "tops", tops, "sc", scores);
    }

    /**
     * The markets of a type an outcome was played on (velderio/events/markets), for picks whose event
     * is not loaded in the app: each asked event with just its markets of that type and sub-type.
     */
    List<Object> eventMarkets(JsonElement body) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            Sportsbook.Event event = book.event(r.get("eventId").getAsInt());
            if (event == null) continue;
            int type = r.get("marketType").getAsInt(), sub = r.get("marketSubType").getAsInt();
            List<Object> markets = new ArrayList<>();
            for (Sportsbook.Market m : event.markets) if (m.def.type() == type && m.def.sub() == sub) markets.add(m.json());
            Map<String, Object> json = event.json(now);
            json.put("m", markets);
            out.add(json);
        }
        return out;
    }

    /**
     * An event's most played pick of the last hour, the last day and all time
     * (wager-stats/event-play-stats/result); a period without plays is left out.
     */
    Map<String, Object> eventPlayTotals(int eventId) {
        long now = System.currentTimeMillis();
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Long> since = new LinkedHashMap<>();
        since.put("LAST_ONE_HOURS", now - 3_600_000L);
        since.put("LAST_24_HOURS", now - 86_400_000L);
        since.put("ALL_TIME", Long.MIN_VALUE);
        since.forEach((period, from) -> ranked(-1, null, from).stream().filter(p -> p.event.id == eventId).findFirst()
                .ifPresent(p -> out.put(period, play(p, now))));
        return out;
    }

    /** One pick's plays as the wager stats give them. */
    private static Map<String, Object> play(Pick p, long at) {
        float odd = p.market.odds[p.no - 1];
        return obj("eventId", p.event.id, "marketId", p.market.id, "outcomeNo", p.no,
                "maxOdd", odd, "minOdd", odd, "playCount", p.count, "playDate", at, "bettingPhase", p.event.phase,
                "sportType", p.event.sport, "matchDate", p.event.start, "marketType", p.market.def.type(),
                "marketSubType", p.market.def.sub(), "marketSpecialOddsValue", p.market.mov);
    }

    /**
     * An event's plays in one phase (wager-stats/event-play-stats): each played pick, keyed by the
     * time it was last played (a coupon's time, or the start of the stand-in for a seeded play).
     */
    Map<String, Object> eventPlays(int eventId, int phase) {
        Map<String, Long> last = new HashMap<>();
        for (Map<String, Object> c : coupons.all("SPORTS")) {
            if (!(c.get("b") instanceof List<?> bets)) continue;
            for (Object b : bets) if (b instanceof Map<?, ?> m && m.get("o") != null) {
                last.merge(key(m.get("ei"), m.get("mi"), m.get("o")), num(c.get("createdDate")), Math::max);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Pick p : ranked(phase, null)) {
            if (p.event.id != eventId) continue;
            long at = last.getOrDefault(key(p.event.id, p.market.id, p.no), startedAt);
            while (out.containsKey(String.valueOf(at))) at--;
            out.put(String.valueOf(at), play(p, at));
        }
        return out;
    }
}
