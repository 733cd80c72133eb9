// Part of the server stand-in for the app's backend: play by code. A slip sent to
// play-by-code/create-coupon is played as the bet slip plays it (BetSlip: picks checked against the open
// events, stake taken from the balance, coupon kept in the coupon store as "SPORTS") and given a short
// code; play-by-code/{code} gives the coupon made for that code.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer.Fail;

public final class PlayByCode {
    private final BetSlip slip;
    private final Coupons coupons;
    private final Map<String, Map<String, Object>> byCode = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(36 * 36 * 36);

    PlayByCode(BetSlip slip, Coupons coupons) {
        this.slip = slip;
        this.coupons = coupons;
    }

    /** Plays the slip for the member and gives the coupon made from it a short code. */
    public Map<String, Object> create(Accounts.Account a, JsonObject req) {
        Map<?, ?> played = (Map<?, ?>) slip.play(a, req).get("socialInfo");
        Map<String, Object> coupon = coupons.find(a, String.valueOf(played.get("couponId")));
        String code = Integer.toString(next.incrementAndGet(), 36).toUpperCase();
        coupon.put("shortCode", code);
        byCode.put(code, coupon);
        return obj("shortCode", code, "message", code);
    }

    /** The coupon made for a short code. */
    Map<String, Object> coupon(String code) {
        Map<String, Object> coupon = code == null ? null : byCode.get(code.toUpperCase());
        if (coupon == null) throw new Fail("play-by-code.not.found", "Bu kodla kupon tapılmadı.");
        return coupon;
    }
}
