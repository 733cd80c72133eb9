// Part of the server stand-in for the app's backend: the experts (authors). Two authors are seeded
// once, with their comments and coupons on the sportsbook's events; a comment or coupon carries the
// event's current odds, a coupon's total odd and possible winnings follow from them, and an author's
// open coupons are those whose events have not started. Finished coupons (won, lost) are seeded.
package standin;

import static standin.StandInServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;

final class Authors {
    /** A pick: an event, its market (by position) and outcome. */
    private record Pick(int event, int market, int outcome) { }

    private record Coupon(String id, String author, String status, long multiplier, long played, List<Pick> picks) { }

    private record Comment(int id, String author, String text, Pick pick) { }

    private record Author(String id, String name, String surname, String description) { }

    private final Sportsbook book;
    private final List<Author> authors = List.of(
            new Author("501", "Elvin", "Məmmədov", "Futbol eksperti"),
            new Author("502", "Aysel", "Quliyeva", "Basketbol və tennis eksperti"));
    private final List<Comment> comments = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();

    Authors(Sportsbook book) {
        this.book = book;
        comments.add(new Comment(1, "501", "Ev sahibləri son beş oyunda məğlub olmayıb.", new Pick(1001, 0, 1)));
        comments.add(new Comment(2, "501", "Hər iki komanda çox qol vurur.", new Pick(1002, 1, 2)));
        comments.add(new Comment(3, "502", "Ulduzlar evdə güclüdür.", new Pick(1004, 0, 1)));
        for (Comment c : comments) book.event(c.pick.event).commented = true;
        coupons.add(new Coupon("A-1", "501", "WAITING", 10, 14, List.of(new Pick(1001, 0, 1), new Pick(1002, 0, 3))));
        coupons.add(new Coupon("A-2", "502", "WAITING", 5, 3, List.of(new Pick(1004, 0, 1), new Pick(1005, 0, 2))));
        coupons.add(new Coupon("A-3", "501", "WON", 10, 20, List.of(new Pick(1001, 1, 2))));
        coupons.add(new Coupon("A-4", "501", "LOST", 10, 9, List.of(new Pick(1002, 0, 1))));
    }

    List<Object> list(String base) {
        List<Object> out = new ArrayList<>();
        int priority = 1;
        for (Author a : authors) out.add(obj("i", a.id, "ui", a.id, "n", a.name, "s", a.surname,
                "p", base + "img/author-" + a.id + ".png", "d", a.description, "pr", priority++));
        return out;
    }

    private Author author(String id) {
        return authors.stream().filter(a -> a.id.equals(id)).findFirst()
                .orElseThrow(() -> new Fail("author.not.found", "Ekspert tapılmadı."));
    }

    private Map<String, Object> bet(Pick p) {
        Sportsbook.Event e = book.event(p.event);
        Sportsbook.Market m = e.markets.get(p.market);
        return obj("eventId", e.id, "eventName", e.home + " - " + e.away, "marketId", m.id, "marketVersion", m.version,
                "marketName", m.def.name(), "marketType", m.def.type(), "marketSubType", m.def.sub(), "outcomeNo", p.outcome,
                "outcomeName", m.def.outcomes()[p.outcome - 1], "odd", m.odds[p.outcome - 1], "bettingPhase",
                e.phase == 1 ? "LIVE" : "PRE", "date", e.start, "mbc", 1, "sportType", e.sport);
    }

    List<Object> comments(String authorId) {
        author(authorId);
        List<Object> out = new ArrayList<>();
        for (Comment c : comments) if (c.author.equals(authorId)) out.add(comment(c));
        return out;
    }

    private Map<String, Object> comment(Comment c) {
        Map<String, Object> b = bet(c.pick);
        return obj("i", c.id, "ei", b.get("eventId"), "en", b.get("eventName"), "c", c.text, "mi", b.get("marketId"),
                "mn", b.get("marketName"), "mv", b.get("marketVersion"), "mt", b.get("marketType"), "mst", b.get("marketSubType"),
                "on", b.get("outcomeName"), "od", b.get("odd"), "o", c.pick.outcome, "st", b.get("sportType"), "mbc", 1,
                "co", Sportsbook.leagueName(book.event(c.pick.event).league), "sd", b.get("date"), "multiSpecialOddValue", "");
    }

    /** author-input/{betRadarId}: each comment on the event with that statistics id, with its author. */
    List<Object> input(String betRadarId, String base) {
        List<Object> out = new ArrayList<>();
        for (Comment c : comments) if (String.valueOf(book.event(c.pick.event).betRadarId).equals(betRadarId)) {
            Author a = author(c.author);
            out.add(obj("author", obj("i", a.id, "ui", a.id, "n", a.name, "s", a.surname, "d", a.description,
                    "p", base + "img/author-" + a.id + ".png"), "comment", comment(c)));
        }
        return out;
    }

    /** The author's coupons: open ones (WAITING) only while none of their events has started. */
    List<Object> coupons(String authorId, String status) {
        author(authorId);
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Coupon c : coupons) {
            if (!c.author.equals(authorId) || !c.status.equals(status) || out.size() == 10) continue;
            List<Object> bets = new ArrayList<>();
            double odd = 1;
            long start = Long.MAX_VALUE;
            for (Pick p : c.picks) {
                Map<String, Object> b = bet(p);
                odd *= ((Number) b.get("odd")).doubleValue();
                start = Math.min(start, (Long) b.get("date"));
                bets.add(b);
            }
            if (status.equals("WAITING") && start <= now) continue;
            odd = Math.round(odd * 100) / 100.0;
            out.add(obj("id", c.id, "totalPlayedCount", c.played, "couponStartDate", start, "multiplier", c.multiplier,
                    "amount", (double) c.multiplier, "totalOdd", odd, "possibleEarnings", Math.round(odd * c.multiplier * 100) / 100.0,
                    "status", c.status, "type", "SINGLE", "bets", bets));
        }
        return out;
    }
}
