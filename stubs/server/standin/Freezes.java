// Part of the server stand-in for the app's backend: freezing an account (self-exclusion) for a chosen
// period, confirmed with the phone code the member asked for; a frozen member cannot log in until the
// period ends. In memory.
package standin;

import static standin.StandInServer.message;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

import standin.StandInServer.Fail;

public final class Freezes {
    private static final long DAY = 24 * 60 * 60_000L;
    /** The app's period names and their length in days; UNLIMITED has none. */
    private static final Map<String, Integer> DAYS = Map.of("THREE_DAYS", 3, "FOUR_DAYS", 4, "FIVE_DAYS", 5,
            "SIX_DAYS", 6, "ONE_WEEK", 7, "TWO_WEEK", 14, "THREE_WEEK", 21, "FOUR_WEEK", 28);
    private static final Set<String> REASONS = Set.of("TEMPORARY_LEAVE", "NO_LONGER_INTERESTED", "USER_STOLEN",
            "USER_CREATED_WITHOUT_KNOWLEDGE", "UNWANTED_NOTIFICATIONS", "OTHER");

    private final Accounts accounts;
    private final Registration registration;

    Freezes(Accounts accounts, Registration registration) {
        this.accounts = accounts;
        this.registration = registration;
    }

    /**
     * Checks the period, the reason and the code sent to the member's number, then freezes the
     * account and ends its sessions.
     */
    Map<String, Object> freeze(Accounts.Account a, String authorization, JsonObject req) {
        String period = text(req, "daysOfFreeze"), reason = text(req, "reasonType");
        if (period == null || !period.equals("UNLIMITED") && !DAYS.containsKey(period))
            throw new Fail("freeze.period", "Dondurma müddətini seçin.");
        if (reason == null || !REASONS.contains(reason))
            throw new Fail("freeze.reason", "Səbəbi seçin.");
        String custom = text(req, "customReason");
        if (reason.equals("OTHER") && (custom == null || custom.isBlank()))
            throw new Fail("freeze.reason", "Səbəbi yazın.");
        registration.activate(a, a.mobileNumber, text(req, "activationCode"));
        a.frozenUntil = period.equals("UNLIMITED") ? Long.MAX_VALUE
                : System.currentTimeMillis() + DAYS.get(period) * DAY;
        accounts.logout(authorization);
        return message("Hesabınız donduruldu.");
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }
}
