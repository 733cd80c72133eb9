// Part of the server stand-in for the app's backend: pool betting (spor-toto). A program of 15 matches is
// open for wagers; a wager's columns each pick 1, 0 (draw) or 2 for every match, its price is the number of
// combinations times the multiplier times 0.5 AZN, taken from the balance and kept in the coupon store as
// "SOCCER_POOL" (COMPLETED while its program runs). The member's pool coupons are listed by status and
// each one's detail gives its program's matches and its columns' picks. Closing the program (close(), called once at start and by tests) draws each match's result,
// pays the columns with 12 or more right from the program's stakes and opens the next program.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.StandInServer.Fail;

/**
 * Keeps one open and one closed pool program, and every method except the constructor and open is
 * synchronized on the instance, so wagers, listings and closing share one state. The constructor
 * opens program 1001 seven days back and closes it at once, so lastProgram and prizeInfo have a
 * closed program and the open one starts where it ended. Wagers are the coupon maps returned by
 * Coupons.add, keyed by identity, so close writes LOST or WON and the summed prizeAmount straight
 * into the coupon store. Prize levels take 40, 25, 20 and 15 percent of the stakes, split among
 * winning columns and floored to cents.
 */
public final class SoccerPool {
    static final int MATCHES = 15;
    static final double COLUMN_PRICE = 0.5;
    private static final String[] TEAMS = {"Qarabağ", "Neftçi", "Sabah", "Zirə", "Turan", "Səbail", "Kəpəz", "Araz",
        "Sumqayıt", "Şamaxı", "Qəbələ", "Mil-Muğan", "Kür-Araz", "İmişli", "Baku", "Gəncə"};

    private final Coupons coupons;
    private final MemberArea log;
    private final Random random = new Random();
    private Program active;
    private Program last;
    private final Map<Integer, Program> programs = new HashMap<>();

    private static final class Program {
        final int no;
        final long start;
        final long end;
        final List<Map<String, Object>> events = new ArrayList<>();
        final Map<Map<String, Object>, Accounts.Account> wagers = new IdentityHashMap<>();
        final List<Map<String, Object>> prizes = new ArrayList<>();

        Program(int no, long start) {
            this.no = no;
            this.start = start;
            this.end = start + 5 * 86_400_000L;
        }
    }

    SoccerPool(Coupons coupons, MemberArea log) {
        this.coupons = coupons;
        this.log = log;
        active = open(1001, System.currentTimeMillis() - 7 * 86_400_000L);
        close();
    }

    private Program open(int no, long start) {
        Program p = new Program(no, start);
        programs.put(no, p);
        for (int i = 1; i <= MATCHES; i++) {
            int home = random.nextInt(TEAMS.length), away = (home + 1 + random.nextInt(TEAMS.length - 1)) % TEAMS.length;
            p.events.add(obj("no", i, "name", TEAMS[home] + " - " + TEAMS[away], "league", "Premyer Liqa",
                    "date", p.end - (MATCHES - i) * 3_600_000L));
        }
        return p;
    }

    /** The open program: its matches and how the wagered columns picked each. */
    public synchronized Map<String, Object> activeProgram() {
        List<Map<String, Object>> ratios = new ArrayList<>();
        for (int i = 0; i < MATCHES; i++) {
            int[] count = new int[3];
            for (Map<String, Object> w : active.wagers.keySet()) {
                for (Object column : (List<?>) w.get("columns")) {
                    String pick = (String) ((List<?>) column).get(i);
                    for (int c = 0; c < 3; c++) if (pick.charAt(c) != '-') count[c]++;
                }
            }
            int all = Math.max(1, count[0] + count[1] + count[2]);
            ratios.add(obj("no", i + 1, "selections", List.of(obj("name", "1", "ratio", 100 * count[0] / all),
                    obj("name", "0", "ratio", 100 * count[1] / all), obj("name", "2", "ratio", 100 * count[2] / all))));
        }
        return obj("draw", obj("drawNumber", active.no, "startDate", active.start, "endDate", active.end,
                "events", active.events, "previousDrawNumber", last == null ? 0 : last.no), "playRatio", obj("events", ratios));
    }

    /** Takes a wager of full columns on the open program at the price its combinations make. */
    public synchronized Map<String, Object> wager(Accounts.Account a, JsonObject req) {
        if (!req.has("drawId") || req.get("drawId").getAsInt() != active.no) {
            throw new Fail("spor-toto.draw.closed", "Bu proqram oyuna bağlıdır.");
        }
        int multiplier = req.has("multiplier") ? req.get("multiplier").getAsInt() : 0;
        JsonArray columns = req.has("columns") ? req.getAsJsonArray("columns") : new JsonArray();
        if (multiplier < 1 || columns.isEmpty()) throw new Fail("request.invalid", "Məlumat natamamdır.");
        List<List<String>> picked = new ArrayList<>();
        int combinations = 0;
        for (JsonElement column : columns) {
            JsonArray picks = column.getAsJsonObject().getAsJsonArray("selections");
            List<String> list = new ArrayList<>();
            int product = 1;
            for (JsonElement e : picks) {
                String pick = e.getAsString();
                int n = pick.replace("-", "").length();
                if (pick.length() != 3 || n == 0) throw new Fail("spor-toto.column.incomplete", "Hər matç üçün seçim edin.");
                product *= n;
                list.add(pick);
            }
            if (list.size() != MATCHES) throw new Fail("spor-toto.column.incomplete", "Hər matç üçün seçim edin.");
            combinations += product;
            picked.add(list);
        }
        double price = combinations * multiplier * COLUMN_PRICE;
        if (!req.has("amount") || Math.abs(req.get("amount").getAsDouble() - price) > 0.001) {
            throw new Fail("spor-toto.amount.invalid", "Kuponun məbləği düzgün deyil.");
        }
        Coupons.charge(a, price);
        long now = System.currentTimeMillis();
        log.record(a, "BET", "Spor Toto kuponu", -price, MemberArea.MONEY, now);
        Map<String, Object> coupon = coupons.add(a, "SOCCER_POOL", obj("drawNumber", active.no, "columns", picked,
                "multiplier", multiplier, "price", price, "status", "COMPLETED"));
        active.wagers.put(coupon, a);
        return obj("amount", price, "message", "Kuponunuz oynanıldı!", "sgCouponId", String.valueOf(coupon.get("couponId")),
                "misliCouponId", String.valueOf(coupon.get("couponId")));
    }

    /** Draws the open program's results, pays its wagers and opens the next program. */
    public synchronized void close() {
        Program p = active;
        String[] results = new String[MATCHES];
        for (int i = 0; i < MATCHES; i++) {
            results[i] = String.valueOf("102".charAt(random.nextInt(3)));
            p.events.get(i).put("result", results[i]);
        }
        double stakes = 0;
        int[] winners = new int[5];
        List<Object[]> hits = new ArrayList<>();
        for (Map<String, Object> w : p.wagers.keySet()) {
            stakes += (Double) w.get("price");
            for (Object column : (List<?>) w.get("columns")) {
                int right = 0;
                for (int i = 0; i < MATCHES; i++) if (((String) ((List<?>) column).get(i)).contains(results[i])) right++;
                int level = MATCHES - right + 1;
                if (level <= 4) {
                    winners[level]++;
                    hits.add(new Object[] {w, level});
                }
            }
        }
        double[] share = {0, 0.4, 0.25, 0.2, 0.15};
        for (int level = 1; level <= 4; level++) {
            double amount = winners[level] == 0 ? 0 : Math.floor(stakes * share[level] / winners[level] * 100) / 100;
            p.prizes.add(obj("prizeLevel", level, "winnerCount", winners[level], "amount", amount));
        }
        for (Map<String, Object> w : p.wagers.keySet()) w.put("status", "LOST");
        for (Object[] hit : hits) {
            Map<String, Object> w = (Map<String, Object>) hit[0];
            double amount = (Double) p.prizes.get((Integer) hit[1] - 1).get("amount");
            Accounts.Account a = p.wagers.get(w);
            synchronized (Coupons.class) { a.balance += amount; }
            w.put("status", "WON");
            w.merge("prizeAmount", amount, (x, y) -> (Double) x + (Double) y);
            log.record(a, "WIN", "Spor Toto uduşu", amount, MemberArea.MONEY, System.currentTimeMillis());
        }
        last = p;
        active = open(p.no + 1, p.end);
    }

    /** The closed program with each match's result. */
    public synchronized Map<String, Object> lastProgram() {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> e : last.events) {
            String result = (String) e.get("result");
            events.add(obj("no", e.get("no"), "name", e.get("name"), "result", result,
                    "winner", "1".equals(result) ? "home" : "2".equals(result) ? "away" : "draw"));
        }
        return obj("drawNumber", last.no, "events", events, "startDate", last.start, "endDate", last.end,
                "previousDrawNumber", last.no - 1, "defaultPrice", String.valueOf(COLUMN_PRICE));
    }

    /** The closed program's prizes: winners and amount of each level (15, 14, 13 and 12 right). */
    synchronized Map<String, Object> prizeInfo() {
        return obj("data", last.prizes);
    }

    /** The member's pool coupons of a status (MIXED: won and running ones) placed between two instants. */
    synchronized List<Map<String, Object>> coupons(Accounts.Account a, String status, String from, String to) {
        double lo = from == null ? Double.NEGATIVE_INFINITY : Double.parseDouble(from);
        double hi = to == null ? Double.POSITIVE_INFINITY : Double.parseDouble(to);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : coupons.of(a, "SOCCER_POOL")) {
            long at = (Long) c.get("createdDate");
            Object s = c.get("status");
            boolean wanted = "MIXED".equals(status) ? !"LOST".equals(s) : s.equals(status);
            if (wanted && at >= lo && at <= hi) {
                out.add(obj("sgCouponId", String.valueOf(c.get("couponId")), "drawId", c.get("drawNumber"), "amount", c.get("price"),
                        "status", s, "winningAmount", Math.round((Double) c.getOrDefault("prizeAmount", 0.0)), "wagerDate", at,
                        "cancelDate", at + CouponLists.CANCEL_WINDOW));
            }
        }
        return out;
    }

    /** A pool coupon's detail: its program's matches (with results once drawn) and its columns' picks. */
    synchronized Map<String, Object> detail(Accounts.Account a, String id) {
        Map<String, Object> c = coupons.find(a, id);
        if (!"SOCCER_POOL".equals(c.get("kind"))) throw new Fail("coupon.not.found", "Kupon tapılmadı.");
        List<Object> columns = new ArrayList<>();
        for (Object column : (List<?>) c.get("columns")) {
            List<String> picks = new ArrayList<>();
            for (Object pick : (List<?>) column) picks.add(((String) pick).replace("-", ""));
            columns.add(obj("selections", picks));
        }
        long at = (Long) c.get("createdDate");
        return obj("i", String.valueOf(c.get("couponId")), "s", c.get("status"), "a", c.get("price"), "m", c.get("multiplier"),
                "d", at, "cd", at + CouponLists.CANCEL_WINDOW, "wa", c.getOrDefault("prizeAmount", 0.0), "b", columns,
                "e", programs.get((Integer) c.get("drawNumber")).events);
    }
}
