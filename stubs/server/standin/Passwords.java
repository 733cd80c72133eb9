// Part of the server stand-in for the app's backend: the password side of an account: the login
// checks around it (a reCAPTCHA token after failed attempts, a forced renewal confirmed by an SMS
// code), forgotten-password links and password changes confirmed by an SMS code, all in memory.
// Codes and links are not sent anywhere: they land in the outbox, where tests read them.
package standin;

import static standin.StandInServer.message;
import static standin.StandInServer.obj;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import standin.StandInServer.Fail;

public final class Passwords {
    /** Failed logins of one user name after which a reCAPTCHA token must come with the next try. */
    public static final int FAILS_BEFORE_CAPTCHA = 3;
    static final int CODE_LENGTH = 4;

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Accounts accounts;
    private final Function<Accounts.Account, String> birthDay;
    private final Map<String, Integer> fails = new ConcurrentHashMap<>();
    private final Set<String> spentCaptchas = ConcurrentHashMap.newKeySet();
    private final Set<Integer> mustRenew = ConcurrentHashMap.newKeySet();
    /** Temporary token of a forced renewal, and link code of a reset, to the member and the code sent. */
    private final Map<String, Pending> renewals = new ConcurrentHashMap<>();
    private final Map<String, Accounts.Account> resets = new ConcurrentHashMap<>();
    private final Map<Integer, Pending> changes = new ConcurrentHashMap<>();
    /** Member id to the last SMS code or reset-link code sent to them. */
    public final Map<Integer, String> outbox = new ConcurrentHashMap<>();

    private record Pending(Accounts.Account account, String code, String newPassword) { }

    Passwords(Accounts accounts, Function<Accounts.Account, String> birthDay) {
        this.accounts = accounts;
        this.birthDay = birthDay;
    }

    /** The member must choose a new password at the next login, as when theirs has expired. */
    public void requireRenewal(String login) {
        mustRenew.add(need(accounts.find(login)).id);
    }

    // ---- login ----

    Map<String, Object> login(String login, String password, String captcha) {
        String key = login.trim().toLowerCase();
        if (fails.getOrDefault(key, 0) >= FAILS_BEFORE_CAPTCHA) {
            if (captcha == null || captcha.isBlank())
                throw new Fail("misli.102036", "Təhlükəsizlik yoxlamasını keçin.");
            if (!spentCaptchas.add(captcha))
                throw new Fail("misli.102037", "Təhlükəsizlik yoxlaması etibarsızdır, yenidən cəhd edin.");
        }
        Map<String, Object> tokens;
        try {
            tokens = accounts.login(login, password);
        } catch (Fail f) {
            fails.merge(key, 1, Integer::sum);
            throw f;
        }
        fails.remove(key);
        Accounts.Account a = accounts.find(login);
        if (mustRenew.contains(a.id)) {
            String temp = token();
            renewals.put(temp, new Pending(a, send(a), null));
            throw new Fail("misli.102039", "Şifrənizin müddəti bitib. {maskedMobileNumber} nömrəsinə göndərilən kodu daxil edin.")
                    .with("tempToken", temp).with("maskedMobileNumber", maskPhone(a.mobileNumber));
        }
        return tokens;
    }

    Map<String, Object> checkRenewalCode(String tempToken, String code) {
        renewal(tempToken, code);
        return message("Kod təsdiqləndi.");
    }

    /** The new password replaces the expired one and the member is logged in. */
    Map<String, Object> renew(String tempToken, String code, String newPassword) {
        Pending p = renewal(tempToken, code);
        p.account.setPassword(newPassword);
        renewals.remove(tempToken);
        mustRenew.remove(p.account.id);
        return accounts.issue(p.account);
    }

    private Pending renewal(String tempToken, String code) {
        Pending p = tempToken == null ? null : renewals.get(tempToken);
        if (p == null) throw new Fail("misli.102040", "Sessiyanın vaxtı bitib, yenidən daxil olun.");
        if (!p.code.equals(code)) throw new Fail("misli.102041", "Kod yanlışdır.");
        return p;
    }

    // ---- forgotten password ----

    Map<String, Object> choices(String userName, String birthDate) {
        Accounts.Account a = byPhoneAndBirth(userName, birthDate);
        return obj("maskedEmail", a.email == null ? null : maskEmail(a.email), "maskedMobileNo", maskPhone(a.mobileNumber));
    }

    Map<String, Object> sendLink(String userName, String birthDate, String type) {
        Accounts.Account a = byPhoneAndBirth(userName, birthDate);
        if (!"SMS".equals(type) && a.email == null) throw new Fail("reset.no.email", "E-poçt ünvanı qeyd olunmayıb.");
        String code = token();
        resets.put(code, a);
        outbox.put(a.id, code);
        return message("SMS".equals(type) ? "Link mobil nömrənizə göndərildi." : "Link e-poçt ünvanınıza göndərildi.");
    }

    Map<String, Object> checkLink(String code) {
        if (!resets.containsKey(code)) throw new Fail("reset.code.invalid", "Linkin müddəti bitib.");
        return message("OK");
    }

    Map<String, Object> reset(String code, String userName, String password) {
        Accounts.Account a = resets.get(code);
        if (a == null) throw new Fail("reset.code.invalid", "Linkin müddəti bitib.");
        if (a != byPhone(userName)) throw new Fail("reset.user", "Mobil nömrə bu linkə aid deyil.");
        a.setPassword(password);
        resets.remove(code);
        mustRenew.remove(a.id);
        return message("Şifrəniz yeniləndi.");
    }

    // ---- change while logged in ----

    Map<String, Object> sendChangeCode(Accounts.Account a, String newPassword) {
        if (newPassword == null || newPassword.isBlank()) throw new Fail("request.invalid", "Məlumat natamamdır: newPassword");
        changes.put(a.id, new Pending(a, send(a), newPassword));
        return message("Kod " + maskPhone(a.mobileNumber) + " nömrəsinə göndərildi.");
    }

    Map<String, Object> confirmChange(Accounts.Account a, String code, String newPassword) {
        Pending p = changes.get(a.id);
        if (p == null) throw new Fail("password.change.none", "Əvvəlcə kod istəyin.");
        if (!p.code.equals(code)) throw new Fail("misli.102041", "Kod yanlışdır.");
        a.setPassword(newPassword != null && !newPassword.isBlank() ? newPassword : p.newPassword);
        changes.remove(a.id);
        return message("Şifrəniz dəyişdirildi.");
    }

    // ---- helpers ----

    private String send(Accounts.Account a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) b.append(RANDOM.nextInt(10));
        outbox.put(a.id, b.toString());
        return b.toString();
    }

    /** The mobile number as typed: 0XXXXXXXXX, XXXXXXXXX or 994XXXXXXXXX. */
    private Accounts.Account byPhone(String userName) {
        String d = userName == null ? "" : userName.replaceAll("\\D", "");
        if (d.startsWith("0")) d = d.substring(1);
        if (!d.startsWith("994")) d = "994" + d;
        // members keep the local form (0XXXXXXXXX), the form they sign up with
        Accounts.Account a = accounts.find(d);
        return a != null ? a : accounts.find("0" + d.substring(3));
    }

    private Accounts.Account byPhoneAndBirth(String userName, String birthDate) {
        Accounts.Account a = byPhone(userName);
        if (a == null || !sameDay(birthDay.apply(a), birthDate))
            throw new Fail("reset.not.found", "Bu məlumatlarla istifadəçi tapılmadı.");
        return a;
    }

    private static boolean sameDay(String a, String b) {
        String x = day(a), y = day(b);
        return x != null && x.equals(y);
    }

    private static String day(String date) {
        if (date == null) return null;
        for (String f : new String[]{"dd.MM.yyyy", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(f);
                in.setLenient(false);
                return new SimpleDateFormat("yyyyMMdd").format(in.parse(date.trim()));
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String maskPhone(String mobile) {
        return mobile.length() <= 4 ? mobile : "*".repeat(mobile.length() - 4) + mobile.substring(mobile.length() - 4);
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    private static Accounts.Account need(Accounts.Account a) {
        if (a == null) throw new Fail("user.not.found", "İstifadəçi tapılmadı.");
        return a;
    }

    private static String token() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
