// Part of the server stand-in for the app's backend: the campaign lists, seeded in memory; a campaign
// whose sign-up end date has passed moves from the running list to the past one.
package standin;

import static standin.StandInServer.obj;

import java.util.List;
import java.util.Map;

public final class Campaigns {
    private static final long DAY = 24 * 60 * 60_000L;
    private final List<Map<String, Object>> seeded;

    Campaigns() {
        long now = System.currentTimeMillis();
        seeded = List.of(
                campaign(1, 3, "Həftəsonu ekspres bonusu", "hefteson-ekspres-bonusu", now + 3 * DAY),
                campaign(2, 5, "İlk depozitə 100% bonus", "ilk-depozit-bonusu", now + 20 * DAY),
                campaign(3, 1, "Canlı mərclərə 10% geri ödəmə", "canli-geri-odeme", now + 7 * DAY),
                campaign(4, 2, "Çempionlar Liqası final turniri", "cl-final-turniri", now - 10 * DAY),
                campaign(5, 4, "Yay futbol festivalı", "yay-futbol-festivali", now - 40 * DAY));
    }

    private static Map<String, Object> campaign(long id, int priority, String title, String slug, long endsAt) {
        return obj("id", id, "priority", priority, "title", title, "img", null, "slug", slug,
                "accessionEndDate", endsAt);
    }

    /** The running (ACTIVE) or the past (PASSIVE) campaigns, each with the status of its list. */
    List<Map<String, Object>> list(boolean past) {
        long now = System.currentTimeMillis();
        return seeded.stream().filter(c -> ((Long) c.get("accessionEndDate") < now) == past).map(c -> {
            Map<String, Object> m = new java.util.LinkedHashMap<>(c);
            m.put("status", past ? "PASSIVE" : "ACTIVE");
            return m;
        }).toList();
    }

    /** How many campaigns are running now, as the text the menu's badge shows. */
    Map<String, Object> count() {
        return obj("count", String.valueOf(list(false).size()));
    }
}
