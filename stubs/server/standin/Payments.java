// Part of the server stand-in for the app's backend: the member's saved bank cards, card deposits and
// their results, and withdrawals, all over the member's balance (each change written to the member's
// history). The card payment page is the payment provider's, an outside host: in its place the
// stand-in serves a plain page whose pay link completes the payment and returns to the app's result
// address with the process id. In memory.
package standin;

import static standin.StandInServer.obj;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;

import standin.StandInServer.Fail;

public final class Payments {
    /** The smallest deposit, as the app's deposit sheet asks. */
    static final double MIN_DEPOSIT = 1;
    /** The app's process codes: SUCCESS 3, VERIFYING 4. */
    private static final int SUCCESS = 3, VERIFYING = 4;

    private final MemberArea memberArea;
    private final Map<Integer, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    private final Map<String, Deposit> deposits = new ConcurrentHashMap<>();

    private static final class Deposit {
        final Accounts.Account member;
        final double amount;
        final String cardUid;
        volatile int status = VERIFYING;
        volatile String rrn = "";
        final long at = System.currentTimeMillis();

        Deposit(Accounts.Account member, double amount, String cardUid) {
            this.member = member;
            this.amount = amount;
            this.cardUid = cardUid;
        }
    }

    Payments(MemberArea memberArea) {
        this.memberArea = memberArea;
    }

    /** A card saved for the member, as the provider's page saves a new card after a payment. */
    public String saveCard(Accounts.Account a, String bank, String pan) {
        String uid = UUID.randomUUID().toString();
        cards.computeIfAbsent(a.id, id -> new CopyOnWriteArrayList<>()).add(obj("cardUid", uid, "bank", bank,
                "maskedPan", pan.substring(0, 4) + "********" + pan.substring(pan.length() - 4), "brand",
                pan.startsWith("4") ? "VISA" : "MASTERCARD", "isFreeCommission", false));
        return uid;
    }

    Map<String, Object> cards(Accounts.Account a) {
        return obj("cardDataList", cards.getOrDefault(a.id, List.of()));
    }

    Map<String, Object> deleteCard(Accounts.Account a, String uid) {
        if (!cards.getOrDefault(a.id, List.of()).removeIf(c -> uid.equals(c.get("cardUid"))))
            throw new Fail("bank-card.not-found", "Kart tapılmadı.");
        return StandInServer.message("Kart silindi.");
    }

    /** Opens a card payment of loadAmount (with a saved card, or a new one on the page). */
    Map<String, Object> deposit(Accounts.Account a, JsonObject req, String base) {
        double amount = req.has("loadAmount") && !req.get("loadAmount").isJsonNull() ? req.get("loadAmount").getAsDouble() : 0;
        if (amount < MIN_DEPOSIT) throw new Fail("deposit.amount", "Minimum məbləğ 1 AZN-dir.");
        String cardUid = req.has("cardUid") && !req.get("cardUid").isJsonNull() ? req.get("cardUid").getAsString() : null;
        if (cardUid != null && cards.getOrDefault(a.id, List.of()).stream().noneMatch(c -> cardUid.equals(c.get("cardUid"))))
            throw new Fail("bank-card.not-found", "Kart tapılmadı.");
        String guid = UUID.randomUUID().toString();
        deposits.put(guid, new Deposit(a, amount, cardUid));
        return obj("iframeUrl", base + "pay/" + guid, "processGuid", guid);
    }

    /** The payment page in place of the provider's: the amount and a pay link. */
    byte[] page(String guid) {
        Deposit d = find(guid);
        return html("<p>" + d.amount + " AZN</p><a href=\"/pay/" + guid + "/confirm\">Pay</a>");
    }

    /** Pays the deposit (once): the balance rises by its amount; then back to the app's result address. */
    byte[] confirm(String guid, String base) {
        Deposit d = find(guid);
        synchronized (d) {
            if (d.status == VERIFYING) {
                d.member.balance += d.amount;
                memberArea.record(d.member, "DEPOSIT_MONEY", "Balansın artırılması", d.amount, MemberArea.MONEY,
                        System.currentTimeMillis());
                if (d.cardUid == null) saveCard(d.member, "Kart", "4169000000001234");
                d.rrn = String.valueOf(100000000000L + deposits.size());
                d.status = SUCCESS;
            }
        }
        String result = base + "pay/result?processGuid=" + guid;
        return html("<meta http-equiv=\"refresh\" content=\"0; url=" + result + "\"><a href=\"" + result + "\">OK</a>");
    }

    /** The app's result address: a plain page the app watches for. */
    static byte[] resultPage() {
        return html("<p>OK</p>");
    }

    Map<String, Object> result(Accounts.Account a, String guid) {
        Deposit d = guid == null ? null : deposits.get(guid);
        if (d == null || d.member != a) throw new Fail("deposit.not-found", "Ödəniş tapılmadı.");
        return obj("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(d.at)),
                "message", d.status == SUCCESS ? "" : "Ödəniş gözlənilir.", "status", d.status, "rrn", d.rrn);
    }

    private Deposit find(String guid) {
        Deposit d = deposits.get(guid);
        if (d == null) throw new Fail(404, "404", "Tapılmadı.");
        return d;
    }

    private static byte[] html(String body) {
        return ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
