// Part of the server stand-in for the app's backend: templates and wager codes of the draw games.
// Each draw ticket a member plays (Draws.play, kept in Coupons) is kept as one of the member's
// templates under a nine-digit wager code; the member lists them by game, counts them, renames
// them, and any member checks a code to get the ticket it holds (its game, panels, multiplier, and
// whether the asking member owns it) to fill a new ticket.
package standin;

import static standin.StandInServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Fail;

public final class WagerCodes {
    /** Templates are valid for 30 days from the ticket. */
    static final long VALID_MILLIS = 30L * 24 * 3600 * 1000;

    private final Coupons coupons;
    private final Map<String, Object[]> byCode = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final AtomicInteger codes = new AtomicInteger(100_000_000);

    WagerCodes(Coupons coupons) {
        this.coupons = coupons;
    }

    /** The member's templates: every draw ticket played, each given its code the first time it is seen. */
    private synchronized List<Map<String, Object>> templates(Accounts.Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Draws.Game g : Draws.GAMES) {
            for (Map<String, Object> t : coupons.of(a, g.slug().contains("KENO") ? "KENO" : g.slug())) {
                if (!g.slug().equals(t.get("game"))) continue;
                if (!t.containsKey("wagerCode")) {
                    String code = String.valueOf(codes.incrementAndGet());
                    t.put("wagerCode", code);
                    t.put("wagerCodeId", ids.incrementAndGet());
                    t.put("wagerCodeName", code);
                    byCode.put(code, new Object[] {a, t});
                }
                out.add(t);
            }
        }
        return out;
    }

    /** How many templates the member holds of each game. */
    public List<Object> count(Accounts.Account a) {
        List<Map<String, Object>> all = templates(a);
        List<Object> out = new ArrayList<>();
        for (Draws.Game g : Draws.GAMES) {
            out.add(obj("gameType", g.slug(), "count", all.stream().filter(t -> g.slug().equals(t.get("game"))).count()));
        }
        return out;
    }

    /** The member's templates of one game. */
    public List<Object> list(Accounts.Account a, String gameType) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : templates(a)) {
            if (!t.get("game").equals(gameType)) continue;
            @SuppressWarnings("unchecked") List<List<Integer>> panels = (List<List<Integer>>) t.get("panels");
            out.add(obj("id", t.get("wagerCodeId"), "code", t.get("wagerCode"), "name", t.get("wagerCodeName"),
                    "validTo", createdAt(t) + VALID_MILLIS, "gameType", t.get("game"), "combinations", panels.size()));
        }
        return out;
    }

    /** Renames one of the member's templates. */
    public Map<String, Object> rename(Accounts.Account a, String id, String name) {
        if (name == null || name.isBlank()) throw new Fail("wager-code.name.empty", "Şablonun adını yazın.");
        for (Map<String, Object> t : templates(a)) {
            if (String.valueOf(t.get("wagerCodeId")).equals(id)) {
                t.put("wagerCodeName", name.trim());
                return obj("message", "Şablon yeniləndi.");
            }
        }
        throw new Fail("wager-code.not.found", "Şablon tapılmadı.");
    }

    /** The ticket a code holds, to fill a new ticket: its game, panels and multiplier, and whether the member owns it. */
    public Map<String, Object> check(Accounts.Account a, String code) {
        templates(a);
        Object[] at = byCode.get(code == null ? "" : code.trim());
        if (at == null) throw new Fail("wager-code.not.found", "Bu kodla şablon tapılmadı.");
        @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) at[1];
        @SuppressWarnings("unchecked") List<List<Integer>> panels = (List<List<Integer>>) t.get("panels");
        List<Object> out = new ArrayList<>();
        for (List<Integer> p : panels) out.add(obj("selections", p));
        return obj("gameType", t.get("game"), "panels", out, "multiplier", ((Number) t.get("stake")).intValue(),
                "wagerCode", Integer.parseInt(code.trim()), "owner", ((Accounts.Account) at[0]).id == a.id, "combination", panels.size());
    }

    private static long createdAt(Map<String, Object> t) {
        Object d = t.get("createdDate");
        return d instanceof Number n ? n.longValue() : System.currentTimeMillis();
    }
}
