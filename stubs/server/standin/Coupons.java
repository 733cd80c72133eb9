// Part of the server stand-in for the app's backend: the coupons and tickets members place (sportsbook
// coupons, draw-game and game tickets), each kept with its kind and state, for the coupon lists and details.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Fail;

public final class Coupons {
    private final Map<Integer, List<Map<String, Object>>> byMember = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(100_000);

    /** Takes the stake from the member's balance, or refuses it when the balance is short. */
    public static synchronized void charge(Accounts.Account a, double amount) {
        if (amount <= 0) throw new Fail("coupon.amount.invalid", "Məbləğ düzgün deyil.");
        if (amount > a.balance) throw new Fail("#coupon-service-insufficient-balance", "Balansınız kifayət etmir.");
        a.balance -= amount;
    }

    /** Keeps a coupon of a kind (say "SPORTS", "KENO") for the member; gives it its id, kind and creation time. */
    public Map<String, Object> add(Accounts.Account a, String kind, Map<String, Object> coupon) {
        coupon.put("couponId", nextId.incrementAndGet());
        coupon.put("kind", kind);
        coupon.putIfAbsent("createdDate", System.currentTimeMillis());
        byMember.computeIfAbsent(a.id, k -> new CopyOnWriteArrayList<>()).add(0, coupon);
        return coupon;
    }

    /** The member's coupons of one kind, newest first (all kinds when kind is null). */
    public List<Map<String, Object>> of(Accounts.Account a, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : byMember.getOrDefault(a.id, List.of())) {
            if (kind == null || kind.equals(c.get("kind"))) out.add(c);
        }
        return out;
    }

    /** Every member's coupons of one kind (the sportsbook counts the picks played in them). */
    public List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> list : byMember.values()) for (Map<String, Object> c : list) {
            if (kind.equals(c.get("kind"))) out.add(c);
        }
        return out;
    }

    /** Each member's coupons of one kind, one list a member (the explore screen looks for winners' picks). */
    public List<List<Map<String, Object>>> perMember(String kind) {
        List<List<Map<String, Object>>> out = new ArrayList<>();
        for (List<Map<String, Object>> list : byMember.values()) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : list) if (kind.equals(c.get("kind"))) mine.add(c);
            out.add(mine);
        }
        return out;
    }

    /** One of the member's coupons by its id. */
    public Map<String, Object> find(Accounts.Account a, String id) {
        for (Map<String, Object> c : byMember.getOrDefault(a.id, List.of())) {
            if (String.valueOf(c.get("couponId")).equals(id)) return c;
        }
        throw new Fail("coupon.not.found", "Kupon tapılmadı.");
    }

    /** A coupon of any member by its id (a shared coupon that others open). */
    public Map<String, Object> anyMember(String id) {
        for (List<Map<String, Object>> list : byMember.values()) for (Map<String, Object> c : list) {
            if (String.valueOf(c.get("couponId")).equals(id)) return c;
        }
        throw new Fail("coupon.not.found", "Kupon tapılmadı.");
    }
}
