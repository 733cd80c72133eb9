// Part of the server stand-in for the app's backend: member accounts, password hashes, access and
// refresh tokens, balances and push-token registrations, all in memory.
package standin;

import static standin.StandInServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import standin.StandInServer.Fail;

public final class Accounts {
    /** Seeded members: log in with these. */
    public static final String DEMO_USER = "demo", DEMO_PASSWORD = "Demo1234";
    public static final String EMPTY_USER = "bos", EMPTY_PASSWORD = "Bos12345";

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, Account> byLogin = new ConcurrentHashMap<>();
    private final Map<String, Session> access = new ConcurrentHashMap<>();
    private final Map<String, Account> refresh = new ConcurrentHashMap<>();
    /** Push token to member id (0 when registered while logged out). */
    public final Map<String, Integer> devices = new ConcurrentHashMap<>();
    public long accessTtlMillis = 30 * 60_000L;
    private int nextId = 1;

    private record Session(Account account, long expiresAt) { }

    public static final class Account {
        public final int id;
        public volatile String username;
        public final String mobileNumber, firstName, lastName, email, memberNo;
        public final long registeredAt = System.currentTimeMillis();
        public volatile double balance, bonus;
        public volatile boolean mobileVerified;
        /** Until when the member froze the account (Long.MAX_VALUE: with no end); 0 when not frozen. */
        public volatile long frozenUntil;
        /** The member's identity check, as the app's verification states name it (Verification moves it). */
        public volatile String approvalStatus = "NOT_STARTED";
        private final byte[] salt = new byte[16];
        private volatile String hash;
        final Map<String, Object> preferences, notifications;

        Account(int id, String username, String mobile, String password, String first, String last, String email,
                boolean shareData, boolean communication) {
            this.id = id;
            this.username = username;
            this.mobileNumber = mobile;
            this.firstName = first;
            this.lastName = last;
            this.email = email;
            this.memberNo = String.format("M%07d", id);
            RANDOM.nextBytes(salt);
            this.hash = hash(password, salt);
            preferences = new ConcurrentHashMap<>(obj("id", id, "smsAllowed", communication, "emailAllowed", communication,
                    "callCenterAllowed", communication, "shareCouponsSocial", false, "sharePersonalData", shareData,
                    "shareWonCoupons", false, "seeWonCoupons", false, "seeWonPrizeInfo", false,
                    "multipleCouponAllowed", false, "valueOddsAllowed", true, "multipleCouponLimit", 500,
                    "hideBalance", false, "optionalPasswordChange", false, "marketingAllowed", communication));
            notifications = new ConcurrentHashMap<>(obj("general", true, "social", true, "wonCoupon", true,
                    "lostCoupon", true, "redCard", true, "yellowCard", true, "newGoal", true, "matchResult", true,
                    "substitution", false, "cornerKicks", false, "nightNotification", false));
        }

        /** Keeps the flags of a saved setting (keys it already holds) that a save sends, and gives it back. */
        Map<String, Object> keep(Map<String, Object> held, JsonObject req) {
            for (String key : req.keySet()) {
                JsonElement v = req.get(key);
                if (held.containsKey(key) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) held.put(key, v.getAsBoolean());
            }
            return held;
        }

        void setPassword(String password) {
            hash = hash(password, salt);
        }

        boolean passwordIs(String password) {
            return MessageDigest.isEqual(hash.getBytes(), hash(password, salt).getBytes());
        }

        Map<String, Object> info() {
            return obj("id", id, "username", username, "firstName", firstName, "lastName", lastName,
                    "email", email, "mobileNumber", mobileNumber, "mobileNumberVerified", mobileVerified,
                    "emailVerified", false, "emn", memberNo, "registrationDate", registeredAt,
                    "marketingAllowed", preferences.get("marketingAllowed"), "approvalStatus", approvalStatus);
        }

        Map<String, Object> balance() {
            return obj("amount", balance, "bonusAmount", bonus, "userId", id, "totalAmount", balance + bonus);
        }
    }

    Accounts() {
        Account demo = add(DEMO_USER, "0501112233", DEMO_PASSWORD, "Aysel", "Məmmədova", "demo@example.com", false, true);
        demo.balance = 150.0;
        demo.bonus = 5.0;
        demo.mobileVerified = true;
        demo.approvalStatus = "APPROVED";
        add(EMPTY_USER, "0552223344", EMPTY_PASSWORD, "Rəşad", "Əliyev", null, false, false).mobileVerified = true;
    }

    /** Every member once (each is kept under its username and its number). */
    public java.util.Collection<Account> all() {
        java.util.Set<Account> all = new java.util.TreeSet<>(java.util.Comparator.comparingInt(a -> a.id));
        all.addAll(byLogin.values());
        return all;
    }

    public Account byId(int id) {
        for (Account a : byLogin.values()) if (a.id == id) return a;
        return null;
    }

    /** A token that opens the support chat for the member (a new one each time). */
    String chatToken(Account a) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return a.memberNo + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    public Account find(String login) {
        return login == null ? null : byLogin.get(login.trim().toLowerCase());
    }

    private synchronized Account add(String username, String mobile, String password, String first, String last,
                                     String email, boolean shareData, boolean communication) {
        if (find(username) != null || find(mobile) != null)
            throw new Fail("register.exists", "Bu nömrə ilə istifadəçi artıq mövcuddur.");
        Account a = new Account(nextId++, username, mobile, password, first, last, email, shareData, communication);
        byLogin.put(username.toLowerCase(), a);
        byLogin.put(mobile.toLowerCase(), a);
        return a;
    }

    /** A new member logs in with the mobile number; the number stays unverified until activation. */
    Account register(JsonObject req, String mobile, String password) {
        return add(mobile, mobile, password, text(req, "firstName"), text(req, "lastName"), text(req, "email"),
                flag(req, "shareMyPersonalData"), flag(req, "allowCommunication"));
    }

    Map<String, Object> login(String login, String password) {
        Account a = find(login);
        if (a == null || !a.passwordIs(password))
            throw new Fail("auth.invalid", "İstifadəçi adı və ya şifrə yanlışdır.");
        if (a.frozenUntil > System.currentTimeMillis())
            throw new Fail("auth.frozen", "Hesabınız dondurulub.");
        return issue(a);
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. */
    Map<String, Object> refresh(String refreshToken, String username) {
        Account a = refresh.get(refreshToken);
        if (a == null || (username != null && find(username) != a))
            throw new Fail("#user-service-10002", "Sessiyanın vaxtı bitib.");
        refresh.remove(refreshToken);
        return issue(a);
    }

    Map<String, Object> issue(Account a) {
        String at = token(), rt = token();
        access.put(at, new Session(a, System.currentTimeMillis() + accessTtlMillis));
        refresh.put(rt, a);
        return obj("accessToken", at, "refreshToken", rt, "tokenType", "Bearer");
    }

    /** Reads "Bearer <token>" or the bare token; null when absent or expired. */
    Account byAccessToken(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        Session s = access.get(t);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            access.remove(t);
            return null;
        }
        return s.account;
    }

    /** Logging out ends every session of the member: its access and refresh tokens stop working. */
    void logout(String header) {
        Account a = byAccessToken(header);
        if (a == null) throw new Fail(401, "#user-service-10002", "Sessiyanın vaxtı bitib.");
        access.values().removeIf(s -> s.account == a);
        refresh.values().removeIf(owner -> owner == a);
    }

    /** Ends every access token at once, as their time running out would. */
    public void expireAccessTokens() { access.clear(); }

    /** A member picks a user name of their own; the old one stops logging in, the mobile number still does. */
    synchronized void rename(Account a, String username) {
        Account other = find(username);
        if (other != null && other != a)
            throw new Fail("user.username.exists", "Bu istifadəçi adı artıq mövcuddur.");
        if (!a.username.equalsIgnoreCase(a.mobileNumber)) byLogin.remove(a.username.toLowerCase());
        a.username = username;
        byLogin.put(username.toLowerCase(), a);
    }

    void registerDevice(String token, Account owner) {
        devices.put(token, owner == null ? 0 : owner.id);
    }

    private static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String hash(String password, byte[] salt) {
        try {
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
