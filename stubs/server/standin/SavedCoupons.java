// Part of the server stand-in for the app's backend: the member's saved (not played) sports coupons.
// The bet slip's save (coupon/iddaa/save) keeps the picks at their current odds under a name; my
// coupons lists them (GET coupon/iddaa/save), a saved coupon's detail shows them
// (GET coupon/iddaa/saved/{id}) and deletes it (DELETE coupon/iddaa/saved/{id}). Nothing is charged.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Fail;

public final class SavedCoupons {
    private final BetSlip slip;
    private final Map<Integer, List<Map<String, Object>>> byMember = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(500);

    SavedCoupons(BetSlip slip) {
        this.slip = slip;
    }

    /**
     * Keeps the slip's picks under the name given, with the saved coupon detail's keys: "i" id, "n" name,
     * "b" picks, "c" combination sizes, "d" date, "a" price of one coupon, "to" total odd, "m" multiplier,
     * "tc" multiCount, "cc" columns, "mpe" most one coupon can win.
     */
    Map<String, Object> save(Accounts.Account a, JsonObject req) {
        String name = req.has("couponName") && !req.get("couponName").isJsonNull() ? req.get("couponName").getAsString().trim() : "";
        if (name.isEmpty()) throw new Fail("coupon.name.invalid", "Kuponun adını yoxlayın");
        JsonArray bets = req.has("bets") && req.get("bets").isJsonArray() ? req.getAsJsonArray("bets") : new JsonArray();
        if (bets.isEmpty()) throw new Fail("coupon.empty", "Kuponunuza əlavə edilmiş mərc yoxdur.");
        List<Object> picks = new ArrayList<>();
        double odds = 1;
        for (JsonElement e : bets) {
            Map<String, Object> p = slip.pick(e.getAsJsonObject());
            odds *= (Float) p.get("od");
            p.put("r", "NOT_DETERMINED");
            picks.add(p);
        }
        JsonElement sizes = req.get("combinations");
        int columns = BetSlip.columns(bets.size(), sizes);
        int multiplier = Math.max(1, num(req, "multiplier")), multiCount = Math.max(1, num(req, "multiCount"));
        double totalOdd = Math.round(odds * 100) / 100.0;
        int price = multiplier * columns;
        byMember.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>()).add(0, obj("i", nextId.incrementAndGet(), "n", name,
                "b", picks, "c", BetSlip.combination(bets.size(), sizes), "d", System.currentTimeMillis(), "a", price, "to", totalOdd,
                "m", multiplier, "tc", multiCount, "cc", columns, "mpe", Math.round(price * totalOdd * 100) / 100.0, "e", 0));
        return StandInServer.message("Kuponunuz yaddaşda saxlanıldı.");
    }

    /** PLAYABLE while every pick's event is still to start. */
    @SuppressWarnings("unchecked")
    private static String state(Map<String, Object> c) {
        long now = System.currentTimeMillis();
        for (Object p : (List<Object>) c.get("b")) if (((Number) ((Map<String, Object>) p).get("d")).longValue() <= now) return "NOT_PLAYABLE";
        return "PLAYABLE";
    }

    /** The member's saved coupons made between two instants, newest first, as my coupons' rows. */
    List<Map<String, Object>> list(Accounts.Account a, String from, String to) {
        long lo = from == null ? Long.MIN_VALUE : Long.parseLong(from), hi = to == null ? Long.MAX_VALUE : Long.parseLong(to);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : byMember.getOrDefault(a.id, List.of())) {
            long d = (Long) c.get("d");
            if (d >= lo && d <= hi) out.add(obj("i", c.get("i"), "s", state(c), "n", c.get("n"), "a", c.get("a"), "d", d,
                    "to", c.get("to"), "pui", "S" + c.get("i")));
        }
        return out;
    }

    /** How many of the member's saved coupons can still be played (my coupons' saved tab count). */
    public int playable(Accounts.Account a) {
        int n = 0;
        for (Map<String, Object> c : byMember.getOrDefault(a.id, List.of())) if ("PLAYABLE".equals(state(c))) n++;
        return n;
    }

    private Map<String, Object> find(Accounts.Account a, String id) {
        for (Map<String, Object> c : byMember.getOrDefault(a.id, List.of())) if (String.valueOf(c.get("i")).equals(id)) return c;
        throw new Fail("coupon.not.found", "Kupon tapılmadı.");
    }

    Map<String, Object> detail(Accounts.Account a, String id) {
        Map<String, Object> c = new java.util.LinkedHashMap<>(find(a, id));
        c.put("s", state(c));
        return c;
    }

    Map<String, Object> delete(Accounts.Account a, String id) {
        byMember.get(a.id).remove(find(a, id));
        return StandInServer.message("Kupon silindi.");
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
