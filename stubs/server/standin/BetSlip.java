// Part of the server stand-in for the app's backend: the sportsbook's bet slip. A played coupon
// (coupon/iddaa/play) is checked against the open events and their current odds; its stake
// (multiplier × columns × multiCount) is taken from the member's balance and the coupon kept in the
// coupon store (kind "SPORTS"), where the coupons part lists it. A coupon with a live pick is answered
// as pending and accepted at its live-bet check (coupon/iddaa/{group}/validate). A coupon played with
// shareOnSocial is shared to the member's arena feed once it is accepted.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;

final class BetSlip {
    private final Sportsbook book;
    private final Coupons coupons;
    private final MemberArea log;
    private final Social social;
    /** Live coupons waiting for their check, by group id; the members of those to be shared on acceptance. */
    private final Map<String, Map<String, Object>> pending = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Accounts.Account> sharing = new java.util.concurrent.ConcurrentHashMap<>();

    BetSlip(Sportsbook book, Coupons coupons, MemberArea log, Social social) {
        this.book = book;
        this.coupons = coupons;
        this.log = log;
        this.social = social;
    }

    Map<String, Object> play(Accounts.Account a, JsonObject req) {
        JsonArray bets = req.has("bets") && req.get("bets").isJsonArray() ? req.getAsJsonArray("bets") : new JsonArray();
        if (bets.isEmpty()) throw new Fail("coupon.empty", "Kuponunuza əlavə edilmiş mərc yoxdur.");
        List<Object> picks = new ArrayList<>();
        double totalOdd = 1;
        int phase = 0;
        for (JsonElement e : bets) {
            Map<String, Object> p = pick(e.getAsJsonObject());
            totalOdd *= (Float) p.get("od");
            phase = Math.max(phase, (Integer) p.get("bp"));
            picks.add(p);
        }
        int columns = columns(bets.size(), req.get("combinations"));
        int multiplier = Math.max(1, num(req, "multiplier")), multiCount = Math.max(1, num(req, "multiCount"));
        double stake = (double) multiplier * columns * multiCount;
        Coupons.charge(a, stake);
        long now = System.currentTimeMillis();
        log.record(a, "BET", "İdman kuponu", -stake, MemberArea.MONEY, now);
        // Kept under the keys of the app's coupon detail, as CouponLists lists them.
        double most = Math.round(stake * totalOdd * 100) / 100.0;
        Map<String, Object> coupon = coupons.add(a, "SPORTS", obj("a", stake, "to", Math.round(totalOdd * 100) / 100.0,
                "m", multiplier, "mpe", most, "e", 0, "s", "COMPLETED", "bp", phase, "isl", false, "b", picks, "createdDate", now,
                "c", combination(bets.size(), req.get("combinations")), "cc", columns));
        boolean share = req.has("shareOnSocial") && req.get("shareOnSocial").getAsBoolean();
        // A coupon with a live pick waits for the live-bet check: the app asks again by its group after the delay.
        if (phase == 1) {
            String group = "live-" + coupon.get("couponId");
            pending.put(group, coupon);
            if (share) sharing.put(group, a);
            return obj("successCount", 0, "pendingCount", 1, "errorCount", 0, "liveBetGroupId", group, "betDelay", 1);
        }
        if (share) social.share(a, coupon);
        return obj("successCount", 1, "pendingCount", 0, "errorCount", 0, "errors", List.of(), "info", List.of(),
                "socialInfo", obj("couponId", String.valueOf(coupon.get("couponId"))));
    }

    /** A pick of the slip checked against the open events, at its current odd, under the coupon detail's keys. */
    Map<String, Object> pick(JsonObject b) {
        Sportsbook.Event ev = book.event(b.get("eventId").getAsInt());
        int marketId = b.get("marketId").getAsInt(), no = b.get("outcomeNo").getAsInt();
        Sportsbook.Market m = ev == null ? null : ev.markets.stream().filter(x -> x.id == marketId).findFirst().orElse(null);
        if (m == null || no < 1 || no > m.odds.length) throw new Fail("coupon.event.closed", "Mərc artıq oynanıla bilməz.");
        return obj("ei", ev.id, "en", ev.home + " - " + ev.away, "mi", m.id, "mt", m.def.type(), "mst", m.def.sub(),
                "mn", m.def.name(), "mov", m.mov, "o", no, "on", m.def.outcomes()[no - 1], "od", m.odds[no - 1], "s", "WAITING", "st", ev.sport,
                "d", ev.start, "bp", ev.phase, "mc", 1);
    }

    /** The live-bet check of a pending group: its coupon is accepted. */
    Map<String, Object> validate(String group) {
        Map<String, Object> coupon = pending.remove(group);
        if (coupon == null) throw new Fail("coupon.group.unknown", "Kupon tapılmadı.");
        Accounts.Account owner = sharing.remove(group);
        if (owner != null) social.share(owner, coupon);
        return obj("liveBetGroupId", group, "successCount", 1, "pendingCount", 0, "errorCount", 0,
                "socialInfo", obj("couponId", String.valueOf(coupon.get("couponId"))));
    }

    /** The combination as the coupon names it: the sizes of a system, or the number of picks of a plain one. */
    static String combination(int n, JsonElement sizes) {
        List<String> out = new ArrayList<>();
        if (sizes != null && sizes.isJsonArray()) for (JsonElement k : sizes.getAsJsonArray()) out.add(k.getAsString());
        return out.isEmpty() ? String.valueOf(n) : String.join(",", out);
    }

    /** One column for a plain combination; for a system, the number of ways to choose each size picked from n. */
    static int columns(int n, JsonElement combinations) {
        if (combinations == null || !combinations.isJsonArray() || combinations.getAsJsonArray().isEmpty()) return 1;
        int sum = 0;
        for (JsonElement k : combinations.getAsJsonArray()) {
            long c = 1;
            for (int i = 0; i < k.getAsInt(); i++) c = c * (n - i) / (i + 1);
            sum += (int) c;
        }
        return sum;
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
