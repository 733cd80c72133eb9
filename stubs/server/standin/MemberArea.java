// Part of the server stand-in for the app's backend: the member's own area: the account activity
// log that every balance change writes to, promo codes and their redemptions, the unread count of
// announcements, the cities, the address and e-mail activation links, all in memory. Links are not
// sent anywhere: they land in the outbox, where tests read them.
package standin;

import static standin.StandInServer.message;
import static standin.StandInServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer.Fail;

public final class MemberArea {
    /** Codes seeded at start and the bonus (AZN) each pays once per member. */
    public static final Map<String, Integer> PROMO_CODES = Map.of("XOSGELDIN10", 10, "BONUS5", 5);
    /** Failed redemptions of one member after which a reCAPTCHA token must come with the next try. */
    public static final int FAILS_BEFORE_CAPTCHA = 3;
    static final String MONEY = "AZN", BONUS = "Azn Bonus";
    private static final List<Map<String, Object>> CITIES = List.of(city(1, "Bakı"), city(2, "Gəncə"),
            city(3, "Sumqayıt"), city(4, "Lənkəran"), city(5, "Şəki"), city(6, "Naxçıvan"));

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Content content;
    private final Map<Integer, List<Map<String, Object>>> activities = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> redeemed = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> promoFails = new ConcurrentHashMap<>();
    private final Set<String> spentCaptchas = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Set<String>> readAnnouncements = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, Object>> addresses = new ConcurrentHashMap<>();
    /** Member id to the last e-mail activation link sent to them. */
    public final Map<Integer, String> outbox = new ConcurrentHashMap<>();

    MemberArea(Accounts accounts, Content content) {
        this.content = content;
        // The seeded member's balance came from a deposit and a promo code, so the log shows both.
        Accounts.Account demo = accounts.find(Accounts.DEMO_USER);
        record(demo, "DEPOSIT_MONEY", "Balansın artırılması", demo.balance, MONEY, demo.registeredAt);
        record(demo, "DEPOSIT_PROMO_CODE_BONUS", "Promokod bonusu", demo.bonus, BONUS, demo.registeredAt + 1);
    }

    private static Map<String, Object> city(int id, String name) {
        return obj("id", id, "name", name);
    }

    static List<Map<String, Object>> cities() {
        return CITIES;
    }

    /** Writes one balance change to the member's log, with the balance it left behind. */
    void record(Accounts.Account a, String action, String title, double amount, String currency, long at) {
        double after = BONUS.equals(currency) ? a.bonus : a.balance;
        activities.computeIfAbsent(a.id, id -> new CopyOnWriteArrayList<>()).add(obj("amount", amount,
                "balance", after, "createdDate", at, "currency", currency, "action", action, "type", title,
                "tax", null, "category", null, "waitingForApproval", false, "domain", "MISLI"));
    }

    /** The member's balance changes between two instants (either may be missing), newest first. */
    List<Map<String, Object>> history(Accounts.Account a, String from, String to) {
        long lo = from == null ? Long.MIN_VALUE : Long.parseLong(from), hi = to == null ? Long.MAX_VALUE : Long.parseLong(to);
        if (lo > hi) throw new Fail("request.invalid", "Tarix aralığı yanlışdır.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : activities.getOrDefault(a.id, List.of())) {
            long at = (Long) e.get("createdDate");
            if (at >= lo && at <= hi) out.add(e);
        }
        out.sort(Comparator.comparingLong((Map<String, Object> e) -> (Long) e.get("createdDate")).reversed());
        return out;
    }

    /**
     * A known code pays its bonus once per member. After {@link #FAILS_BEFORE_CAPTCHA} refused codes
     * the next try needs a reCAPTCHA token, each token good once.
     */
    Map<String, Object> redeem(Accounts.Account a, String code, String captcha) {
        if (promoFails.getOrDefault(a.id, 0) >= FAILS_BEFORE_CAPTCHA) {
            if (captcha == null || captcha.isBlank())
                throw new Fail("misli.102036", "Təhlükəsizlik yoxlamasını keçin.");
            if (!spentCaptchas.add(captcha))
                throw new Fail("misli.102037", "Təhlükəsizlik yoxlaması etibarsızdır, yenidən cəhd edin.");
        }
        String key = code.trim().toUpperCase();
        Integer amount = PROMO_CODES.get(key);
        Set<String> used = redeemed.computeIfAbsent(a.id, id -> ConcurrentHashMap.newKeySet());
        if (amount == null) {
            promoFails.merge(a.id, 1, Integer::sum);
            throw new Fail("misli.190005", "Promokod tapılmadı.");
        }
        if (!used.add(key)) {
            promoFails.merge(a.id, 1, Integer::sum);
            throw new Fail("misli.190006", "Bu promokoddan artıq istifadə etmisiniz.");
        }
        promoFails.remove(a.id);
        synchronized (a) {
            a.bonus += amount;
            record(a, "DEPOSIT_PROMO_CODE_BONUS", "Promokod bonusu", amount, BONUS, System.currentTimeMillis());
        }
        return obj("amount", amount, "message", amount + " AZN bonus hesabınıza əlavə olundu.");
    }

    /** Announcements the member can see and has not opened yet. */
    Map<String, Object> unreadCount(Accounts.Account a, String channel) {
        Set<String> read = readAnnouncements.getOrDefault(a.id, Set.of());
        int count = 0;
        for (Object p : content.popups(channel, true))
            if (!read.contains(String.valueOf(((Map<?, ?>) p).get("id")))) count++;
        return obj("count", count);
    }

    void opened(Accounts.Account a, String announcementId) {
        readAnnouncements.computeIfAbsent(a.id, id -> ConcurrentHashMap.newKeySet()).add(announcementId);
    }

    /** Adds the city and address the member saved to their details. */
    Map<String, Object> withAddress(Accounts.Account a, Map<String, Object> details) {
        Map<String, Object> saved = addresses.getOrDefault(a.id, Map.of());
        Object cityId = saved.get("cityId");
        if (cityId != null) details.put("city", CITIES.stream().filter(c -> c.get("id").equals(cityId)).findFirst().orElse(null));
        details.put("address", saved.get("address"));
        return details;
    }

    /** The user information form: city, address and the marketing permission beside the profile fields. */
    void saveAddress(Accounts.Account a, JsonObject req) {
        JsonElement city = req.get("cityId");
        Integer cityId = city == null || city.isJsonNull() ? null : city.getAsInt();
        if (cityId != null && CITIES.stream().noneMatch(c -> c.get("id").equals(cityId)))
            throw new Fail("profile.city", "Şəhər tapılmadı.");
        String address = req.has("address") && !req.get("address").isJsonNull() ? req.get("address").getAsString().trim() : null;
        if (address != null && !address.isEmpty() && (address.length() < 10 || address.length() > 100))
            throw new Fail("profile.address", "Ünvan 10-100 simvol olmalıdır.");
        Map<String, Object> saved = addresses.computeIfAbsent(a.id, id -> new ConcurrentHashMap<>());
        if (cityId != null) saved.put("cityId", cityId);
        if (address != null && !address.isEmpty()) saved.put("address", address);
        if (req.has("marketingAllowed") && !req.get("marketingAllowed").isJsonNull())
            a.preferences.put("marketingAllowed", req.get("marketingAllowed").getAsBoolean());
    }

    /** Sends (here: keeps) a link that would verify the member's e-mail address. */
    Map<String, Object> sendEmailActivation(Accounts.Account a) {
        if (a.email == null || a.email.isBlank())
            throw new Fail("activation.email", "Hesabınızda e-poçt ünvanı yoxdur.");
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder link = new StringBuilder();
        for (byte x : b) link.append(String.format("%02x", x));
        outbox.put(a.id, link.toString());
        return message("Təsdiq linki " + a.email + " ünvanına göndərildi.");
    }
}
