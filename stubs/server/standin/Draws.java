// Part of the server stand-in for the app's backend: the draw games (Keno Ekspres, Super Keno, 4+4,
// Mega 5/36 and 5/5). Holds each game's rules and draws, takes tickets against the rules and the
// member's balance, runs a draw with numbers picked at random, settles its tickets from the
// numbers played and the game's pay table, and pays winnings into the balance.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Fail;

public final class Draws {
    /**
     * One game: its slug, name, the link the hub opens, its jackpot, the numbers 1..pool, how many
     * a panel picks, how many a draw draws, and its pay table: pays[picks][hits] times the stake.
     */
    record Game(String slug, String name, String link, String jackpot, int pool, int minPicks, int maxPicks,
                int drawn, int[][] pays) { }

    /** Keno pays by numbers picked (1 to 10) and hit among the 20 drawn of 80. */
    private static final int[][] KENO_PAYS = {
            {}, {0, 2}, {0, 0, 10}, {0, 0, 2, 25}, {0, 0, 1, 5, 70}, {0, 0, 0, 2, 15, 300},
            {0, 0, 0, 1, 5, 50, 1500}, {0, 0, 0, 0, 2, 15, 100, 5000}, {0, 0, 0, 0, 1, 8, 50, 500, 15000},
            {0, 0, 0, 0, 0, 4, 20, 150, 2000, 30000}, {0, 0, 0, 0, 0, 2, 10, 50, 500, 5000, 50000}};
    /** 4+4 pays each covered 4+4 combination by its hits in both fields together (0 to 8). */
    private static final int[][] FOUR_PAYS = {{}, {}, {}, {}, {0, 0, 0, 0, 0, 1, 5, 50, 5000}};
    /** A 4+4 combination's price; a k+k panel covers C(k,4) squared of them. */
    private static final double FOUR_STAKE = 2;
    private static final int[][] FIVE_PAYS = {{}, {}, {}, {}, {}, {0, 0, 1, 10, 500, 25000}};

    static final List<Game> GAMES = List.of(
            new Game("EXPRESS_KENO", "Keno Ekspres", "/keno/ekspres-keno", "50 000 AZN", 80, 1, 10, 20, KENO_PAYS),
            new Game("SUPER_KENO", "Super Keno", "/ixnozo/super-keno", "100 000 AZN", 70, 10, 10, 20, KENO_PAYS),
            new Game("FOUR_PLUS_FOUR", "4+4", "/ixnozo/4-4", "20 000 AZN", 20, 4, 6, 4, FOUR_PAYS),
            new Game("MEGA_FIVE_THIRTY_SIX", "Mega 5/36", "/ixnozo/meqa5-36", "250 000 AZN", 36, 5, 13, 5, FIVE_PAYS),
            new Game("MEGA_FIVE", "Mega 5/5", "/ixnozo/besde-bes", "10 000 AZN", 36, 5, 5, 5, FIVE_PAYS));

    /** Seconds between draws of a game's program. */
    static final int DRAW_EVERY_SECONDS = 300;

    /** Longest ticket: four panels. */
    static final int MAX_PANELS = 4;

    private final Coupons coupons;
    private final SecureRandom random = new SecureRandom();
    /** Each game's next draw number and its open tickets; the draws run so far, newest first. */
    private final Map<String, Integer> nextDraw = new ConcurrentHashMap<>();
    private final Map<String, List<Object[]>> open = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> results = new ConcurrentHashMap<>();
    /** Every ticket by its code, with its member. */
    private final Map<String, Object[]> byCode = new ConcurrentHashMap<>();

    Draws(Coupons coupons) {
        this.coupons = coupons;
        for (Game g : GAMES) nextDraw.put(g.slug, 1001);
    }

    static Game game(String slug) {
        for (Game g : GAMES) if (g.slug.equals(slug)) return g;
        throw new Fail("game.not.found", "Oyun tapılmadı.");
    }

    static long secondsToDraw() {
        return DRAW_EVERY_SECONDS - (System.currentTimeMillis() / 1000) % DRAW_EVERY_SECONDS;
    }

    /**
     * The hub's banner slots: the games with their next draw and jackpot (its games and its slider);
     * the Keno home's: Keno Ekspres with its jackpot (its slider), the keno games with their play and results links (its
     * category column), Keno Ekspres's ticket check with its results and rules links (its winner-check
     * card); the other slots are empty.
     */
    List<Object> hubBanners(String type, String base) {
        List<Object> out = new ArrayList<>();
        if (type.equals("MOBILE_KENO_EKSPRES_SLIDER") || type.equals("MOBILE_KENO_CATEGORY_RIGHT")) {
            for (Game g : GAMES) {
                if (!g.slug.contains("KENO") || type.endsWith("SLIDER") && !g.slug.equals("EXPRESS_KENO")) continue;
                out.add(obj("l", g.link, "u", base + "img/" + g.slug.toLowerCase() + ".png", "d", obj("gn", g.name,
                        "mwp", g.jackpot, "bn", "Oyna", "bl", g.link, "bn1", g.name, "bl1", g.link,
                        "bn2", "Nəticələr", "bl2", g.link + "/neticeler")));
            }
        }
        if (type.equals("MOBILE_KENO_EKSPRES_WINNER_CHECK")) {
            Game g = game("EXPRESS_KENO");
            out.add(obj("l", "/keno/biletini-yoxla", "u", base + "img/winner-check.png", "d", obj("ht", "Biletinizi yoxlayın",
                    "bn1", "Biletini yoxla", "bl1", "/keno/biletini-yoxla", "bn2", "Nəticələr", "bl2", g.link + "/neticeler",
                    "lt", "Oyun qaydaları", "tl", g.link + "/oyun-qaydalari")));
        }
        if (!type.equals("ANDROID_IXNOZO_GAMES") && !type.equals("ANDROID_IXNOZO_SLIDER")) return out;
        long ds = secondsToDraw();
        for (Game g : GAMES) {
            Map<String, Object> d = obj("s", g.slug, "gn", g.name, "mwt", "BÖYÜK UDUŞ", "mwp", g.jackpot,
                    "btn", "Oyna", "bn", "Oyna", "bl", g.link, "btnlnk", g.link, "cc", "#1565C0");
            out.add(obj("l", g.link, "u", base + "img/" + g.slug.toLowerCase() + ".png", "t", g.name, "d", d,
                    "lp", obj("dd", System.currentTimeMillis() + ds * 1000, "ds", ds, "ewf", g.jackpot), "pc", g.name));
        }
        return out;
    }

    /**
     * A ticket of a game for its next draw: each panel's numbers are checked against the game's
     * rules, the price (multiplier, doubled by the bonus multiplier, for each panel and each draw
     * played) is taken from the balance, and the ticket is kept with its code.
     */
    public Map<String, Object> play(Accounts.Account a, String slug, JsonObject req) {
        Game g = game(slug);
        boolean twoFields = slug.equals("FOUR_PLUS_FOUR");
        List<List<Integer>> panels = new ArrayList<>();
        List<List<Integer>> seconds = new ArrayList<>();
        if (req.has("panels") && req.get("panels").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("panels")) {
                if (!p.isJsonObject() || !p.getAsJsonObject().has("selections")) continue;
                panels.add(numbers(p.getAsJsonObject(), "selections"));
                seconds.add(numbers(p.getAsJsonObject(), "secondSelections"));
            }
        }
        if (panels.isEmpty()) throw new Fail("ticket.panels.empty", "Bilet boşdur: rəqəm seçin.");
        if (panels.size() > MAX_PANELS) throw new Fail("ticket.panels.many", "Biletdə ən çox " + MAX_PANELS + " variant ola bilər.");
        for (int i = 0; i < panels.size(); i++) {
            List<Integer> nums = panels.get(i);
            if (!fits(g, nums) || twoFields && (seconds.get(i).size() != nums.size() || !fits(g, seconds.get(i)))
                    || (twoFields || system(g)) && nums.size() > g.minPicks && panels.size() > 1) {
                throw new Fail("ticket.numbers.invalid", g.name + ": hər variantda " + g.minPicks
                        + (g.maxPicks > g.minPicks ? "-" + g.maxPicks : "") + " fərqli rəqəm (1-" + g.pool + ") seçin.");
            }
        }
        int multiplier = intOf(req, "multiplier", 1);
        int draws = intOf(req, "numberOfSequentialGames", 1);
        if (multiplier < 1 || multiplier > 10 || draws < 1 || draws > 10) throw new Fail("ticket.multiplier.invalid", "Çarpan düzgün deyil.");
        boolean doubled = req.has("bonusMultiplier") && !req.get("bonusMultiplier").isJsonNull() && req.get("bonusMultiplier").getAsBoolean();
        double stake = twoFields ? FOUR_STAKE : multiplier * (doubled ? 2 : 1);
        double price = stake * draws * panels.size() * lines(g, panels.get(0).size());
        Coupons.charge(a, price);
        int draw = nextDraw.get(slug);
        Map<String, Object> t = coupons.add(a, slug.contains("KENO") ? "KENO" : slug, obj(
                "game", slug, "barcode", UUID.randomUUID().toString(), "drawNo", draw, "draws", draws,
                "panels", panels, "secondPanels", seconds, "stake", stake, "price", price, "status", "CREATED",
                "prizeAmount", 0.0, "hits", new ArrayList<Integer>(), "wonDraws", new ArrayList<Object>()));
        byCode.put((String) t.get("barcode"), new Object[] {a, t});
        open.computeIfAbsent(slug, k -> new CopyOnWriteArrayList<>()).add(new Object[] {a, t});
        return t;
    }

    /**
     * A game's program (under the game's key: expressKenoProgram, superKenoProgram, rendaTecProgram,
     * megaFiveThirtySixProgram): its next draw,
     * the seconds left to it, and the numbers drawn most (hot) and least (cold) in its draws so far.
     */
    public Map<String, Object> config(String slug) {
        Game g = game(slug);
        long ds = secondsToDraw();
        int[] seen = new int[g.pool + 1];
        for (Map<String, Object> d : results(slug)) {
            @SuppressWarnings("unchecked") List<Integer> nums = (List<Integer>) d.get("winningNumbers");
            for (int n : nums) seen[n]++;
        }
        List<Integer> byCount = new ArrayList<>();
        for (int n = 1; n <= g.pool; n++) byCount.add(n);
        byCount.sort((x, y) -> seen[y] - seen[x]);
        boolean drawn = !results(slug).isEmpty();
        int draw = nextDraw.get(slug);
        long when = System.currentTimeMillis() + ds * 1000;
        return obj(slug.equals("SUPER_KENO") ? "superKenoProgram" : slug.equals("FOUR_PLUS_FOUR") ? "rendaTecProgram"
                        : system(game(slug)) ? "megaFiveThirtySixProgram" : "expressKenoProgram", obj("drawId", draw, "externalDrawNo", draw, "drawDate", when,
                        "sellEndDate", when, "drawSeconds", ds),
                "latestDrawStatistics", obj("hotNumbers", drawn ? byCount.subList(0, g.maxPicks) : List.of(),
                        "coldNumbers", drawn ? byCount.subList(g.pool - g.maxPicks, g.pool) : List.of()));
    }

    /** A variant wager: the ticket played as {@link #play} takes it, answered with its id (and a code when asked). */
    public Map<String, Object> wager(Accounts.Account a, String slug, JsonObject req) {
        Map<String, Object> t = play(a, slug, req);
        boolean code = req.has("generateCode") && !req.get("generateCode").isJsonNull() && req.get("generateCode").getAsBoolean();
        return obj("misliTicketId", String.valueOf(t.get("couponId")), "successCount", 1, "errorCount", 0,
                "pendingCount", 0, "wagerCode", code ? t.get("barcode") : null);
    }

    private static List<Integer> numbers(JsonObject panel, String key) {
        List<Integer> nums = new ArrayList<>();
        if (panel.has(key) && panel.get(key).isJsonArray()) for (JsonElement n : panel.getAsJsonArray(key)) nums.add(n.getAsInt());
        return nums;
    }

    /** A panel's numbers as the game takes them: its count of distinct numbers of its pool. */
    private static boolean fits(Game g, List<Integer> nums) {
        return nums.size() >= g.minPicks && nums.size() <= g.maxPicks && new TreeSet<>(nums).size() == nums.size()
                && nums.stream().allMatch(n -> n >= 1 && n <= g.pool);
    }

    /**
     * The lines a panel of k numbers plays: a 4+4 panel every 4+4 combination of its two fields, a
     * Mega 5/36 panel of more than five numbers every five of them; a keno panel is one line.
     */
    private static double lines(Game g, int k) {
        if (g.slug.equals("FOUR_PLUS_FOUR")) return Math.pow(choose(k, 4), 2);
        return system(g) ? choose(k, g.minPicks) : 1;
    }

    private static boolean system(Game g) {
        return g.slug.equals("MEGA_FIVE_THIRTY_SIX");
    }

    private static long choose(int n, int k) {
        if (k < 0 || k > n) return 0;
        long c = 1;
        for (int i = 0; i < k; i++) c = c * (n - i) / (i + 1);
        return c;
    }

    private static int intOf(JsonObject o, String key, int dflt) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : dflt;
    }

    /**
     * Runs a game's next draw: draws its numbers at random, settles every ticket of that draw from
     * the numbers played and the pay table, pays the winnings into the members' balances, and
     * returns the draw.
     */
    public synchronized Map<String, Object> runDraw(String slug) {
        Game g = game(slug);
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= g.pool; i++) all.add(i);
        Collections.shuffle(all, random);
        List<Integer> numbers = new ArrayList<>(new TreeSet<>(all.subList(0, g.drawn)));
        Collections.shuffle(all, random);
        List<Integer> second = new ArrayList<>(new TreeSet<>(all.subList(0, g.drawn)));
        int drawNo = nextDraw.get(slug);
        nextDraw.put(slug, drawNo + 1);
        long when = System.currentTimeMillis();
        Map<String, Object> draw = obj("drawId", drawNo, "externalDrawNo", drawNo, "winningNumbers", numbers,
                "drawDate", when, "gameType", slug, "winningBonusMultiplier", 1);
        if (slug.equals("FOUR_PLUS_FOUR")) draw.put("secondWinningNumbers", second);
        results.computeIfAbsent(slug, k -> new CopyOnWriteArrayList<>()).add(0, draw);
        List<Object[]> tickets = open.getOrDefault(slug, List.of());
        Map<Integer, double[]> levels = new java.util.TreeMap<>(Collections.reverseOrder());
        for (int[] row : g.pays) for (int hit = 0; hit < row.length; hit++) if (row[hit] > 0) levels.putIfAbsent(hit, new double[2]);
        for (Object[] at : tickets) {
            Accounts.Account a = (Accounts.Account) at[0];
            @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) at[1];
            if ((int) t.get("drawNo") + (int) t.get("draws") <= drawNo) continue;
            settle(g, a, t, numbers, second, drawNo, when, levels);
            if ((int) t.get("drawNo") + (int) t.get("draws") - 1 == drawNo) {
                tickets.remove(at);
                if ("CREATED".equals(t.get("status"))) t.put("status", "LOST");
            }
        }
        List<Object> dividends = new ArrayList<>();
        // Keno levels are named by their hits, the Mega games' by their rank (1 the top prize).
        levels.forEach((hit, w) -> dividends.add(obj("level", system(g) ? dividends.size() + 1 : hit, "winners", (int) w[0], "amount", w[1])));
        draw.put("dividends", dividends);
        return draw;
    }

    @SuppressWarnings("unchecked")
    private static void settle(Game g, Accounts.Account a, Map<String, Object> t, List<Integer> numbers, List<Integer> second,
                               int drawNo, long when, Map<Integer, double[]> levels) {
        double won = 0;
        List<Integer> hits = (List<Integer>) t.get("hits");
        List<List<Integer>> panels = (List<List<Integer>>) t.get("panels");
        for (int p = 0; p < panels.size(); p++) {
            List<Integer> panel = panels.get(p);
            int h = (int) panel.stream().filter(numbers::contains).count();
            if (g.slug.equals("FOUR_PLUS_FOUR")) {
                // Each 4+4 combination the panel covers pays by its hits in both fields.
                List<Integer> other = ((List<List<Integer>>) t.get("secondPanels")).get(p);
                int h2 = (int) other.stream().filter(second::contains).count();
                int k = panel.size();
                hits.add(h + h2);
                for (int i = 0; i <= 4; i++) {
                    for (int j = 0; j <= 4; j++) {
                        won += pay(levels, i + j, choose(h, i) * choose(k - h, 4 - i) * choose(h2, j) * choose(k - h2, 4 - j),
                                g.pays[4][i + j] * (double) t.get("stake"));
                    }
                }
                continue;
            }
            hits.add(h);
            if (system(g)) {
                // Each five of the panel's numbers pays by its hits.
                for (int i = 0; i <= 5; i++) won += pay(levels, i, choose(h, i) * choose(panel.size() - h, 5 - i), g.pays[5][i] * (double) t.get("stake"));
                continue;
            }
            int[] row = panel.size() < g.pays.length ? g.pays[panel.size()] : new int[0];
            won += pay(levels, h, 1, (h < row.length ? row[h] : 0) * (double) t.get("stake"));
        }
        if (won > 0) {
            synchronized (Coupons.class) { a.balance += won; }
            t.put("status", "WON");
            t.put("prizeAmount", (double) t.get("prizeAmount") + won);
            ((List<Object>) t.get("wonDraws")).add(obj("drawNo", drawNo, "gameNo", drawNo,
                    "wonNumberCount", Collections.max(hits), "drawDate", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(when))));
        }
    }

    /** Counts the winners of a level (panels or covered combinations) and what they win; returns that sum. */
    private static double pay(Map<Integer, double[]> levels, int hit, double winners, double prize) {
        double[] w = levels.get(hit);
        if (w == null || prize <= 0 || winners <= 0) return winners * prize;
        w[0] += winners;
        w[1] += winners * prize;
        return winners * prize;
    }

    /** A ticket's state by its code: not drawn yet, lost, won with its prize and the draws it won, or UNKNOWN for a code of no ticket. */
    public Map<String, Object> check(String code) {
        Object[] at = byCode.get(code == null ? "" : code.trim());
        if (at == null) return obj("status", "UNKNOWN");
        @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) at[1];
        // The winner check names a ticket whose draws are still to run NOT_DETERMINED and a won one WIN (the ticket lists: CREATED, WON).
        Object status = t.get("status");
        Map<String, Object> out = obj("status", "CREATED".equals(status) ? "NOT_DETERMINED" : "WON".equals(status) ? "WIN" : status);
        if ("WON".equals(status)) {
            out.put("prizeAmount", t.get("prizeAmount"));
            out.put("tax", 0.0);
            out.put("wonDrawInfoList", t.get("wonDraws"));
        }
        return out;
    }

    /** A game's rules page (its link, as the hub names it): the numbers it plays, its draws and its pay table. */
    public Portal.Page rulesPage(String link) {
        Game g = null;
        for (Game x : GAMES) if (x.link.equals("/" + link)) g = x;
        if (g == null) throw new Fail(404, "404", "Tapılmadı.");
        StringBuilder h = new StringBuilder("<html><body><h1>" + g.name + ": oyun qaydaları</h1><p>Hər variantda "
                + g.minPicks + (g.maxPicks > g.minPicks ? "-" + g.maxPicks : "") + " rəqəm (1-" + g.pool + ") seçin; tirajda "
                + g.drawn + " rəqəm çəkilir. Tiraj hər " + DRAW_EVERY_SECONDS / 60 + " dəqiqədən bir.</p><table>");
        for (int k = 1; k < g.pays.length; k++) {
            for (int hit = 0; hit < g.pays[k].length; hit++) {
                if (g.pays[k][hit] > 0) h.append("<tr><td>").append(k).append("/").append(hit).append("</td><td>x")
                        .append(g.pays[k][hit]).append("</td></tr>");
            }
        }
        return new Portal.Page("text/html; charset=utf-8",
                h.append("</table></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The live draw page of a game (the stream host's page): the draw running now and the numbers of the last one. */
    public Portal.Page livePage(String slug) {
        Game g = game(slug);
        List<Map<String, Object>> done = results(slug);
        String last = done.isEmpty() ? "-" : String.valueOf(done.get(0).get("winningNumbers"));
        String h = "<html><body><h1>" + g.name + ": canlı tiraj</h1><p>Tiraj " + nextDraw.get(slug) + ", "
                + secondsToDraw() + " saniyə sonra.</p><p>Son tiraj: " + last + "</p></body></html>";
        return new Portal.Page("text/html; charset=utf-8", h.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** One of a game's draws by its number (draw id and external number are one here). */
    public Map<String, Object> draw(String slug, String no) {
        for (Map<String, Object> d : results(slug)) if (String.valueOf(d.get("drawId")).equals(no)) return d;
        throw new Fail("draw.not.found", "Tiraj tapılmadı.");
    }

    /** A game's draws so far, newest first. */
    public List<Map<String, Object>> results(String slug) {
        game(slug);
        return results.getOrDefault(slug, List.of());
    }
}
