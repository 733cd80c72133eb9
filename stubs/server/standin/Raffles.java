// Part of the server stand-in for the app's backend: the raffle ("1001 sevinc"). A few draws are seeded
// once, each with a ticket price, a number of tickets for sale and a draw date. A member buys tickets of an
// active draw: their price is taken from the balance, they get numbers and are kept in the coupon store as
// "RAFFLE" (one coupon a purchase). When a draw's date has passed it is settled: its winning tickets are
// drawn among the tickets sold, and each ticket is then won (4) or lost (5); before that it is sold (1).
package standin;

import static standin.StandInServer.obj;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer.Fail;

public final class Raffles {
    /** Draw states as the app numbers them (DrawState): active, closed to sales, resulted. */
    static final int ACTIVE = 3, CLOSED = 4, RESULTED = 8;
    /** Ticket states as the app numbers them: sold, won, lost. */
    static final int SOLD = 1, WON = 4, LOST = 5;
    private static final long DAY = 86_400_000L;

    private final Coupons coupons;
    private final MemberArea log;
    private final Map<Integer, Draw> draws = new LinkedHashMap<>();

    static final class Draw {
        final int id;
        final String name;
        final double price;
        final int tickets;
        final int prizes;
        long drawDate;
        int sold;
        final List<String> winners = new ArrayList<>();

        Draw(int id, String name, double price, int tickets, int prizes, long drawDate) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.tickets = tickets;
            this.prizes = prizes;
            this.drawDate = drawDate;
        }
    }

    Raffles(Coupons coupons, MemberArea log) {
        this.coupons = coupons;
        this.log = log;
        long now = System.currentTimeMillis();
        add(new Draw(301, "1001 Sevinc: Avtomobil", 5, 1000, 3, now + 10 * DAY));
        add(new Draw(302, "1001 Sevinc: Telefon", 2, 500, 5, now + 3 * DAY));
        add(new Draw(300, "1001 Sevinc: Səyahət", 3, 200, 2, now - DAY));
    }

    private void add(Draw d) { draws.put(d.id, d); }

    /** A draw whose date has passed gets its winning tickets, drawn among those sold, once. */
    private synchronized void settle(Draw d) {
        if (d.drawDate > System.currentTimeMillis() || !d.winners.isEmpty()) return;
        List<String> sold = new ArrayList<>();
        for (Map<String, Object> c : coupons.all("RAFFLE")) {
            if (((Number) c.get("drawId")).intValue() == d.id) for (Object t : (List<?>) c.get("tickets")) sold.add((String) t);
        }
        if (sold.isEmpty()) sold.add(ticketNo(d, 1));
        Collections.shuffle(sold, new Random(d.id));
        d.winners.addAll(sold.subList(0, Math.min(d.prizes, sold.size())));
    }

    private int state(Draw d) {
        settle(d);
        if (!d.winners.isEmpty()) return RESULTED;
        return d.sold >= d.tickets ? CLOSED : ACTIVE;
    }

    private Draw draw(int id) {
        Draw d = draws.get(id);
        if (d == null) throw new Fail("91002", "Tiraj tapılmadı.");
        return d;
    }

    private static String ticketNo(Draw d, int n) { return String.format("%d-%06d", d.id, n); }

    private Map<String, Object> row(Draw d) {
        return obj("id", d.id, "name", d.name, "description", d.name + ": " + d.prizes + " qalib, hər bilet " + d.price + " AZN.",
                "status", state(d), "ticketPrice", d.price, "ticketCount", d.tickets, "soldTicketCount", d.sold,
                "ratio", (double) d.sold / d.tickets, "drawDate", d.drawDate, "dayCountdown", 7, "limitedWinningTickets", d.winners);
    }

    /** The lottery hub's raffle banner: the active draw due first, with a button to the raffle. */
    public List<Object> banner(String base) {
        List<Object> out = new ArrayList<>();
        draws.values().stream().filter(d -> state(d) == ACTIVE).min((x, y) -> Long.compare(x.drawDate, y.drawDate)).ifPresent(d ->
                out.add(obj("l", "/1001-sevinc", "u", base + "img/raffle-" + d.id + ".png", "t", "1001 Sevinc",
                        "pc", row(d).get("description"), "d", obj("btn", "Bilet al", "btnlnk", "/1001-sevinc"))));
        return out;
    }

    /** Draws in the given states (names such as "ACTIVE,CLOSED" or "RESULTED"), a page at a time. */
    public Map<String, Object> list(String statuses, String page, String size) {
        String names = statuses == null ? "ACTIVE" : URLDecoder.decode(statuses, StandardCharsets.UTF_8);
        List<Object> all = new ArrayList<>();
        for (Draw d : draws.values()) {
            int s = state(d);
            String name = s == ACTIVE ? "ACTIVE" : s == CLOSED ? "CLOSED" : "RESULTED";
            if (List.of(names.split(",")).contains(name)) all.add(row(d));
        }
        return page(all, page, size);
    }

    private static Map<String, Object> page(List<Object> all, Object pageArg, Object sizeArg) {
        int page = pageArg == null ? 0 : Integer.parseInt(pageArg.toString());
        int size = sizeArg == null ? 20 : Integer.parseInt(sizeArg.toString());
        int from = Math.min(page * size, all.size());
        return obj("data", all.subList(from, Math.min(from + size, all.size())), "totalPage", (all.size() + size - 1) / size,
                "totalCount", all.size(), "page", page, "limit", size);
    }

    /** One draw with its winning tickets once it is settled. */
    public Map<String, Object> detail(int id) {
        Draw d = draw(id);
        state(d);
        return obj("id", d.id, "name", d.name, "description", row(d).get("description"), "drawDate", d.drawDate, "winningTickets", d.winners);
    }

    /** Buys tickets of an active draw: as many as are left, up to the count asked, paid from the balance. */
    public synchronized Map<String, Object> purchase(Accounts.Account a, JsonObject body) {
        Draw d = draw(body.has("drawId") ? body.get("drawId").getAsInt() : 0);
        int asked = body.has("count") ? body.get("count").getAsInt() : 0;
        if (asked < 1 || asked > 100) throw new Fail("91004", "Bilet sayı 1 ilə 100 arasında olmalıdır.");
        if (state(d) != ACTIVE) return obj("body", obj("status", "NOT_ENOUGH_TICKET", "purchasedTicketCount", 0, "requestedTicketCount", asked));
        int count = Math.min(asked, d.tickets - d.sold);
        double price = d.price * count;
        if (price > a.balance) throw new Fail("91003", "Balansınız kifayət etmir.");
        Coupons.charge(a, price);
        List<String> tickets = new ArrayList<>();
        for (int i = 0; i < count; i++) tickets.add(ticketNo(d, ++d.sold));
        long now = System.currentTimeMillis();
        coupons.add(a, "RAFFLE", new LinkedHashMap<>(obj("drawId", d.id, "name", d.name, "tickets", tickets, "stake", price, "createdDate", now)));
        log.record(a, "BET", d.name + " bileti", -price, MemberArea.MONEY, now);
        return obj("body", obj("status", "SUCCESS", "purchasedTicketCount", count, "requestedTicketCount", asked));
    }

    /** The member's tickets of one draw, with each ticket's state. */
    private Map<String, Object> ticketsOf(Accounts.Account a, Draw d) {
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> c : coupons.of(a, "RAFFLE")) {
            if (((Number) c.get("drawId")).intValue() != d.id) continue;
            for (Object t : (List<?>) c.get("tickets")) infos.add(obj("ticketId", t, "status", ticketState(d, (String) t)));
        }
        if (infos.isEmpty()) return null;
        int result = state(d) != RESULTED ? SOLD
                : infos.stream().anyMatch(i -> ((Map<?, ?>) i).get("status").equals(WON)) ? WON : LOST;
        return obj("drawId", d.id, "purchasedTicketCount", infos.size(), "resultStatus", result, "name", d.name,
                "drawDate", d.drawDate, "ticketResultInfoList", infos);
    }

    private int ticketState(Draw d, String ticket) {
        if (state(d) != RESULTED) return SOLD;
        return d.winners.contains(ticket) ? WON : LOST;
    }

    /** The member's tickets, a draw a row, in the asked states ("SOLD", "WON", "LOST"), a page at a time. */
    public Map<String, Object> tickets(Accounts.Account a, JsonObject body) {
        List<String> wanted = new ArrayList<>();
        JsonArray states = body.has("ticketStatuses") ? body.getAsJsonArray("ticketStatuses") : new JsonArray();
        states.forEach(s -> wanted.add(s.getAsString()));
        List<Object> rows = new ArrayList<>();
        for (Draw d : draws.values()) {
            Map<String, Object> row = ticketsOf(a, d);
            if (row == null) continue;
            int s = (Integer) row.get("resultStatus");
            if (wanted.isEmpty() || wanted.contains(s == SOLD ? "SOLD" : s == WON ? "WON" : "LOST")) rows.add(row);
        }
        return page(rows, body.has("page") ? body.get("page").getAsString() : null, body.has("size") ? body.get("size").getAsString() : null);
    }

    /** The member's tickets of one draw. */
    public Map<String, Object> ticket(Accounts.Account a, int drawId) {
        Map<String, Object> row = ticketsOf(a, draw(drawId));
        if (row == null) throw new Fail("91005", "Bu tiraj üçün biletiniz yoxdur.");
        return row;
    }
}
