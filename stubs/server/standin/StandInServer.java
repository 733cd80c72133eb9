// Part of the server stand-in for the app's backend: a small working replacement that serves the
// REST paths and socket.io namespaces the app calls, on loopback only, with in-memory state.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.netty.channel.ChannelFuture;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * REST on the JDK's HttpServer (base {@link #baseUrl()}, paths /api/mobile/v1/...), socket.io
 * namespaces /eventSpace ("event") and /scoreSpace ("score") on {@link #socketUrl()}, the chat's STOMP
 * endpoint on {@link Chat#websocketUrl()}.
 * Bodies are {"success":true,"data":...}; errors are {"success":false,"error":[{code,message}]},
 * HTTP 200 for refused requests and HTTP 401 for a missing or expired access token.
 */
public final class StandInServer {
    static final String API = "/api/mobile/v1";
    static final Gson GSON = new Gson();

    private final Accounts accounts = new Accounts();
    private final Sportsbook sportsbook = new Sportsbook();
    private final Content content = new Content();
    private final LiveStreams liveStreams = new LiveStreams(sportsbook, accounts);
    private final LiveScores liveScores = new LiveScores(sportsbook);
    private final Registration registration = new Registration(accounts);
    private final MemberArea memberArea = new MemberArea(accounts, content);
    private final Freezes freezes = new Freezes(accounts, registration);
    private final Payments payments = new Payments(memberArea);
    private final Campaigns campaigns = new Campaigns();
    private final Coupons coupons = new Coupons();
    private final Social social = new Social(accounts);
    private final BetSlip betSlip = new BetSlip(sportsbook, coupons, memberArea, social);
    private final SavedCoupons savedCoupons = new SavedCoupons(betSlip);
    private final CouponLists couponLists = new CouponLists(accounts, coupons, memberArea, sportsbook, savedCoupons);
    private final Draws draws = new Draws(coupons);
    private final GameTickets gameTickets = new GameTickets(coupons, draws);
    private final Games games = new Games(accounts);
    private final Verification verification = new Verification();
    private final PlayByCode playByCode = new PlayByCode(betSlip, coupons);
    private final WagerCodes wagerCodes = new WagerCodes(coupons);
    private final SoccerPool soccerPool = new SoccerPool(coupons, memberArea);
    private final Raffles raffles = new Raffles(coupons, memberArea);
    private final MostPlayed mostPlayed = new MostPlayed(sportsbook, coupons);
    private final Explore explore = new Explore(sportsbook, coupons, mostPlayed);
    private final Authors authors = new Authors(sportsbook);
    private final Passwords passwords = new Passwords(accounts, a -> {
        Object day = registration.details(a).get("birthDay");
        return day == null ? null : day.toString();
    });
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SocketIOServer io;
    private final ApkHost apkHost;
    private final Chat chat;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-ticker");
        t.setDaemon(true);
        return t;
    });
    boolean verbose;
    private int socketPort;

    private StandInServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        Configuration conf = new Configuration();
        conf.setHostname("127.0.0.1");
        conf.setPort(0);
        io = new SocketIOServer(conf);
        io.addNamespace("/eventSpace");
        io.addNamespace("/scoreSpace");
        io.addNamespace("/topWinnerSpace");
        http.createContext("/game/", games::page);
        sportsbook.onChange = msg -> io.getNamespace("/eventSpace").getBroadcastOperations().sendEvent("event", msg);
        apkHost = new ApkHost(name -> {
            try {
                return content.apk(name);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        liveScores.onScore = msg -> io.getNamespace("/scoreSpace").getBroadcastOperations().sendEvent("score", msg);
        chat = new Chat(sportsbook);
        routes();
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            // A free port taken as it binds (a probed port could be taken before it bound: 'Address already in use').
            ChannelFuture bound = (ChannelFuture) s.io.startAsync().syncUninterruptibly();
            s.socketPort = ((InetSocketAddress) bound.channel().localAddress()).getPort();
            s.chat.start();
            // The live match clock moves on; each tick sends its minute on the score namespace.
            s.ticker.scheduleAtFixedRate(() -> s.sportsbook.clock().forEach(msg ->
                    s.io.getNamespace("/scoreSpace").getBroadcastOperations().sendEvent("score", msg)),
                    10, 10, TimeUnit.SECONDS);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int socketPort() { return socketPort; }

    /** socket.io base; namespaces are socketUrl() + "eventSpace" and + "scoreSpace". */
    public String socketUrl() { return "http://127.0.0.1:" + socketPort() + "/"; }

    public Accounts accounts() { return accounts; }

    /** Publishes a new app release, forced or optional, that the config offers from now on. */
    public void publishRelease(int build, String version, boolean forced) { content.publish(build, version, forced); }

    public Sportsbook sportsbook() { return sportsbook; }

    public Registration registration() { return registration; }

    public Passwords passwords() { return passwords; }

    public MemberArea memberArea() { return memberArea; }

    public Coupons coupons() { return coupons; }

    public SavedCoupons savedCoupons() { return savedCoupons; }

    public Draws draws() { return draws; }

    public PlayByCode playByCode() { return playByCode; }

    public SoccerPool soccerPool() { return soccerPool; }
    public Social social() { return social; }

    public Payments payments() { return payments; }

    /** A member's win in a game: kept among the latest wins and sent on /topWinnerSpace; gives how many listen there. */
    public int topWinner(String maskedName, double amount, String gameId) {
        var space = io.getNamespace("/topWinnerSpace");
        space.getBroadcastOperations().sendEvent("topWinner", games.win(maskedName, amount, gameId));
        return space.getAllClients().size();
    }

    public LiveScores liveScores() { return liveScores; }

    public Chat chat() { return chat; }

    /** How many apps listen on the score socket now. */
    public int scoreListeners() { return io.getNamespace("/scoreSpace").getAllClients().size(); }

    /** How many apps listen on the event socket now. */
    public int eventListeners() { return io.getNamespace("/eventSpace").getAllClients().size(); }

    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        apkHost.stop();
        pool.shutdownNow();
        io.stop();
        chat.stop();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.println("socket.io: " + s.socketUrl() + " (eventSpace, scoreSpace)");
        Thread.currentThread().join();
    }

    private void routes() {
        api("GET", "/config/ANDROID", r -> content.config(apkHost.baseUrl()));
        liveRoutes();
        api("GET", "/common-config/list", r -> Content.commonConfig());
        api("GET", "/velderio/config", r -> sportsbook.config(baseUrl()));
        api("GET", "/velderio/events/info", r -> sportsbook.counts());
        api("GET", "/velderio/competitions", r -> Sportsbook.competitions());
        api("GET", "/velderio/left-menu", r -> sportsbook.leftMenu());
        api("GET", "/velderio/events/{sport}/{phase}/{version}", r ->
                sportsbook.eventList(r.path(1), r.intPath(2), Long.parseLong(r.path(3))));
        api("GET", "/velderio/events", r -> sportsbook.events(r.need(r.query("ids"), "ids")));
        api("GET", "/statistics/iddaa/most-played", r -> mostPlayed.home(r.query("type"), r.query("limit")));
        api("GET", "/statistics/explore/most-played", r -> explore.mostPlayed(r.query("type")));
        api("GET", "/statistics/explore/winners-predictions", r -> explore.winners(r.query("type")));
        api("GET", "/velderio/authors", r -> authors.list(baseUrl()));
        api("GET", "/velderio/author/{id}/comments", r -> authors.comments(r.path(1)));
        api("GET", "/author-input/{id}", r -> authors.input(r.path(1), baseUrl()));
        api("GET", "/author/{id}/not-started/coupon", r -> authors.coupons(r.path(1), "WAITING"));
        api("GET", "/author/{id}/last-ten-won/coupon", r -> authors.coupons(r.path(1), "WON"));
        api("GET", "/author/{id}/last-ten-lost/coupon", r -> authors.coupons(r.path(1), "LOST"));
        api("POST", "/velderio/events/markets", r -> mostPlayed.eventMarkets(r.bodyJson()));
        api("GET", "/velderio/event/{id}/single", r -> {
            Sportsbook.Event e = sportsbook.event(r.intPath(1));
            if (e == null) throw new Fail("404", "Tapılmadı.");
            return e.json(System.currentTimeMillis());
        });
        api("GET", "/velderio/play-ratio/event/{id}", r -> mostPlayed.eventRatios(r.intPath(1)));
        api("GET", "/velderio/play-ratio/all", r -> mostPlayed.sportRatios(r.need(r.query("sportType"), "sportType")));
        api("GET", "/wager-stats/event-play-stats", r -> mostPlayed.eventPlays(Integer.parseInt(r.need(r.query("eventId"), "eventId")),
                Integer.parseInt(r.need(r.query("bettingPhase"), "bettingPhase"))));
        api("GET", "/wager-stats/event-play-stats/result", r -> mostPlayed.eventPlayTotals(Integer.parseInt(r.need(r.query("eventId"), "eventId"))));
        api("GET", "/velderio/play-ratio/top", r -> mostPlayed.top(Integer.parseInt(r.need(r.query("sportId"), "sportId")), r.query("sportType"), r.query("timeBucket")));
        api("POST", "/coupon/iddaa/play", r -> betSlip.play(r.user(), r.body()));
        api("GET", "/coupon/iddaa/{group}/validate", r -> betSlip.validate(r.path(1)));
        api("POST", "/play-by-code/create-coupon", r -> playByCode.create(r.user(), r.body()));
        api("GET", "/play-by-code/{code}", r -> playByCode.coupon(r.path(1)));
        route("GET", "/api/mobile/v2/velderio/popular-event", r -> sportsbook.popularEvent());
        api("GET", "/banner/list", r -> {
            String type = r.need(r.query("type"), "type");
            List<Object> listed = games.banners(type, baseUrl());
            if (listed != null) return listed;
            if (type.equals("ANDROID_IXNOZO_RAFFLE_BANNER")) return raffles.banner(baseUrl());
            return type.startsWith("ANDROID_IXNOZO") || type.startsWith("MOBILE_KENO") ? draws.hubBanners(type, baseUrl()) : content.banners(type, baseUrl());
        });
        api("GET", "/epoz/member-games", r -> games.memberGames(r.user(), baseUrl()));
        api("GET", "/virtual-game/epoz/categories", r -> games.categories());
        api("GET", "/virtual-game/category/{id}/games", r -> games.virtualGames(r.path(1), baseUrl()));
        api("GET", "/einstant-vg/latest-wins", r -> games.latestWins());
        api("POST", "/einstant-vg/game-launch", r -> games.launch(r, baseUrl(), r.body("gameId"), r.body("playType"), "url"));
        api("POST", "/quad-seven/game-launch", r -> games.launch(r, baseUrl(), r.body("gameId"), r.body("playType"), "authUrl"));
        api("GET", "/nsoft/game-launch", r -> games.launch(r, baseUrl(), r.query("productId"), "REAL", "url"));
        api("POST", "/groove/game-launch", r -> games.launch(r, baseUrl(), r.body("gameId"), r.body("playType"), "url"));
        api("GET", "/betsolutions/game-launch", r -> games.digitalLaunch(r, baseUrl(), r.query("gameType")));
        api("GET", "/bingo/game-launch", r -> games.digitalLaunch(r, baseUrl(), r.query("gameType")));
        api("GET", "/betsolutions/public/ticket/{id}", r -> games.round("betsolutions", r.path(1)));
        route("GET", "/api/mobile/v2/user/finance/einstant/history", r ->
                games.history(r.user(), Set.of("sideplay", "quad-seven", "groove"), r.query("page"), r.query("size")));
        api("GET", "/account/history-digital-games", r -> games.history(r.user(), Set.of("betsolutions"), r.query("page"), r.query("size")));
        api("GET", "/nsoft/public/ticket", r -> games.round("nsoft", r.need(r.query("operatorBetId"), "operatorBetId")));
        api("GET", "/groove/public/ticket/{id}", r -> games.instantTicket("groove", r.path(1)));
        api("GET", "/einstant-vg/public/ticket/{id}", r -> games.instantTicket(r.need(r.query("provider"), "provider"), r.path(1)));
        api("GET", "/public-pop-up-combined", r -> content.popups(r.query("channelList"), false));
        api("GET", "/pop-up-combined", r -> { r.user(); return content.popups(r.query("channelList"), true); });
        api("GET", "/public-announcement/{id}", r -> content.popup(r.path(1), false, baseUrl()));
        api("GET", "/pop-up/{id}", r -> {
            Accounts.Account a = r.user();
            Map<String, Object> p = content.popup(r.path(1), true, baseUrl());
            memberArea.opened(a, r.path(1));
            return p;
        });
        api("POST", "/register", r -> {
            registration.signedUp(accounts.register(r.body(), r.need(r.body("mobileNumber"), "mobileNumber"),
                    r.need(r.body("password"), "password")), r.body());
            return message("Qeydiyyat tamamlandı.");
        });
        api("POST", "/auth/login", r -> passwords.login(r.need(r.body("username"), "username"), r.need(r.body("password"), "password"),
                r.header("X-G-Recaptcha")));
        api("GET", "/auth/otp/check", r -> passwords.checkRenewalCode(r.header("X-Temp-Token"), r.query("otpCode")));
        api("PUT", "/auth/otp/password-change", r -> passwords.renew(r.header("X-Temp-Token"), r.query("otpCode"),
                r.need(r.body("newPassword"), "newPassword")));
        api("GET", "/user/reset-password/choice", r -> passwords.choices(r.query("userName"), r.query("birthDate")));
        api("POST", "/user/reset-password/send-password-link", r -> passwords.sendLink(r.body("userName"), r.body("birthDate"),
                r.body("passwordRenewalType")));
        api("GET", "/user/reset-password/code-check/{code}", r -> passwords.checkLink(r.path(1)));
        api("POST", "/user/reset-password/code/{code}", r -> passwords.reset(r.path(1), r.body("userName"),
                r.need(r.body("password"), "password")));
        api("POST", "/user/change-password-send-otp-code", r -> passwords.sendChangeCode(r.user(), r.body("newPassword")));
        api("PUT", "/user/change-password-with-otp-code", r -> passwords.confirmChange(r.user(), r.query("otpCode"), r.body("newPassword")));
        api("DELETE", "/auth/logout", r -> {
            accounts.logout(r.header("Authorization"));
            return message("OK");
        });
        api("POST", "/auth/refresh", r -> accounts.refresh(r.need(r.body("refreshToken"), "refreshToken"), r.body("username")));
        api("GET", "/user/info", r -> r.user().info());
        api("GET", "/user/preferences", r -> r.user().preferences);
        api("GET", "/user/balance", r -> r.user().balance());
        api("PUT", "/user/preferences", r -> r.user().keep(r.user().preferences, r.body()));
        api("GET", "/notification/preferences", r -> r.user().notifications);
        api("POST", "/notification/preferences", r -> r.user().keep(r.user().notifications, r.body()));
        api("POST", "/notification/register", r -> {
            accounts.registerDevice(r.need(r.body("token"), "token"), r.userOrNull());
            return message("OK");
        });
        api("GET", "/user/contract", r -> Registration.userContract());
        api("GET", "/personal/contract", r -> Registration.personalContract());
        api("PUT", "/contract", r -> registration.accept(r.user(), r.query("userContractVersion"), r.query("personalContractVersion")));
        api("GET", "/user/activation", r -> registration.sendCode(r.user(), r.need(r.query("mobileNumber"), "mobileNumber")));
        api("POST", "/user/activation", r -> registration.activate(r.user(), r.need(r.body("mobileNumber"), "mobileNumber"), r.body("activationCode")));
        api("GET", "/user/profile", r -> memberArea.withAddress(r.user(), registration.details(r.user())));
        api("PUT", "/user/profile", r -> {
            memberArea.saveAddress(r.user(), r.body());
            return registration.updateProfile(r.user(), r.body());
        });
        api("GET", "/user/team", r -> Registration.teams());
        api("GET", "/user/mobile-phone", r -> List.of(r.user().mobileNumber));
        api("POST", "/user/freeze", r -> freezes.freeze(r.user(), r.header("Authorization"), r.body()));
        api("GET", "/campaign/list", r -> campaigns.list(false));
        api("GET", "/campaign/past/list", r -> campaigns.list(true));
        api("GET", "/campaign/user/count", r -> campaigns.count());
        api("GET", "/user/cities", r -> MemberArea.cities());
        api("GET", "/chat/genesys/get-token", r -> obj("token", accounts.chatToken(r.user()), "status", "ACTIVE"));
        api("GET", "/user/announcement/count/not-read", r -> memberArea.unreadCount(r.user(), r.query("channel")));
        api("POST", "/user/send-email-activation", r -> memberArea.sendEmailActivation(r.user()));
        api("POST", "/promo-code/deposit/{code}", r -> memberArea.redeem(r.user(), r.path(1), r.header("X-G-Recaptcha")));
        route("GET", "/api/mobile/v2/user/finance/account/history", r ->
                memberArea.history(r.user(), r.query("fromDate"), r.query("toDate")));
        couponRoutes();
        api("GET", "/user/finance/bank-card/get", r -> payments.cards(r.user()));
        api("DELETE", "/user/finance/bank-card/delete/{id}", r -> payments.deleteCard(r.user(), r.path(1)));
        api("POST", "/user/finance/deposit/card", r -> payments.deposit(r.user(), r.body(), baseUrl(), true));
        api("POST", "/user/finance/deposit/bir-pay", r -> payments.deposit(r.user(), r.body(), baseUrl(), false));
        api("GET", "/user/finance/deposit/unsaved-card/result", r -> payments.result(r.user(), r.query("processGuid")));
        api("POST", "/user/finance/bank-card/register", r -> payments.registerCard(r.user(), baseUrl()));
        api("GET", "/user/finance/account/get-with-no-commission", r -> payments.noCommissionBalance(r.user()));
        api("GET", "/user/finance/withdraw/information", r -> payments.withdrawInformation(r.user(), r.query("amount")));
        api("POST", "/user/finance/withdraw/saved-card", r -> payments.withdraw(r.user(), r.body(), true));
        api("POST", "/user/finance/withdraw/unsaved-card", r -> payments.withdraw(r.user(), r.body(), false));
        api("GET", "/user/finance/withdraw/list", r -> payments.withdrawals(r.user(), r.query("status")));
        route("GET", "/pay/result", r -> Payments.resultPage());
        route("GET", "/pay/{guid}", r -> payments.page(r.path(1)));
        route("GET", "/pay/{guid}/confirm", r -> payments.confirm(r.path(1), r.query("pan"), baseUrl()));
        api("GET", "/keno/keno-express-conf", r -> draws.config("EXPRESS_KENO"));
        api("POST", "/keno/keno-express-variant-wager", r -> draws.wager(r.user(), "EXPRESS_KENO", r.body()));
        api("GET", "/keno/keno-express-winner-check", r -> draws.check(r.need(r.query("barcode"), "barcode")));
        api("GET", "/keno/keno-express-last-resulted-draws", r -> draws.results("EXPRESS_KENO"));
        api("GET", "/keno/super-keno-conf", r -> draws.config("SUPER_KENO"));
        api("POST", "/keno/super-keno-variant-wager", r -> draws.wager(r.user(), "SUPER_KENO", r.body()));
        api("GET", "/four-plus-four/conf", r -> draws.config("FOUR_PLUS_FOUR"));
        api("POST", "/four-plus-four/wager", r -> draws.wager(r.user(), "FOUR_PLUS_FOUR", r.body()));
        api("GET", "/mega-five-thirty-six/conf", r -> draws.config("MEGA_FIVE_THIRTY_SIX"));
        api("POST", "/mega-five-thirty-six/wager", r -> draws.wager(r.user(), "MEGA_FIVE_THIRTY_SIX", r.body()));
        api("GET", "/lottery/wager-code/count", r -> wagerCodes.count(r.user()));
        api("GET", "/lottery/wager-code/list", r -> wagerCodes.list(r.user(), r.need(r.query("gameType"), "gameType")));
        api("PUT", "/lottery/wager-code/{id}/update", r -> wagerCodes.rename(r.user(), r.path(1), r.query("name")));
        api("GET", "/lottery/check-wager-code", r -> wagerCodes.check(r.user(), r.need(r.query("wagerCode"), "wagerCode")));
        api("GET", "/keno/keno-express-draw-result/{id}", r -> draws.draw("EXPRESS_KENO", r.path(1)));
        api("GET", "/keno/keno-express-draw-result-external-no/{no}", r -> draws.draw("EXPRESS_KENO", r.path(1)));
        api("GET", "/keno/super-keno-last-resulted-draws", r -> draws.results("SUPER_KENO"));
        api("GET", "/keno/super-keno-draw-result/{id}", r -> draws.draw("SUPER_KENO", r.path(1)));
        api("GET", "/super-keno/draw-result-external-no/{no}", r -> draws.draw("SUPER_KENO", r.path(1)));
        api("GET", "/mega-five/last-resulted-draws", r -> draws.results("MEGA_FIVE"));
        api("GET", "/mega-five/draw-result/{id}", r -> draws.draw("MEGA_FIVE", r.path(1)));
        api("GET", "/mega-five/draw-result-external-no/{no}", r -> draws.draw("MEGA_FIVE", r.path(1)));
        api("GET", "/mega-five-thirty-six/last-resulted-draws", r -> draws.results("MEGA_FIVE_THIRTY_SIX"));
        api("GET", "/mega-five-thirty-six/draw-result/{id}", r -> draws.draw("MEGA_FIVE_THIRTY_SIX", r.path(1)));
        api("GET", "/mega-five-thirty-six/draw-result-external-no/{no}", r -> draws.draw("MEGA_FIVE_THIRTY_SIX", r.path(1)));
        api("GET", "/four-plus-four/last-resulted-draws", r -> draws.results("FOUR_PLUS_FOUR"));
        api("GET", "/four-plus-four/draw-result/{id}", r -> draws.draw("FOUR_PLUS_FOUR", r.path(1)));
        api("GET", "/four-plus-four/draw-result-external-no/{no}", r -> draws.draw("FOUR_PLUS_FOUR", r.path(1)));
        route("GET", "/{root}/{game}/how-to-play-webview", r -> draws.rulesPage(r.path(1) + "/" + r.path(2)));
        route("GET", "/keno-ekspres/live", r -> draws.livePage("EXPRESS_KENO"));
        api("GET", "/spor-toto/draw/active", r -> soccerPool.activeProgram());
        api("POST", "/spor-toto/wager", r -> soccerPool.wager(r.user(), r.body()));
        api("GET", "/spor-toto/draw/last", r -> soccerPool.lastProgram());
        api("GET", "/spor-toto/price-info", r -> soccerPool.prizeInfo());
        api("GET", "/coupon/spor-toto/list", r -> soccerPool.coupons(r.user(), r.query("status"), r.query("fromDate"), r.query("toDate")));
        api("GET", "/coupon/spor-toto/detail/{id}", r -> soccerPool.detail(r.user(), r.path(1)));
        api("GET", "/raffle/draw/list", r -> raffles.list(r.query("drawStatuses"), r.query("page"), r.query("size")));
        api("GET", "/raffle/draw/{id}", r -> raffles.detail(r.intPath(1)));
        api("POST", "/raffle/purchase", r -> raffles.purchase(r.user(), r.body()));
        api("POST", "/raffle/ticket/list", r -> raffles.tickets(r.user(), r.body()));
        api("GET", "/raffle/ticket/{id}", r -> raffles.ticket(r.user(), r.intPath(1)));
        for (String m : List.of("GET", "POST", "PUT", "DELETE")) api(m, "/social/(.+)", r -> social.handle(m, r.path(1), r));
        route("GET", "/img/{name}", r -> Content.placeholderPng(r.path(1)));
        api("GET", "/user/profile/identity-card/upload/get-upload-id", r -> verification.state(r.user()));
        api("POST", "/user/profile/identity-card/upload/{side}", r ->
                verification.upload(r.user(), r.path(1), r.form()));
        api("POST", "/user/identity/id-card/info", r -> verification.details(r.user(), r.query("uploadId"), r.body()));
        route("GET", "/(.*-webview.*)", r -> Portal.page(r.path(1)));
        route("GET", "/I3Root/chatOrCallback.html", r -> Portal.chat(r.query("name")));
    }

    /** My coupons: list, status counts, detail, cancel; share links, sharing on the arena and public coupons. */
    private void couponRoutes() {
        api("GET", "/coupon/iddaa/list", r -> couponLists.list(r.user(), r.query("status"), r.query("fromDate"), r.query("toDate"),
                r.query("isLongTerm")));
        api("GET", "/coupon/status-count", r -> couponLists.statusCount(r.user(), r.query("fromDate"), r.query("toDate")));
        api("GET", "/coupon/iddaa/detail/{id}", r -> couponLists.detail(r.user(), r.path(1)));
        api("POST", "/coupon/iddaa/save", r -> savedCoupons.save(r.user(), r.body()));
        api("GET", "/coupon/iddaa/save", r -> savedCoupons.list(r.user(), r.query("fromDate"), r.query("toDate")));
        api("GET", "/coupon/iddaa/saved/{id}", r -> savedCoupons.detail(r.user(), r.path(1)));
        api("DELETE", "/coupon/iddaa/saved/{id}", r -> savedCoupons.delete(r.user(), r.path(1)));
        api("GET", "/coupon/iddaa/public/{id}", r -> couponLists.publicCoupon(r.path(1)));
        api("DELETE", "/coupon/iddaa/cancel", r -> couponLists.cancel(r.user(), r.need(r.body("sgCouponId"), "sgCouponId")));
        api("DELETE", "/coupon/iddaa/cancel/multi", r -> couponLists.cancelMulti(r.user(), r.need(r.body("parentCouponId"), "parentCouponId"),
                Integer.parseInt(r.need(r.body("count"), "count"))));
        api("GET", "/keno/ticket/list", r -> gameTickets.withDetails(r.user(), couponLists.tickets(r.user(), r.query("status"), r.query("page"), r.query("size"))));
        api("GET", "/mega-five-thirty-six/ticket/{id}", r -> gameTickets.shared("MEGA_FIVE_THIRTY_SIX", r.path(1)));
        api("GET", "/keno/keno-express/ticket/{id}", r -> gameTickets.shared("EXPRESS_KENO", r.path(1)));
        api("GET", "/keno/super-keno-ticket/{id}", r -> gameTickets.shared("SUPER_KENO", r.path(1)));
        api("GET", "/four-plus-four/ticket/{id}", r -> gameTickets.shared("FOUR_PLUS_FOUR", r.path(1)));
        for (String game : new String[] {"keno/super-keno", "ixnozo/four-plus-four", "ixnozo/mega-five"}) {
            api("POST", "/" + game + "/ticket/cancel", r -> couponLists.cancelTicket(r.user(), r.need(r.body("sgTicketId"), "sgTicketId")));
        }
        api("POST", "/coupon/iddaa/share/social/{id}(/description)?", r -> social.share(r.user(), coupons.find(r.user(), r.path(1))));
        api("POST", "/shortener", r -> couponLists.shorten(r.body("url")));
        api("GET", "/shortener/{id}", r -> couponLists.resolve(r.path(1)));
    }

    /** Live part: live scores, the streamed events, the stream player's page and the match chat. */
    private void liveRoutes() {
        api("GET", "/statistics/sport-info", r -> liveScores.sportInfo(baseUrl()));
        api("GET", "/statistics/sport/{type}/matches", r -> liveScores.today(r.path(1)));
        api("GET", "/statistics/sport/{type}/old-matches", r -> liveScores.onDay(r.path(1), r.need(r.query("date"), "date")));
        api("GET", "/statistics/sportType/{type}/match/{id}", r -> liveScores.detail(r.intPath(2)));
        api("GET", "/statistics/match/{id}/(commentaries|summary)", r -> liveScores.goalsOf(r.intPath(1)));
        api("GET", "/statistics/match/{id}/statistics", r -> liveScores.statistics(r.intPath(1)));
        api("GET", "/statistics/match/{id}/lineups", r -> liveScores.lineUps(r.intPath(1)));
        api("GET", "/statistics/match/{id}/missing-players", r -> liveScores.missingPlayers(r.intPath(1)));
        api("GET", "/statistics/match/{id}/standings", r -> liveScores.standings(r.intPath(1)));
        api("GET", "/statistics/match/{id}/performances", r -> liveScores.performances(r.intPath(1)));
        api("GET", "/statistics/match/{id}/head-to-head", r -> liveScores.headToHead(r.intPath(1)));
        api("GET", "/live-stream/event-list", r -> liveStreams.events());
        route("GET", "/perform-player/", r -> liveStreams.player(r.query("fixtureId"), r.query("token")));
        api("GET", "/social/chat/history", r -> chat.history(Integer.parseInt(r.need(r.query("page"), "page"))));
        api("POST", "/social/chat/message", r -> chat.send(r.user(), Integer.parseInt(r.need(r.body("eventId"), "eventId")), r.need(r.body("chat"), "chat")));
        api("POST", "/social/chat/report", r -> chat.report(r.user(), r.need(r.body("chatId"), "chatId")));
    }

    // ---- routing and JSON helpers ----

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, Handler handler) { }

    private void api(String method, String path, Handler h) { route(method, API + path, h); }

    private void route(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), h));
    }

    /** A refused request: status 200 with success false, or 401 when the session is missing. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Fail(String code, String message) { this(200, code, message); }

        /** Fields the error carries beside code and message. */
        final Map<String, Object> details = new LinkedHashMap<>();

        Fail with(String key, Object value) {
            details.put(key, value);
            return this;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> message(String text) { return obj("message", text); }

    private static Map<String, Object> errorOf(Fail f) {
        Map<String, Object> e = obj("code", f.code, "message", f.getMessage());
        e.putAll(f.details);
        return e;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        String path = ex.getRequestURI().getPath();
        try {
            reply = null;
            Route hit = null;
            Matcher m = null;
            for (Route rt : routes) {
                m = rt.pattern.matcher(path);
                if (rt.method.equals(ex.getRequestMethod()) && m.matches()) { hit = rt; break; }
            }
            if (hit == null) throw new Fail(404, "404", "Tapılmadı.");
            reply = hit.handler.handle(new Req(ex, m));
            if (!(reply instanceof byte[] || reply instanceof Portal.Page)) reply = obj("success", true, "data", reply);
        } catch (Fail f) {
            status = f.status;
            reply = obj("success", false, "message", f.getMessage(),
                    "error", List.of(errorOf(f)));
        } catch (Exception e) {
            status = 500;
            reply = obj("success", false, "error", List.of(obj("code", "500", "message", String.valueOf(e))));
        }
        byte[] out = reply instanceof byte[] b ? b : reply instanceof Portal.Page p ? p.body() : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png"
                : reply instanceof Portal.Page p ? p.type() : "application/json; charset=utf-8");
        // A HEAD answer (the app's connection warmer) has no body: given a length, the JDK server warns and refuses the write
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        try (var os = ex.getResponseBody()) { if (!head) os.write(out); }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** One request: path groups, query, JSON body and the session it carries. */
    final class Req {
        private final HttpExchange ex;
        private final Matcher m;
        private final Map<String, String> query = new HashMap<>();
        private final JsonObject body;
        /** The whole JSON body, an array included. */
        private final JsonElement json;
        private final Map<String, String> form = new HashMap<>();

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex;
            this.m = m;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                // form fields of a multipart body: each part's name and its text
                for (String part : text.split("--" + type.replaceAll(".*boundary=", ""))) {
                    Matcher f = Pattern.compile("name=\"([^\"]+)\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*)", Pattern.DOTALL).matcher(part);
                    if (f.find()) form.put(f.group(1), f.group(2).trim());
                }
                text = "";
            }
            JsonElement e;
            try {
                e = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (RuntimeException bad) {
                throw new Fail("request.invalid", "Məlumat natamamdır.");
            }
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            json = e;
        }

        String path(int group) { return URLDecoder.decode(m.group(group), StandardCharsets.UTF_8); }

        int intPath(int group) { return Integer.parseInt(m.group(group)); }

        String query(String name) { return query.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        JsonObject body() { return body; }

        JsonElement bodyJson() { return json; }

        /** The form fields of a multipart body. */
        Map<String, String> form() { return form; }

        String body(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String value, String name) {
            if (value == null || value.isBlank()) throw new Fail("request.invalid", "Məlumat natamamdır: " + name);
            return value;
        }

        Accounts.Account userOrNull() { return accounts.byAccessToken(ex.getRequestHeaders().getFirst("Authorization")); }

        Accounts.Account user() {
            Accounts.Account a = userOrNull();
            if (a == null) throw new Fail(401, "#user-service-10002", "Sessiyanın vaxtı bitib.");
            return a;
        }
    }
}
