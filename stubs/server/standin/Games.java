// Part of the server stand-in for the app's backend: the instant and virtual games. The game
// providers are outside hosts, so a launch gives an address on this stand-in, where a plain page
// shows the game's name and the token the launch received. Catalogue seeded once; top winners are
// pushed on the socket.io namespace /topWinnerSpace ("topWinner").
package standin;

import static standin.StandInServer.obj;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Games {
    /** One game of the catalogue: lobby categories, provider and the banner type it is listed under. */
    record Game(String id, String name, String provider, String listedUnder, List<Integer> categories, boolean landscape) { }

    private final List<Game> games = List.of(
            new Game("101", "Qızıl Sandıq", "sideplay", "EQH_GAMES", List.of(1), false),
            new Game("102", "Ulduz Kazıma", "sideplay", "EQH_GAMES", List.of(1, 2), false),
            new Game("103", "Şanslı Zər", "quad-seven", "EQH_GAMES", List.of(2), true),
            new Game("104", "Meyvə Slotu", "groove", "EQH_GAMES", List.of(1), false),
            new Game("105", "Loto Ekspres", "nsoft", "EQH_GAMES", List.of(2), true),
            new Game("ZEPPELIN", "Zeppelin", "betsolutions", "DIGITAL", List.of(), false),
            new Game("PLINKO", "Plinko", "betsolutions", "EQH_GAMES", List.of(1), false),
            new Game("MINES", "Qızıl tarlası", "betsolutions", "DIGITAL", List.of(), false),
            new Game("BINGO", "Bingo", "bingo", "DIGITAL", List.of(), false),
            new Game("201", "Virtual Futbol Liqası", "nsoft", "ANDROID_VI_FUTBOL", List.of(), false),
            new Game("202", "At Yarışı", "nsoft", "ANDROID_VI_YARISLAR", List.of(), false),
            new Game("203", "Virtual Tennis", "nsoft", "ANDROID_VI_DIGER", List.of(), false));
    private final List<Map<String, Object>> categories = List.of(
            category(1, "Kazıma", "ACTIVE"), category(2, "Zər oyunları", "ACTIVE"), category(3, "Arxiv", "PASSIVE"));
    private final List<Map<String, Object>> wins = new ArrayList<>();
    private final Map<Integer, Set<String>> played = new ConcurrentHashMap<>();
    /** Rounds played at the digital and virtual games, as their provider reports them (the game under the provider's name); seeded once, the seeded member's. */
    private final Map<String, Map<String, Object>> rounds = new ConcurrentHashMap<>();
    /** Who played each round: its transaction id to the member's id. */
    private final Map<String, Integer> players = new ConcurrentHashMap<>();
    private final Accounts accounts;

    Games(Accounts accounts) {
        this.accounts = accounts;
        long now = System.currentTimeMillis();
        round("BS-70001", "ZEPPELIN", "Zeppelin", 2, 5.4, now - 3_600_000L);
        round("BS-70002", "PLINKO", "PLINKO", 1, 0, now - 7_200_000L);
        round("BS-70003", "MINES", "Mines", 5, 12.5, now - 86_400_000L);
        round("NS-80001", "105", "Loto Ekspres", 3, 7.5, now - 5_400_000L);
        round("EI-90001", "101", "Qızıl Sandıq", 2, 10, now - 9_000_000L);
        round("GR-90002", "104", "Meyvə Slotu", 1, 0, now - 10_800_000L);
    }

    private void round(String transactionId, String gameId, String name, double amount, double net, long created) {
        rounds.put(transactionId, obj("gameId", gameId, "slug", gameId.toLowerCase(), "name", name,
                "amount", amount, "netAmount", net, "createdDate", created));
        players.put(transactionId, accounts.find(Accounts.DEMO_USER).id);
    }

    /**
     * A member's rounds at the games of the given providers, newest first, one page, as the account's
     * game history lists them: the bet and its net winnings (none for a round that won nothing).
     */
    Map<String, Object> history(Accounts.Account a, Set<String> providers, String page, String size) {
        List<Map<String, Object>> mine = new ArrayList<>();
        rounds.forEach((id, r) -> {
            Game g = game(r.get("gameId").toString());
            if (players.get(id) == a.id && providers.contains(g.provider)) mine.add(obj("gameId", g.id, "gameType", g.id,
                    "gameName", r.get("name"), "operatorBetId", id, "createdDate", r.get("createdDate"), "tax", 0,
                    "stake", r.get("amount"), "netWinnings", ((Number) r.get("netAmount")).doubleValue() == 0 ? null : r.get("netAmount"),
                    "transactionType", "BET", "transactionId", id, "provider", g.provider, "slug", r.get("slug")));
        });
        mine.sort((x, y) -> Long.compare((Long) y.get("createdDate"), (Long) x.get("createdDate")));
        int n = size == null ? 20 : Integer.parseInt(size), p = page == null ? 0 : Integer.parseInt(page);
        int from = Math.min(p * n, mine.size()), to = Math.min(from + n, mine.size());
        return obj("totalPages", (mine.size() + n - 1) / n, "totalElements", mine.size(), "numberOfElements", to - from,
                "pageNumber", p, "pageSize", n, "content", mine.subList(from, to));
    }

    /** A round by its transaction id, as a shared ticket shows it; only the named provider's. */
    Map<String, Object> round(String provider, String transactionId) {
        Map<String, Object> r = rounds.get(transactionId);
        if (r == null || !provider.equals(game(r.get("gameId").toString()).provider))
            throw new StandInServer.Fail("ticket.notFound", "Bilet tapılmadı.");
        return r;
    }

    /** An instant or virtual game's round as its provider's shared ticket gives it (stake and net winnings). */
    Map<String, Object> instantTicket(String provider, String transactionId) {
        Map<String, Object> r = round(provider, transactionId);
        return obj("gameId", r.get("gameId"), "slug", r.get("slug"), "name", r.get("name"), "stake", r.get("amount"),
                "netWinnings", r.get("netAmount"), "createdDate", r.get("createdDate"));
    }

    private Map<String, Object> category(int id, String name, String status) {
        return obj("id", id, "name", name, "iconUrl", "", "status", status,
                "gameCount", games.stream().filter(g -> g.categories.contains(id)).count());
    }

    /** The lobby's games (EQH_GAMES) or a virtual sports list (ANDROID_VI_*); null for other banners. */
    List<Object> banners(String type, String base) {
        if (games.stream().noneMatch(g -> g.listedUnder.equals(type))) return null;
        List<Object> out = new ArrayList<>();
        for (Game g : games) if (g.listedUnder.equals(type)) out.add(banner(g, base, out.size() + 1));
        return out;
    }

    /** Games a member has played: those whose launch the member asked for. */
    List<Object> memberGames(Accounts.Account a, String base) {
        List<Object> out = new ArrayList<>();
        for (Game g : games) if (played.getOrDefault(a.id, Set.of()).contains(g.id)) out.add(banner(g, base, out.size() + 1));
        return out;
    }

    List<Map<String, Object>> categories() { return categories; }

    /**
     * The virtual games of one category, as the virtual sports lobby lists them; a game's link
     * carries the lobby's provider marker, so a tap opens it by its provider and id.
     */
    List<Object> virtualGames(String category, String base) {
        List<Object> out = new ArrayList<>();
        for (Game g : games) if (g.listedUnder.equals(category)) out.add(obj("l", "/virtual-idman/" + g.id, "t", g.name,
                "u", base + "img/game-" + g.id + ".png", "op", 0, "type", category,
                "d", obj("p", g.provider, "gid", g.id, "gn", g.name)));
        return out;
    }

    private Map<String, Object> banner(Game g, String base, int priority) {
        // a digital game's banner links to its page in the app, which the app's link handler opens
        String link = "betsolutions".equals(g.provider) ? "/digital-oyunlar/" + g.id.toLowerCase() : g.id;
        return obj("l", link, "t", g.name, "u", base + "img/game-" + g.id + ".png",
                "tg", List.of(obj("name", g.provider, "visibility", true)), "gc", g.categories,
                "op", 0, "lm", g.landscape, "upc", 0, "p", priority,
                "d", obj("gid", g.id, "p", g.provider, "ht", g.name, "n", "0", "s", g.id, "is_andr", "1"));
    }

    /** The latest wins, newest first. */
    List<Map<String, Object>> latestWins() {
        synchronized (wins) { return new ArrayList<>(wins); }
    }

    /** Records a win and gives the message the socket sends for it. */
    Map<String, Object> win(String maskedName, double amount, String gameId) {
        Game g = game(gameId);
        Map<String, Object> w = obj("m", maskedName, "n", amount, "g", g.id, "p", g.provider, "gn", g.name, "s", g.id);
        synchronized (wins) { wins.add(0, w); }
        return w;
    }

    /**
     * A launch for a member's session: the address of the game's page on this stand-in, carrying
     * the token as the launch received it. A game or play type the catalogue lacks is refused.
     */
    Map<String, Object> launch(StandInServer.Req r, String base, String gameId, String playType, String key) {
        Accounts.Account a = r.user();
        Game g = game(gameId);
        if (!"REAL".equals(playType) && !"FUN".equals(playType))
            throw new StandInServer.Fail("game.playType", "Oyun növü yanlışdır.");
        played.computeIfAbsent(a.id, k -> ConcurrentHashMap.newKeySet()).add(g.id);
        String token = r.header("Authorization").replaceFirst("(?i)^Bearer ", "");
        return obj(key, base + "game/" + g.id + "?playType=" + playType + "&token=" + enc(token));
    }

    /**
     * A launch of a digital game (Betsolutions, bingo) for a member's session: the settings its
     * starter script takes, with the game page's address on this stand-in as the address it opens.
     */
    Map<String, Object> digitalLaunch(StandInServer.Req r, String base, String gameType) {
        Map<String, Object> page = launch(r, base, gameType, "REAL", "authUrl");
        String token = r.header("Authorization").replaceFirst("(?i)^Bearer ", "");
        page.putAll(obj("token", token, "merchantId", 1, "lang", "az", "gameId", games.indexOf(game(gameType)) + 1,
                "productId", 1, "platform", "MOBILE"));
        return page;
    }

    Game game(String id) {
        for (Game g : games) if (g.id.equals(id)) return g;
        throw new StandInServer.Fail("game.notFound", "Oyun tapılmadı.");
    }

    /** The game's page: its name and the token as received. */
    void page(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/game/".length());
        String token = "";
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String p : q.split("&"))
            if (p.startsWith("token=")) token = URLDecoder.decode(p.substring(6), StandardCharsets.UTF_8);
        Game g = games.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        int status = g == null || accounts.byAccessToken(token) == null ? 403 : 200;
        String body = "<html><body><h1>" + (g == null ? "?" : g.name) + "</h1><p>" + token + "</p></body></html>";
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (var os = ex.getResponseBody()) { os.write(out); }
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
