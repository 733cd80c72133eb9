// Part of the server stand-in for the app's backend: the sign-up side of an account: the agreements
// and the versions each member accepted, phone activation codes, the football teams, and the profile
// fields that completing the sign-up fills in, all in memory.
package standin;

import static standin.StandInServer.message;
import static standin.StandInServer.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Fail;

public final class Registration {
    /** The agreements in force; a member accepts one version of each. */
    public static final String USER_CONTRACT_VERSION = "3", PERSONAL_CONTRACT_VERSION = "2";
    private static final String USER_CONTRACT = "<b>İstifadəçi müqaviləsi</b><br/>Hesab yalnız 18 yaşdan yuxarı "
            + "şəxslər üçündür. Hər şəxsin bir hesabı ola bilər. Mərclər hesabdakı balansdan ödənilir.";
    private static final String PERSONAL_CONTRACT = "<b>Şəxsi məlumatların qorunması</b><br/>Ad, soyad, doğum tarixi "
            + "və telefon nömrəsi yalnız hesabın idarəsi üçün saxlanılır və üçüncü tərəflə paylaşılmır.";
    private static final List<Map<String, Object>> TEAMS = List.of(team(1, "Qarabağ"), team(2, "Neftçi"),
            team(3, "Sabah"), team(4, "Zirə"), team(5, "Sumqayıt"), team(6, "Turan Tovuz"));
    /** Digits of an activation code, as many as the code dialog's pin boxes. */
    static final int CODE_LENGTH = 4, CODE_TRIES = 5;
    public long codeTtlMillis = 3 * 60_000L;

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Accounts accounts;
    /** Member id to the fields the sign-up and its completion keep beside the account. */
    private final Map<Integer, Map<String, Object>> profiles = new ConcurrentHashMap<>();
    private final Map<Integer, Code> codes = new ConcurrentHashMap<>();

    private static final class Code {
        final String mobile, value;
        final long expiresAt;
        int triesLeft = CODE_TRIES;

        Code(String mobile, String value, long expiresAt) {
            this.mobile = mobile;
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    Registration(Accounts accounts) {
        this.accounts = accounts;
        // The seeded members' birth dates, as the server gives a member's (every member has one).
        profile(accounts.find(Accounts.DEMO_USER)).put("birthDay", "1992-03-08");
        profile(accounts.find(Accounts.EMPTY_USER)).put("birthDay", "1988-11-21");
    }

    private static Map<String, Object> team(int id, String name) {
        return obj("id", id, "name", name, "teamName", name);
    }

    static Map<String, Object> userContract() {
        return obj("version", USER_CONTRACT_VERSION, "contract", USER_CONTRACT);
    }

    static Map<String, Object> personalContract() {
        return obj("version", PERSONAL_CONTRACT_VERSION, "contract", PERSONAL_CONTRACT);
    }

    static List<Map<String, Object>> teams() {
        return TEAMS;
    }

    private Map<String, Object> profile(Accounts.Account a) {
        return profiles.computeIfAbsent(a.id, id -> new ConcurrentHashMap<>());
    }

    /** A new member: the birth date (sent as dd.MM.yyyy, kept as yyyy-MM-dd like every member's) and the agreement versions sent with the sign-up are kept. */
    void signedUp(Accounts.Account a, JsonObject req) {
        Map<String, Object> p = profile(a);
        String birth = text(req, "birthDate");
        if (birth != null) p.put("birthDay", birth.matches("\\d\\d\\.\\d\\d\\.\\d{4}")
                ? birth.substring(6) + "-" + birth.substring(3, 5) + "-" + birth.substring(0, 2) : birth);
        accept(a, text(req, "userContractVersion"), text(req, "personalDataContractVersion"));
    }

    /** Only the versions in force can be accepted; a missing version leaves that agreement as it was. */
    Map<String, Object> accept(Accounts.Account a, String userVersion, String personalVersion) {
        if (userVersion != null && !userVersion.equals(USER_CONTRACT_VERSION)
                || personalVersion != null && !personalVersion.equals(PERSONAL_CONTRACT_VERSION))
            throw new Fail("contract.version", "Müqavilənin bu versiyası artıq qüvvədə deyil.");
        Map<String, Object> p = profile(a);
        if (userVersion != null) p.put("userContractVersion", userVersion);
        if (personalVersion != null) p.put("personalContractVersion", personalVersion);
        return message("OK");
    }

    /** The version of an agreement the member accepted, or null. */
    public String acceptedVersion(Accounts.Account a, String contract) {
        Object v = profile(a).get(contract);
        return v == null ? null : v.toString();
    }

    /** Sends (here: keeps) a new code for the member's own number; an earlier code stops working. */
    Map<String, Object> sendCode(Accounts.Account a, String mobile) {
        if (!digits(mobile).equals(digits(a.mobileNumber)))
            throw new Fail("activation.mobile", "Nömrə hesabınızdakı nömrə ilə eyni deyil.");
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) value.append(RANDOM.nextInt(10));
        codes.put(a.id, new Code(digits(mobile), value.toString(), System.currentTimeMillis() + codeTtlMillis));
        return message("Kod göndərildi.");
    }

    /** The code last sent for a member's number (what the SMS would carry), or null. */
    public String codeFor(Accounts.Account a) {
        Code c = codes.get(a.id);
        return c == null ? null : c.value;
    }

    /** A right code verifies the number; each wrong one spends a try, and the code dies with the last. */
    Map<String, Object> activate(Accounts.Account a, String mobile, String code) {
        Code c = codes.get(a.id);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.mobile.equals(digits(mobile))) {
            codes.remove(a.id);
            throw new Fail("activation.expired", "Kodun vaxtı bitib. Yeni kod istəyin.");
        }
        synchronized (c) {
            if (!c.value.equals(code == null ? "" : code.trim())) {
                if (--c.triesLeft <= 0) codes.remove(a.id);
                throw new Fail("activation.invalid", "Kod yanlışdır. " + c.triesLeft + " şansınız qaldı.");
            }
        }
        codes.remove(a.id);
        a.mobileVerified = true;
        return message("Nömrə təsdiqləndi.");
    }

    /** The member's details, under the keys the app's user detail model reads. */
    Map<String, Object> details(Accounts.Account a) {
        Map<String, Object> p = profile(a);
        Map<String, Object> d = new LinkedHashMap<>(obj("email", a.email, "emailVerified", false,
                "mobileNumber", a.mobileNumber, "mobileNumberVerified", a.mobileVerified,
                "hasLeaguePass", Boolean.TRUE.equals(p.get("hasLeaguePass")), "birthDay", p.get("birthDay"),
                "emn", a.memberNo, "gender", p.get("gender"), "registrationDate", a.registeredAt));
        Object teamId = p.get("teamId");
        if (teamId != null) d.put("team", TEAMS.stream().filter(t -> t.get("id").equals(teamId)).findFirst().orElse(null));
        return d;
    }

    /** Completing the sign-up: gender, favourite team, league pass and a user name of the member's own. */
    Map<String, Object> updateProfile(Accounts.Account a, JsonObject req) {
        Map<String, Object> p = profile(a);
        String gender = text(req, "gender");
        if (gender != null && !gender.equals("MALE") && !gender.equals("FEMALE"))
            throw new Fail("profile.gender", "Cins seçilməyib.");
        JsonElement team = req.get("teamId");
        Integer teamId = team == null || team.isJsonNull() ? null : team.getAsInt();
        if (teamId != null && TEAMS.stream().noneMatch(t -> t.get("id").equals(teamId)))
            throw new Fail("profile.team", "Komanda tapılmadı.");
        String userName = text(req, "userName");
        if (userName != null && !userName.isBlank()) {
            if (!userName.trim().matches("[A-Za-z0-9_.]{3,20}"))
                throw new Fail("profile.username", "İstifadəçi adı 3-20 hərf, rəqəm, _ və ya . olmalıdır.");
            accounts.rename(a, userName.trim());
        }
        if (gender != null) p.put("gender", gender);
        if (teamId != null) p.put("teamId", teamId);
        if (req.has("hasLeaguePass") && !req.get("hasLeaguePass").isJsonNull())
            p.put("hasLeaguePass", req.get("hasLeaguePass").getAsBoolean());
        return message("Məlumatlar yeniləndi.");
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
