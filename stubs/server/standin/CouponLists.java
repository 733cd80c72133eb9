// Part of the server stand-in for the app's backend: the member's sports coupons as "my coupons" lists
// them (list, status counts, detail, cancel and cancel of a multiple coupon, which give the stake back),
// and the share links (short ids) and public coupons that shared-coupon screens open.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.StandInServer.obj;

import standin.StandInServer.Fail;

/**
 * A sports coupon in the store ({@link Coupons}, kind "SPORTS") keeps the keys of the app's coupon
 * detail: "a" stake, "to" total odd, "m" multiplier, "mpe" most it can win, "e" winnings, "s" state
 * (COMPLETED while it runs, WON, LOST, CANCELLED), "bp" betting phase (1 live), "isl" long term,
 * "b" picks (each "ei" event, "en" event name, "mt"/"mst" market type, "mn" market, "mov" its line, "o"/"on" outcome, "od" odd, "s" state, "d" date,
 * "mc" the market's fewest picks, 1 as every market has it);
 * "c" combination and "cc" columns where the slip gave them (a seeded coupon is a plain one of its picks);
 * a coupon played several times has "tc" plays and, where the odds changed between them, "ogs" odd groups.
 */
public final class CouponLists {
    /** How long after it is placed a coupon may still be cancelled. */
    static final long CANCEL_WINDOW = 15 * 60_000L;
    private final Coupons coupons;
    private final MemberArea memberArea;
    private final SavedCoupons saved;
    /** Short id to the link it stands for. */
    private final Map<String, String> links = new ConcurrentHashMap<>();

    CouponLists(Accounts accounts, Coupons coupons, MemberArea memberArea, Sportsbook sports, SavedCoupons saved) {
        this.coupons = coupons;
        this.saved = saved;
        this.memberArea = memberArea;
        // The seeded member has played a few coupons: one running, one won, one lost, one played several times.
        Accounts.Account demo = accounts.find(Accounts.DEMO_USER);
        long now = System.currentTimeMillis(), day = 86_400_000L;
        // A coupon played three times, the tennis odd falling between the plays: its odd groups (plays made at the same odds);
        // added first, it stays behind the others in the store, which puts the latest added first
        Map<String, Object> home = pick(sports.event(1001), 0, "Matçın nəticəsi", "1", 1.85, "WAITING");
        Map<String, Object> tennis = pick(sports.event(1005), 0, "Qalib", "1", 1.70, "WAITING");
        Map<String, Object> multiple = group(2, 3, home, tennis);
        multiple.putAll(obj("s", "COMPLETED", "bp", 0, "isl", false, "createdDate", now - day,
                "ogs", List.of(group(2, 2, home, tennis), group(2, 1, home, pick(sports.event(1005), 0, "Qalib", "1", 1.60, "WAITING")))));
        coupons.add(demo, "SPORTS", multiple);
        seed(demo, "LOST", now - 3 * day, 4, pick(sports.event(1002), 0, "Matçın nəticəsi", "2", 2.90, "LOST"));
        seed(demo, "WON", now - 2 * day, 10, pick(sports.event(1004), 0, "Qalib", "1", 1.55, "WON"),
                pick(sports.event(1005), 0, "Qalib", "1", 1.70, "WON"));
        seed(demo, "COMPLETED", now, 5, pick(sports.event(1001), 0, "Matçın nəticəsi", "1", 1.85, "WAITING"));
        // and a virtual game's ticket (NSoft's Loto Ekspres, played at the provider, which reports it; its round is Games' NS-80001)
        coupons.add(demo, "NSOFT", obj("provider", "nsoft", "gameId", "105", "gameName", "Loto Ekspres", "transactionGroupId", "NS-80001",
                "price", 3.0, "prizeAmount", 7.5, "status", "WON", "createdDate", now - 5_400_000L));
    }

    /** Plays of the same picks at the same odds: the stake of each, how many, the total odd and the most each can win. */
    @SafeVarargs
    private static Map<String, Object> group(int stake, int plays, Map<String, Object>... picks) {
        double odd = 1;
        for (Map<String, Object> p : picks) odd *= (Double) p.get("od");
        odd = Math.round(odd * 100) / 100.0;
        return obj("a", stake, "tc", plays, "to", odd, "m", stake, "mpe", Math.round(stake * odd * 100) / 100.0, "e", 0,
                "b", new ArrayList<>(List.of(picks)));
    }

    private static Map<String, Object> pick(Sportsbook.Event e, int market, String marketName, String outcome, double odd, String state) {
        Sportsbook.MarketDef def = e.markets.get(market).def;
        return obj("ei", e.id, "en", e.home + " - " + e.away, "mi", e.markets.get(market).id, "mt", def.type(), "mst", def.sub(),
                "mn", marketName, "o", List.of(def.outcomes()).indexOf(outcome) + 1, "on", outcome, "od", odd, "s", state, "st", e.sport,
                "d", e.start, "bp", e.phase, "mc", 1);
    }

    @SafeVarargs
    private void seed(Accounts.Account a, String state, long at, int stake, Map<String, Object>... picks) {
        Map<String, Object> c = group(stake, 1, picks);
        c.putAll(obj("e", "WON".equals(state) ? c.get("mpe") : 0, "s", state, "bp", 0, "isl", false, "createdDate", at));
        coupons.add(a, "SPORTS", c);
    }

    private static double num(Map<String, Object> c, String key) {
        Object v = c.get(key);
        return v instanceof Number n ? n.doubleValue() : 0;
    }

    /** How many times the coupon was played. */
    private static long plays(Map<String, Object> c) { return Math.max(1, Math.round(num(c, "tc"))); }

    private static long wagered(Map<String, Object> c) { return ((Number) c.get("createdDate")).longValue(); }

    /** The row of the coupon list: the list's short keys. */
    private static Map<String, Object> row(Map<String, Object> c) {
        String id = String.valueOf(c.get("couponId"));
        long wd = wagered(c);
        return obj("mci", id, "sgi", id, "wd", wd, "wcd", wd + CANCEL_WINDOW, "a", Math.round(num(c, "a")), "s", c.get("s"),
                "bp", c.getOrDefault("bp", 0), "isl", Boolean.TRUE.equals(c.get("isl")), "ism", plays(c) > 1, "tc", plays(c),
                "to", num(c, "to"), "e", num(c, "e"), "m", Math.round(num(c, "m")), "oc", c.containsKey("ogs"), "ogi", id);
    }

    private List<Map<String, Object>> between(Accounts.Account a, String from, String to) {
        long lo = from == null ? Long.MIN_VALUE : Long.parseLong(from), hi = to == null ? Long.MAX_VALUE : Long.parseLong(to);
        if (lo > hi) throw new Fail("request.invalid", "Tarix aralığı yanlışdır.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : coupons.of(a, "SPORTS")) if (wagered(c) >= lo && wagered(c) <= hi) out.add(c);
        return out;
    }

    /** The member's coupons of a status (MIXED: all) placed between two instants, long-term ones or the others. */
    List<Map<String, Object>> list(Accounts.Account a, String status, String from, String to, String longTerm) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : between(a, from, to)) {
            if (longTerm != null && Boolean.parseBoolean(longTerm) != Boolean.TRUE.equals(c.get("isl"))) continue;
            if (status == null || "MIXED".equals(status) || status.equals(c.get("s"))) out.add(row(c));
        }
        return out;
    }

    /** How many coupons of each status the member placed between two instants. */
    Map<String, Object> statusCount(Accounts.Account a, String from, String to) {
        Map<String, Integer> n = new java.util.LinkedHashMap<>();
        for (Map<String, Object> c : between(a, from, to)) n.merge(String.valueOf(c.get("s")), 1, Integer::sum);
        List<Object> iddaa = new ArrayList<>();
        n.forEach((s, count) -> iddaa.add(obj("status", s, "count", count)));
        // The saved tab counts the saved coupons that can still be played.
        iddaa.add(obj("status", "SAVED_PLAYABLE", "count", saved.playable(a)));
        return obj("iddaa", iddaa, "belraBex", coupons.of(a, "SOCCER_POOL").size());
    }

    /** The coupon's detail: its picks, stake, odds and state; a coupon played at changing odds, its odd groups too. */
    @SuppressWarnings("unchecked")
    Map<String, Object> detail(Map<String, Object> c) {
        String id = String.valueOf(c.get("couponId"));
        Map<String, Object> d = obj("mci", id, "sgi", id, "pui", publicId(c), "b", picks(c), "a", num(c, "a"),
                "to", num(c, "to"), "m", Math.round(num(c, "m")), "e", num(c, "e"), "mpe", num(c, "mpe"), "tc", plays(c),
                "c", c.getOrDefault("c", String.valueOf(((List<?>) c.get("b")).size())), "cc", c.getOrDefault("cc", 1),
                "wd", wagered(c), "d", wagered(c), "wci", cancelSeconds(c), "s", c.get("s"), "sos", Boolean.TRUE.equals(c.get("sos")));
        if (c.get("ogs") instanceof List<?> groups) {
            List<Object> out = new ArrayList<>();
            for (Object g : groups) {
                Map<String, Object> group = (Map<String, Object>) g;
                out.add(obj("b", picks(group), "a", num(group, "a"), "to", num(group, "to"), "m", Math.round(num(group, "m")),
                        "e", num(group, "e"), "mpe", num(group, "mpe"), "tc", plays(group), "s", c.get("s")));
            }
            d.put("ogs", out);
        }
        return d;
    }

    Map<String, Object> detail(Accounts.Account a, String id) { return detail(coupons.find(a, id)); }

    /** The coupon's picks, each with its result as the detail names it ("r": WINNER, LOSER or NOT_DETERMINED). */
    @SuppressWarnings("unchecked")
    private static List<Object> picks(Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) c.getOrDefault("b", List.of())) {
            Map<String, Object> p = new java.util.LinkedHashMap<>((Map<String, Object>) o);
            Object s = p.get("s");
            p.put("r", "WON".equals(s) ? "WINNER" : "LOST".equals(s) ? "LOSER" : "NOT_DETERMINED");
            out.add(p);
        }
        return out;
    }

    /** How many seconds the coupon may still be cancelled (0: no longer). */
    private static long cancelSeconds(Map<String, Object> c) {
        long left = wagered(c) + CANCEL_WINDOW - System.currentTimeMillis();
        return "COMPLETED".equals(c.get("s")) && left > 0 ? (left + 999) / 1000 : 0;
    }

    private static String publicId(Map<String, Object> c) { return "P" + c.get("couponId"); }

    /** A shared coupon by its public id, whoever played it. */
    Map<String, Object> publicCoupon(String publicId) {
        if (publicId == null || !publicId.startsWith("P")) throw new Fail("coupon.not.found", "Kupon tapılmadı.");
        return detail(coupons.anyMember(publicId.substring(1)));
    }

    /** Cancels a running coupon within its window and gives the stake back to the balance. */
    Map<String, Object> cancel(Accounts.Account a, String id) {
        Map<String, Object> c = coupons.find(a, id);
        synchronized (c) {
            if (!"COMPLETED".equals(c.get("s")) || System.currentTimeMillis() > wagered(c) + CANCEL_WINDOW) {
                return obj("successCount", 0, "errorCount", 1, "errors",
                        List.of(obj("code", "coupon.cancel.expired", "message", "Kuponu ləğv etmək mümkün deyil.")));
            }
            c.put("s", "CANCELLED");
        }
        synchronized (Coupons.class) { a.balance += num(c, "a"); }
        memberArea.record(a, "COUPON_CANCEL", "Kuponun ləğvi", num(c, "a"), MemberArea.MONEY, System.currentTimeMillis());
        return obj("successCount", 1, "errorCount", 0, "errors", List.of());
    }

    /** Cancels up to count coupons of a multiple coupon (those that share its parent id). */
    Map<String, Object> cancelMulti(Accounts.Account a, String parentId, int count) {
        int ok = 0, failed = 0;
        List<Object> errors = new ArrayList<>();
        for (Map<String, Object> c : coupons.of(a, "SPORTS")) {
            if (ok + failed >= count) break;
            if (!parentId.equals(String.valueOf(c.getOrDefault("pci", c.get("couponId"))))) continue;
            Map<String, Object> r = cancel(a, String.valueOf(c.get("couponId")));
            ok += (Integer) r.get("successCount");
            failed += (Integer) r.get("errorCount");
            errors.addAll((List<?>) r.get("errors"));
        }
        if (ok + failed == 0) throw new Fail("coupon.not.found", "Kupon tapılmadı.");
        return obj("successCount", ok, "errorCount", failed, "errors", errors);
    }

    /**
     * The member's draw-game tickets (every kind but sports) of a status (MIXED: all; COMPLETED, the app's pending tab as
     * for its coupons: the tickets still to be drawn, CREATED), newest first, a page at a time.
     */
    Map<String, Object> tickets(Accounts.Account a, String status, String page, String size) {
        List<Map<String, Object>> all = new ArrayList<>();
        String wanted = "COMPLETED".equals(status) ? "CREATED" : status;
        for (Map<String, Object> t : coupons.of(a, null)) {
            String s = String.valueOf(t.getOrDefault("status", "CREATED"));
            if ("SPORTS".equals(t.get("kind")) || !(wanted == null || "MIXED".equals(wanted) || wanted.equals(s))) continue;
            all.add(ticket(t, s));
        }
        int n = size == null ? 20 : Integer.parseInt(size), from = Math.min((page == null ? 0 : Integer.parseInt(page)) * n, all.size());
        int to = Math.min(from + n, all.size());
        return obj("tickets", obj("content", all.subList(from, to), "totalPages", (all.size() + n - 1) / n,
                "totalElements", all.size(), "numberOfElements", to - from));
    }

    /**
     * A ticket as the ticket list gives it: its game, price (a raffle's is its stake), multiplier, state and winnings;
     * a game provider's ticket names its provider, game and transaction in place of a draw game.
     */
    private static Map<String, Object> ticket(Map<String, Object> t, String status) {
        if (t.containsKey("provider")) return obj("sgTicketId", t.get("couponId"), "provider", t.get("provider"), "gameId", t.get("gameId"),
                "gameName", t.get("gameName"), "transactionGroupId", t.get("transactionGroupId"), "amount", num(t, "price"),
                "wagerDate", t.get("createdDate"), "createdDate", String.valueOf(t.get("createdDate")), "status", status, "earnings", num(t, "prizeAmount"));
        return obj("sgTicketId", t.get("couponId"), "gameType", t.getOrDefault("game", t.get("kind")),
                "amount", num(t, t.containsKey("price") ? "price" : "stake"), "wagerDate", t.get("createdDate"), "status", status,
                "earnings", num(t, "prizeAmount"), "multiplier", Math.round(num(t, "stake")));
    }

    /** Cancels a draw-game ticket whose draw has not been run: its price goes back to the balance and into the history. */
    Map<String, Object> cancelTicket(Accounts.Account a, String id) {
        Map<String, Object> t = coupons.find(a, id);
        synchronized (t) {
            if ("SPORTS".equals(t.get("kind")) || !"CREATED".equals(t.getOrDefault("status", "CREATED"))) {
                throw new Fail("ticket.cancel.refused", "Bileti ləğv etmək mümkün deyil.");
            }
            t.put("status", "CANCELED");
        }
        synchronized (Coupons.class) { a.balance += num(t, "price"); }
        memberArea.record(a, "TICKET_CANCEL", "Biletin ləğvi", num(t, "price"), MemberArea.MONEY, System.currentTimeMillis());
        return obj("message", "Bilet ləğv edildi.");
    }

    /** Gives a link a short id that {@link #resolve} turns back into the link. */
    Map<String, Object> shorten(String url) {
        if (url == null || url.isBlank()) throw new Fail("request.invalid", "Məlumat natamamdır: url");
        String id = Integer.toString(Math.abs(url.hashCode()), 36);
        links.put(id, url);
        return obj("id", id);
    }

    Map<String, Object> resolve(String id) {
        String url = links.get(id);
        if (url == null) throw new Fail("link.not.found", "Keçid tapılmadı.");
        return obj("id", url);
    }
}
