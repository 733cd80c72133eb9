// Part of the server stand-in for the app's backend: the explore screen's lists of one sport key
// (type ALL, SOCCER or BASKETBALL). Most played: the open events' picks ranked by the coupons that
// hold them (MostPlayed's ranking). Winners' predictions: the picks on open events in the coupons of
// members who have won a coupon, with the number of such members' coupons that play each pick.
package standin;

import static standin.StandInServer.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Explore {
    private final Sportsbook book;
    private final Coupons coupons;
    private final MostPlayed mostPlayed;

    Explore(Sportsbook book, Coupons coupons, MostPlayed mostPlayed) {
        this.book = book;
        this.coupons = coupons;
        this.mostPlayed = mostPlayed;
    }

    private static boolean ofType(String type, Object sport) {
        return type == null || "ALL".equals(type) || type.equals(sport);
    }

    @SuppressWarnings("unchecked")
    List<Object> mostPlayed(String type) {
        List<Object> out = new ArrayList<>();
        for (Object o : mostPlayed.home("ALL", null)) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (!ofType(type, p.get("sportType"))) continue;
            p.put("bettingPhase", book.event((Integer) p.get("eventId")).phase);
            p.put("specialOddValue", Float.parseFloat((String) p.get("multiSpecialOddsValue")));
            out.add(p);
        }
        return out;
    }

    List<Object> winners(String type) {
        Map<String, Integer> plays = new LinkedHashMap<>();
        Map<String, Object[]> picks = new LinkedHashMap<>();
        for (List<Map<String, Object>> member : coupons.perMember("SPORTS")) {
            if (member.stream().noneMatch(c -> "WON".equals(c.get("s")))) continue;
            for (Map<String, Object> c : member) {
                if (!(c.get("b") instanceof List<?> bets)) continue;
                for (Object b : bets) {
                    if (!(b instanceof Map<?, ?> m) || !(m.get("ei") instanceof Number ei)) continue;
                    Sportsbook.Event e = book.event(ei.intValue());
                    if (e == null || !ofType(type, e.sport)) continue;
                    for (Sportsbook.Market market : e.markets) {
                        if (!(m.get("mi") instanceof Number mi) || market.id != mi.intValue()) continue;
                        int no = m.get("o") instanceof Number n ? n.intValue()
                                : Arrays.asList(market.def.outcomes()).indexOf(String.valueOf(m.get("on"))) + 1;
                        if (no < 1 || no > market.odds.length) continue;
                        String key = e.id + ":" + market.id + ":" + no;
                        plays.merge(key, 1, Integer::sum);
                        picks.put(key, new Object[] {e, market, no});
                    }
                }
            }
        }
        List<Object> out = new ArrayList<>();
        plays.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder())).forEach(en -> {
            Object[] p = picks.get(en.getKey());
            Sportsbook.Event e = (Sportsbook.Event) p[0];
            Sportsbook.Market m = (Sportsbook.Market) p[1];
            int no = (Integer) p[2];
            out.add(obj("eventId", e.id, "eventName", e.home + " - " + e.away, "date", e.start, "sportType", e.sport,
                    "bettingPhase", e.phase, "mbc", 1, "playCount", en.getValue(), "marketId", m.id,
                    "marketType", m.def.type(), "marketSubType", m.def.sub(), "outcomeNo", no,
                    "outcomeName", m.def.outcomes()[no - 1], "odd", m.odds[no - 1]));
        });
        return out;
    }
}
