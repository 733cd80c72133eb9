// Part of the server stand-in for the app's backend: the member's saved bank cards (registered on the
// provider's card page or saved by a card deposit), card deposits and their results, and withdrawals
// to a card, all over the member's balance (each change written to the member's history; a withdrawal
// is paid at once, as the app reads SUCCESS, and listed). The card page is the payment provider's, an outside
// host: in its place the stand-in serves a plain page whose link completes the payment or saves the
// card and returns to the app's result address with the process id. In memory.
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
    /** The smallest withdrawal, as the app's config names it (minWithdraw). */
    static final double MIN_WITHDRAW = 10;
    /** The most that goes to a card not registered; above it the card must be registered first. */
    static final double UNSAVED_CARD_LIMIT = 100;
    /** The app's process codes: SUCCESS 3, VERIFYING 4. */
    private static final int SUCCESS = 3, VERIFYING = 4;

    private final MemberArea memberArea;
    private final Map<Integer, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    private final Map<String, Deposit> deposits = new ConcurrentHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>();

    private static final class Deposit {
        final Accounts.Account member;
        final double amount;
        final String cardUid;
        /** A payment with a card not saved yet: the page saves it. */
        final boolean newCard;
        volatile int status = VERIFYING;
        volatile String rrn = "";
        final long at = System.currentTimeMillis();

        Deposit(Accounts.Account member, double amount, String cardUid, boolean newCard) {
            this.member = member;
            this.amount = amount;
            this.cardUid = cardUid;
            this.newCard = newCard;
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

    /** Opens a payment of loadAmount: by card (a saved one, or a new one on the page) or by BirBank. */
    Map<String, Object> deposit(Accounts.Account a, JsonObject req, String base, boolean card) {
        double amount = req.has("loadAmount") && !req.get("loadAmount").isJsonNull() ? req.get("loadAmount").getAsDouble() : 0;
        if (amount < MIN_DEPOSIT) throw new Fail("deposit.amount", "Minimum məbləğ 1 AZN-dir.");
        String cardUid = req.has("cardUid") && !req.get("cardUid").isJsonNull() ? req.get("cardUid").getAsString() : null;
        if (cardUid != null && cards.getOrDefault(a.id, List.of()).stream().noneMatch(c -> cardUid.equals(c.get("cardUid"))))
            throw new Fail("bank-card.not-found", "Kart tapılmadı.");
        String guid = UUID.randomUUID().toString();
        deposits.put(guid, new Deposit(a, amount, cardUid, card && cardUid == null));
        return obj("iframeUrl", base + "pay/" + guid, "processGuid", guid);
    }

    /** Opens the provider's page to register a new card: a process with no amount. */
    Map<String, Object> registerCard(Accounts.Account a, String base) {
        String guid = UUID.randomUUID().toString();
        deposits.put(guid, new Deposit(a, 0, null, true));
        return obj("iframeUrl", base + "pay/" + guid, "processGuid", guid);
    }

    /** The page in place of the provider's: the amount to pay, and a card number field for a new card. */
    Portal.Page page(String guid) {
        Deposit d = find(guid);
        return html((d.amount > 0 ? "<p>" + d.amount + " AZN</p>" : "") + "<form action=\"/pay/" + guid + "/confirm\">"
                + (d.newCard ? "<input name=\"pan\">" : "") + "<button>" + (d.amount > 0 ? "Pay" : "Add card") + "</button></form>");
    }

    /** Completes the process (once): a deposit raises the balance; a new card is saved. Then back to the app. */
    Portal.Page confirm(String guid, String pan, String base) {
        Deposit d = find(guid);
        if (d.newCard && (pan == null || !pan.matches("\\d{16}"))) throw new Fail("card.number", "Kart nömrəsi yanlışdır.");
        synchronized (d) {
            if (d.status == VERIFYING) {
                if (d.amount > 0) {
                    d.member.balance += d.amount;
                    memberArea.record(d.member, "DEPOSIT_MONEY", "Balansın artırılması", d.amount, MemberArea.MONEY,
                            System.currentTimeMillis());
                }
                if (d.newCard) saveCard(d.member, "Kart", pan);
                d.rrn = String.valueOf(100000000000L + deposits.size());
                d.status = SUCCESS;
            }
        }
        String result = base + "pay/result?processGuid=" + guid;
        return html("<meta http-equiv=\"refresh\" content=\"0; url=" + result + "\"><a href=\"" + result + "\">OK</a>");
    }

    /** The app's result address: a plain page the app watches for. */
    static Portal.Page resultPage() {
        return html("<p>OK</p>");
    }

    Map<String, Object> result(Accounts.Account a, String guid) {
        Deposit d = guid == null ? null : deposits.get(guid);
        if (d == null || d.member != a) throw new Fail("deposit.not-found", "Ödəniş tapılmadı.");
        return obj("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(d.at)),
                "message", d.status == SUCCESS ? "" : "Ödəniş gözlənilir.", "status", d.status, "rrn", d.rrn);
    }

    /** What the member can withdraw with no commission: the whole balance. */
    Map<String, Object> noCommissionBalance(Accounts.Account a) {
        return obj("memberNo", a.id, "currency", MemberArea.MONEY, "balance", a.balance, "status", 1);
    }

    /** The commission on a withdrawal of amount: none within the balance. */
    Map<String, Object> withdrawInformation(Accounts.Account a, String amount) {
        double x = withdrawable(a, amount == null ? 0 : Double.parseDouble(amount));
        return obj("netAmount", x, "commission", 0.0);
    }

    /** A withdrawal to a saved card (or to a card number): taken from the balance and paid at once. */
    Map<String, Object> withdraw(Accounts.Account a, JsonObject req, boolean saved) {
        double amount = withdrawable(a, req.has("amount") ? req.get("amount").getAsDouble() : 0);
        String uid = saved && req.has("cardUid") ? req.get("cardUid").getAsString() : null;
        if (saved && cards.getOrDefault(a.id, List.of()).stream().noneMatch(c -> c.get("cardUid").equals(uid)))
            throw new Fail("bank-card.not-found", "Kart tapılmadı.");
        if (!saved && (!req.has("pan") || !req.get("pan").getAsString().matches("\\d{16}")))
            throw new Fail("withdraw.card", "Kart nömrəsi yanlışdır.");
        if (!saved && amount > UNSAVED_CARD_LIMIT)
            throw new Fail("misli.22014", "100 AZN-dən çox məbləğ üçün kartınızı əlavə edin. Kart əlavə edilsin?");
        synchronized (a) {
            if (amount > a.balance) throw new Fail("withdraw.balance", "Balansınızda kifayət qədər vəsait yoxdur.");
            a.balance -= amount;
        }
        long now = System.currentTimeMillis();
        memberArea.record(a, "WITHDRAW_MONEY", "Pul çıxarışı", -amount, MemberArea.MONEY, now);
        List<Map<String, Object>> mine = withdrawals.computeIfAbsent(a.id, id -> new CopyOnWriteArrayList<>());
        mine.add(obj("id", mine.size() + 1, "memberNo", a.id,
                "status", "SUCCESS", "type", "CARD", "amount", amount, "date", (double) now));
        return obj("withdrawResult", "SUCCESS", "message", "Kartınıza {amount} AZN köçürüldü.", "amount", amount,
                "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)), "rrn", "");
    }

    /** The member's withdrawals in a state, oldest first; none gives no data, as the app expects. */
    List<Map<String, Object>> withdrawals(Accounts.Account a, String status) {
        List<Map<String, Object>> out = withdrawals.getOrDefault(a.id, List.of()).stream()
                .filter(w -> status == null || status.equals(w.get("status"))).toList();
        return out.isEmpty() ? null : out;
    }

    private static double withdrawable(Accounts.Account a, double amount) {
        if (amount < MIN_WITHDRAW) throw new Fail("withdraw.amount", "Minimum məbləğ 10 AZN-dir.");
        if (amount > a.balance) throw new Fail("withdraw.balance", "Balansınızda kifayət qədər vəsait yoxdur.");
        return amount;
    }

    private Deposit find(String guid) {
        Deposit d = deposits.get(guid);
        if (d == null) throw new Fail(404, "404", "Tapılmadı.");
        return d;
    }

    private static Portal.Page html(String body) {
        return new Portal.Page("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
