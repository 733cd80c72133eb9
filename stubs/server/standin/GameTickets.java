// Part of the server stand-in for the app's backend: the member's draw-game tickets as the app's ticket
// details read them (the ticket's number, its panels and the draws it plays, drawn ones with their numbers),
// from the tickets kept in the coupon store and the draws run so far.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.obj;

public final class GameTickets {
    private final Coupons coupons;
    private final Draws draws;

    GameTickets(Coupons coupons, Draws draws) {
        this.coupons = coupons;
        this.draws = draws;
    }

    /** The member's ticket list (a page of {@link CouponLists#tickets}) with each draw-game ticket's detail added. */
    @SuppressWarnings("unchecked")
    Map<String, Object> withDetails(Accounts.Account a, Map<String, Object> list) {
        for (Map<String, Object> row : (List<Map<String, Object>>) ((Map<String, Object>) list.get("tickets")).get("content")) {
            Map<String, Object> t = coupons.find(a, String.valueOf(row.get("sgTicketId")));
            if (t.containsKey("panels")) row.putAll(detail(t));
        }
        return list;
    }

    /** A ticket of a game by its number, whoever played it (a shared ticket that others open). */
    Map<String, Object> shared(String game, String misliTicketId) {
        Map<String, Object> t = coupons.anyMember(misliTicketId);
        if (!game.equals(t.get("game"))) throw new StandInServer.Fail("ticket.not.found", "Bilet tapılmadı.");
        Map<String, Object> out = obj("gameType", game, "sgTicketId", t.get("couponId"), "amount", t.get("price"),
                "wagerDate", t.get("createdDate"), "status", t.get("status"), "earnings", t.get("prizeAmount"),
                "multiplier", Math.round((double) t.get("stake")));
        out.putAll(detail(t));
        out.put("owner", false);
        return out;
    }

    /** A ticket's number, its panels (both fields of a 4+4 panel) and each draw it plays. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> detail(Map<String, Object> t) {
        String game = (String) t.get("game");
        List<List<Integer>> panels = (List<List<Integer>>) t.get("panels");
        List<List<Integer>> seconds = (List<List<Integer>>) t.get("secondPanels");
        List<Object> outPanels = new ArrayList<>();
        for (int i = 0; i < panels.size(); i++) {
            outPanels.add(obj("selections", panels.get(i), "secondSelections", seconds.get(i)));
        }
        List<Object> ticketDraws = new ArrayList<>();
        int first = (int) t.get("drawNo");
        for (int no = first; no < first + (int) t.get("draws"); no++) {
            // A draw still to come is dated at the next draw.
            Map<String, Object> d = obj("drawNo", no, "externalDrawNo", no, "drawDate", System.currentTimeMillis() + Draws.secondsToDraw() * 1000);
            for (Map<String, Object> r : draws.results(game)) {
                if (((Number) r.get("drawId")).intValue() != no) continue;
                d.put("drawDate", r.get("drawDate"));
                d.put("winningNumbers", r.get("winningNumbers"));
                d.put("secondWinningNumbers", r.get("secondWinningNumbers"));
            }
            ticketDraws.add(d);
        }
        return obj("misliTicketId", String.valueOf(t.get("couponId")), "panels", outPanels, "ticketDraws", ticketDraws,
                "owner", true);
    }
}
