// Part of the server stand-in for the app's backend: the social arena. Members are the stand-in's
// accounts; posts are coupons shared there (a few seeded once, by the second member); likes, comments,
// follows, notifications and the social preferences all follow from the requests. In memory.
package standin;

import static standin.StandInServer.message;
import static standin.StandInServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer.Fail;

/**
 * Keeps the arena's state in concurrent maps and lists keyed by member id, and builds the user,
 * coupon and page views again on each call, so follower, like and post counts are computed, not
 * stored. Posts are kept newest first. share notifies the owner's followers, and follow, like and
 * comment notify their target, but a member is never notified of their own actions. Preferences
 * start as all true on their first read through prefs. handle turns numeric path segments, with or
 * without a leading M, into {id}, takes the last one as the id, and switches on the method and
 * route.
 */
public final class Social {
    /** A shared coupon: its owner, what was played, who liked it and what was written under it. */
    public static final class Post {
        public final String id;
        final Accounts.Account owner;
        final double amount, totalOdd;
        final long shareDate = System.currentTimeMillis();
        final List<String> events;
        /** the played coupon's picks (its "b": "mi", "mt", "mst", "mn", "o", "on", "od"), where the post is one */
        volatile List<Map<String, Object>> picks = List.of();
        public final Set<Integer> likes = ConcurrentHashMap.newKeySet();
        public final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
        /** the members who follow the post; whether its owner turned its comments off */
        public final Set<Integer> followers = ConcurrentHashMap.newKeySet();
        public volatile boolean commentsOff;

        Post(String id, Accounts.Account owner, double amount, double totalOdd, List<String> events) {
            this.id = id;
            this.owner = owner;
            this.amount = amount;
            this.totalOdd = totalOdd;
            this.events = events;
        }
    }

    private final Accounts accounts;
    private final AtomicLong nextId = new AtomicLong(500);
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    /** member id to the ids of the members they follow */
    private final Map<Integer, Set<Integer>> follows = new ConcurrentHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> notifications = new ConcurrentHashMap<>();
    /** member id to the social preferences (po, sc, cca, sn, scl) */
    public final Map<Integer, Map<String, Object>> preferences = new ConcurrentHashMap<>();
    /** member id to the custom preferences the aggregator keeps (form fields of custom/preferences) */
    public final Map<Integer, Map<String, String>> custom = new ConcurrentHashMap<>();
    /** member id to the nickname shown on the arena, once the member has set one */
    public final Map<Integer, String> nicknames = new ConcurrentHashMap<>();
    /** member id to the profile picture: a ready avatar's path, or an uploaded one's (waiting for review) */
    public final Map<Integer, String> photos = new ConcurrentHashMap<>();
    private final Set<Integer> photosWaiting = ConcurrentHashMap.newKeySet();
    /** the ready avatars a member may pick */
    private final List<Map<String, Object>> avatars = List.of(obj("id", "1", "path", "avatar/1.png", "order", 1),
            obj("id", "2", "path", "avatar/2.png", "order", 2), obj("id", "3", "path", "avatar/3.png", "order", 3));
    /** the members who have a social profile (the seeded ones; others make theirs on the arena's welcome) */
    public final Set<Integer> profiles = ConcurrentHashMap.newKeySet();

    Social(Accounts accounts) {
        this.accounts = accounts;
        Accounts.Account author = accounts.find(Accounts.EMPTY_USER);
        for (Accounts.Account a : accounts.all()) profiles.add(a.id);
        share(author, 10, 3.4, List.of("Qarabağ - Neftçi", "Sabah - Zirə"));
        share(author, 5, 2.1, List.of("Barcelona - Sevilla"));
    }

    /** Shares a coupon to the arena as a post of its owner. */
    public Post share(Accounts.Account owner, double amount, double totalOdd, List<String> events) {
        Post p = new Post(String.valueOf(nextId.incrementAndGet()), owner, amount, totalOdd, events);
        posts.add(0, p);
        for (Map.Entry<Integer, Set<Integer>> f : follows.entrySet())
            if (f.getValue().contains(owner.id)) notify(f.getKey(), owner, "SHARED_COUPON", p.id);
        return p;
    }

    /**
     * Shares one of the member's sports coupons (the coupon store's keys: "a" stake, "to" total odd, "b" picks with
     * their "en" event names, markets, outcomes and odds, which the post gives as played) to the arena, once: the
     * coupon is marked shared ("sos", which its detail gives).
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> share(Accounts.Account owner, Map<String, Object> coupon) {
        if (coupon.putIfAbsent("sos", true) != null) throw new Fail("coupon.social.shared", "Kupon artıq paylaşılıb.");
        List<String> events = new ArrayList<>();
        for (Object pick : (List<?>) coupon.get("b")) events.add(String.valueOf(((Map<?, ?>) pick).get("en")));
        share(owner, ((Number) coupon.get("a")).doubleValue(), ((Number) coupon.get("to")).doubleValue(), events).picks = (List<Map<String, Object>>) coupon.get("b");
        return message("Kuponunuz sosial profilinizdə paylaşıldı.");
    }

    public boolean follows(Accounts.Account who, Accounts.Account whom) {
        return follows.getOrDefault(who.id, Set.of()).contains(whom.id);
    }

    /** A member's social id: the member number, which the app takes as its own social id at login. */
    static String socialId(Accounts.Account a) {
        return a.memberNo;
    }

    /** The member a social id names. */
    Accounts.Account member(String id) {
        for (Accounts.Account a : accounts.all()) if (socialId(a).equals(id)) return a;
        throw new Fail("social.user.not.found", "İstifadəçi tapılmadı.");
    }

    public Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        throw new Fail("social.coupon.not.found", "Kupon tapılmadı.");
    }

    private void notify(int to, Accounts.Account from, String type, String couponId) {
        if (to == from.id) return;
        notifications.computeIfAbsent(to, k -> new CopyOnWriteArrayList<>()).add(0, obj("uId", socialId(accounts.byId(to)),
                "acId", socialId(from), "acName", from.username, "acCid", couponId, "acType", type,
                "isFw", follows.getOrDefault(to, Set.of()).contains(from.id), "isRd", false,
                "cd", System.currentTimeMillis()));
    }

    Map<String, Object> prefs(Accounts.Account a) {
        return preferences.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>(obj("po", true, "sc", true,
                "cca", true, "sn", true, "scl", true)));
    }

    Map<String, Object> user(Accounts.Account viewer, Accounts.Account a) {
        int followers = 0;
        for (Set<Integer> f : follows.values()) if (f.contains(a.id)) followers++;
        int shared = 0;
        for (Post p : posts) if (p.owner == a) shared++;
        return obj("id", socialId(a), "nckn", nicknames.getOrDefault(a.id, a.username), "pp", photos.get(a.id), "nm", a.firstName, "lnm", a.lastName,
                "frc", followers, "flc", follows.getOrDefault(a.id, Set.of()).size(), "pcc", shared,
                "pr", prefs(a), "scte", prefs(a).get("sc"), "isF", viewer != null && follows(viewer, a), "bs", obj("tcc", shared));
    }

    Map<String, Object> coupon(Accounts.Account viewer, Post p) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (int i = 0; i < p.events.size(); i++) {
            Map<String, Object> b = i < p.picks.size() ? p.picks.get(i) : Map.of();
            events.add(obj("ei", Integer.parseInt(p.id) * 10 + i, "en", p.events.get(i), "st", "FOOTBALL", "bp", 0,
                    "mi", b.getOrDefault("mi", 1), "mt", b.getOrDefault("mt", 1), "mst", b.getOrDefault("mst", 1),
                    "mn", b.getOrDefault("mn", "Match result"), "on", b.getOrDefault("o", 1), "onm", b.getOrDefault("on", "1"), "m", 1,
                    "oo", b.getOrDefault("od", Math.round(Math.pow(p.totalOdd, 1.0 / p.events.size()) * 100) / 100.0),
                    "d", p.shareDate, "r", "NOT_DETERMINED"));
        }
        return obj("id", p.id, "u", user(viewer, p.owner), "isF", viewer != null && follows(viewer, p.owner),
                "ec", p.events.size(), "amn", p.amount, "to", p.totalOdd, "pern", p.amount * p.totalOdd,
                "tpa", p.amount, "ern", p.amount * p.totalOdd,
                "lc", p.likes.size(), "cc", p.comments.size(), "ct", "SPORTS", "sd", p.shareDate,
                "comma", commentsOpen(p), "s", "WAITING", "isL", viewer != null && p.likes.contains(viewer.id),
                "b", events);
    }

    /** A page of posts: all of them (the feed), or one member's. */
    Map<String, Object> coupons(Accounts.Account viewer, Accounts.Account owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : posts) if (owner == null || p.owner == owner) out.add(coupon(viewer, p));
        return obj("u", owner == null ? null : user(viewer, owner), "c", out, "tp", 1, "pn", 0);
    }

    /** The won coupons of a page of posts. */
    static Map<String, Object> won(Map<String, Object> page) {
        ((List<?>) page.get("c")).removeIf(c -> !"WON".equals(((Map<?, ?>) c).get("s")));
        return page;
    }

    public Map<String, Object> follow(Accounts.Account a, String id, boolean on) {
        Accounts.Account whom = member(id);
        if (whom == a) throw new Fail("social.follow.self", "Özünüzü izləyə bilməzsiniz.");
        Set<Integer> mine = follows.computeIfAbsent(a.id, k -> ConcurrentHashMap.newKeySet());
        if (on && mine.add(whom.id)) notify(whom.id, a, "FOLLOW", null);
        if (!on) mine.remove(whom.id);
        return message("OK");
    }

    /** Followers (followers true) or the followed of a member, as a page. */
    Map<String, Object> people(Accounts.Account viewer, String id, boolean followers) {
        Accounts.Account of = member(id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Accounts.Account m : accounts.all()) {
            if (followers ? follows(m, of) : follows(of, m)) out.add(user(viewer, m));
        }
        return obj("content", out, "totalPages", 1, "totalElements", out.size(), "page", 0, "size", out.size());
    }

    Map<String, Object> like(Accounts.Account a, String couponId, boolean on) {
        Post p = post(couponId);
        if (on && p.likes.add(a.id)) notify(p.owner.id, a, "COUPON_LIKE", p.id);
        if (!on) p.likes.remove(a.id);
        return message("OK");
    }

    Map<String, Object> comment(Accounts.Account a, String couponId, String text) {
        Post p = post(couponId);
        if (text == null || text.isBlank()) throw new Fail("social.comment.empty", "Şərh boş ola bilməz.");
        if (!commentsOpen(p) && a != p.owner)
            throw new Fail("social.comment.closed", "Bu kupona şərh yazmaq olmaz.");
        p.comments.add(obj("id", String.valueOf(nextId.incrementAndGet()), "uid", socialId(a),
                "cm", text.trim(), "nckn", nicknames.getOrDefault(a.id, a.username), "ta", String.valueOf(System.currentTimeMillis())));
        notify(p.owner.id, a, "COUPON_COMMENT", p.id);
        return message("OK");
    }

    boolean commentsOpen(Post p) {
        return Boolean.TRUE.equals(prefs(p.owner).get("cca")) && !p.commentsOff;
    }

    /** The owner turns the comments of one post on or off. */
    Map<String, Object> comments(Accounts.Account a, String couponId, boolean on) {
        Post p = post(couponId);
        if (p.owner != a) throw new Fail("social.coupon.owner", "Bu kuponu dəyişə bilməzsiniz.");
        p.commentsOff = !on;
        return message("OK");
    }

    List<Map<String, Object>> comments(Accounts.Account viewer, String couponId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : post(couponId).comments) {
            Map<String, Object> shown = new java.util.LinkedHashMap<>(c);
            shown.put("isO", viewer != null && socialId(viewer).equals(c.get("uid")));
            out.add(shown);
        }
        return out;
    }

    Map<String, Object> deleteComment(Accounts.Account a, String couponId, String commentId) {
        Post p = post(couponId);
        for (Map<String, Object> c : p.comments) {
            if (c.get("id").equals(commentId)) {
                if (!socialId(a).equals(c.get("uid")) && p.owner != a)
                    throw new Fail("social.comment.owner", "Bu şərhi silə bilməzsiniz.");
                p.comments.remove(c);
                return message("OK");
            }
        }
        throw new Fail("social.comment.not.found", "Şərh tapılmadı.");
    }

    Map<String, Object> deletePost(Accounts.Account a, String couponId) {
        Post p = post(couponId);
        if (p.owner != a) throw new Fail("social.coupon.owner", "Bu kuponu silə bilməzsiniz.");
        posts.remove(p);
        return message("OK");
    }

    Map<String, Object> notifications(Accounts.Account a, String page, String size) {
        List<Map<String, Object>> all = notifications.getOrDefault(a.id, List.of());
        int n = size == null ? 20 : Integer.parseInt(size), from = (page == null ? 0 : Integer.parseInt(page)) * n;
        return obj("data", all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())),
                "totalElement", all.size(), "page", page == null ? 0 : Integer.parseInt(page), "pageSize", n);
    }

    Map<String, Object> readAll(Accounts.Account a) {
        for (Map<String, Object> n : notifications.getOrDefault(a.id, List.of())) n.put("isRd", true);
        return message("OK");
    }

    Map<String, Object> savePreferences(Accounts.Account a, com.google.gson.JsonObject body) {
        Map<String, Object> p = prefs(a);
        String[][] keys = {{"profileOpen", "po"}, {"showCouponsToEveryone", "sc"}, {"couponCommentAllowed", "cca"},
                {"showNickname", "sn"}, {"notifications", "scl"}};
        for (String[] k : keys) {
            if (body.has(k[0]) && !body.get(k[0]).isJsonNull()) p.put(k[1], body.get(k[0]).getAsBoolean());
        }
        return message("OK");
    }

    /**
     * The social settings screen's save: its query carries the preferences and the nickname, a non-empty
     * "file" part is a new picture, held for review.
     */
    Map<String, Object> saveCustom(Accounts.Account a, StandInServer.Req r) {
        Map<String, String> kept = custom.computeIfAbsent(a.id, k -> new ConcurrentHashMap<>());
        kept.putAll(r.form());
        Map<String, Object> p = prefs(a);
        String[][] keys = {{"showCouponsToEveryone", "sc"}, {"couponCommentAllowed", "cca"}, {"notifications", "scl"}};
        for (String[] k : keys) {
            String v = r.query(k[0]);
            if (v != null) {
                kept.put(k[0], v);
                p.put(k[1], Boolean.parseBoolean(v));
            }
        }
        String nickname = r.query("username");
        if (nickname != null && !nickname.isBlank()) nicknames.put(a.id, nickname.trim());
        String file = r.form().get("file");
        if (file != null && !file.isEmpty()) {
            photos.put(a.id, "upload/" + a.id + ".png");
            photosWaiting.add(a.id);
        }
        return message("OK");
    }

    /** The arena's feed of one tab: every post, the won ones, or those of the members the viewer follows. */
    Map<String, Object> feed(Accounts.Account viewer, String tab) {
        Map<String, Object> page = coupons(viewer, null);
        if ("WON_COUPON".equals(tab)) return won(page);
        if ("FOLLOWING_COUPON".equals(tab)) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Post p : posts) if (viewer != null && follows(viewer, p.owner)) out.add(coupon(viewer, p));
            page.put("c", out);
        }
        return page;
    }

    /** What the arena's search finds: members by name (under "data"), or on the coupons' screen the events played in posts ("ed"). */
    Map<String, Object> search(Accounts.Account viewer, String type, String text) {
        if (text == null || text.isBlank()) throw new Fail("request.invalid", "Axtarış sözünü yazın.");
        String t = text.trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (!"COUPONS".equals(type)) {
            for (Accounts.Account m : accounts.all())
                if (nicknames.getOrDefault(m.id, m.username).toLowerCase().contains(t)) out.add(user(viewer, m));
        } else {
            for (Post p : posts) for (int i = 0; i < p.events.size(); i++) {
                String name = p.events.get(i);
                if (name.toLowerCase().contains(t) && !seen.contains(name)) {
                    seen.add(name);
                    out.add(obj("id", Integer.parseInt(p.id) * 10 + i, "name", name, "sportType", "FOOTBALL"));
                }
            }
        }
        return obj("COUPONS".equals(type) ? "ed" : "data", out);
    }

    /** The posts that play the event a search result names. */
    Map<String, Object> postsWithEvent(Accounts.Account viewer, String eventId) {
        int id = Integer.parseInt(eventId);
        String name = post(String.valueOf(id / 10)).events.get(id % 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : posts) if (p.events.contains(name)) out.add(coupon(viewer, p));
        return obj("c", out, "p", 0);
    }

    /** Serves one request under /api/mobile/v1/social/ (path: what follows it). */
    Object handle(String method, String path, StandInServer.Req r) {
        String[] s = path.split("/");
        String route = method + " " + path.replaceAll("(^|/)M?\\d+(?=/|$)", "$1{id}");
        String id = null;
        for (String part : s) if (part.matches("M?\\d+")) id = part;
        Accounts.Account viewer = r.userOrNull();
        if (route.startsWith("GET coupon/tab/")) return feed(viewer, s[2]);
        switch (route) {
            case "GET user": return user(r.user(), r.user());
            case "GET user/{id}": return user(viewer, member(id));
            case "GET following/{id}": return people(viewer, id, false);
            case "GET follower/{id}": return people(viewer, id, true);
            case "POST follow/{id}": return follow(r.user(), id, true);
            case "DELETE follow/{id}": return follow(r.user(), id, false);
            case "POST notify/{id}", "DELETE notify/{id}": member(id); return message("OK");
            case "GET coupon": return coupons(viewer, null);
            case "GET profile/coupon": return coupons(r.user(), r.user());
            case "GET profile/{id}/coupon": return coupons(viewer, member(id));
            case "GET profile/coupon/won": return won(coupons(r.user(), r.user()));
            case "GET profile/{id}/coupon/won": return won(coupons(viewer, member(id)));
            case "GET coupon/like": {
                Map<String, Object> page = coupons(r.user(), null);
                ((List<?>) page.get("c")).removeIf(c -> !Boolean.TRUE.equals(((Map<?, ?>) c).get("isL")));
                return page;
            }
            case "DELETE profile/coupon/{id}": return deletePost(r.user(), id);
            case "GET coupon/{id}": return coupon(viewer, post(id));
            case "GET shared-ticket/{id}": return obj("c", coupon(viewer, post(id)));
            case "GET coupon/{id}/comments": return comments(viewer, id);
            case "POST coupon/comment": return comment(r.user(), r.need(r.body("couponId"), "couponId"), r.body("comment"));
            case "POST coupon/{id}/comment": return comment(r.user(), id, r.body("comment"));
            case "DELETE coupon/comment": return deleteComment(r.user(), r.need(r.body("couponId"), "couponId"),
                    r.need(r.body("commentId"), "commentId"));
            case "PUT coupon/{id}/follow": post(id).followers.add(r.user().id); return message("OK");
            case "PUT coupon/{id}/notify": return comments(r.user(), id, true);
            case "POST coupon/{id}/share": return comments(r.user(), id, false);
            case "PUT coupon/{id}/comment/settings": return comments(r.user(), id, !"true".equals(r.body("commentDisabled")));
            case "POST coupon/{id}/like": return like(r.user(), id, true);
            case "DELETE coupon/{id}/like": return like(r.user(), id, false);
            case "GET preferences": {
                if (!profiles.contains(r.user().id)) throw new Fail("social.profile.not.found", "Sosial profiliniz yoxdur.");
                return prefs(r.user());
            }
            case "PUT preferences": return savePreferences(r.user(), r.body());
            case "POST custom/preferences": {
                String nickname = r.query("username");
                // A member's first custom preferences make the profile, which needs a nickname.
                if (!profiles.contains(r.user().id) && (nickname == null || nickname.isBlank()))
                    throw new Fail("social.nickname.empty", "Ləqəb yazın.");
                profiles.add(r.user().id);
                return saveCustom(r.user(), r);
            }
            case "GET user/nickname-photo-status-message": return photosWaiting.contains(r.user().id)
                    ? obj("status", "WAITING", "message", "Şəkliniz yoxlanılır.") : obj("status", "APPROVED");
            case "POST pre-approved/{id}": {
                Accounts.Account a = r.user();
                for (Map<String, Object> av : avatars) if (av.get("id").equals(id)) {
                    photos.put(a.id, (String) av.get("path"));
                    photosWaiting.remove(a.id);
                    return message("OK");
                }
                throw new Fail("social.avatar.not.found", "Şəkil tapılmadı.");
            }
            case "POST profile-photo/default": photos.remove(r.user().id); photosWaiting.remove(r.user().id); return message("OK");
            case "GET user-notifications": return notifications(r.user(), r.query("page"), r.query("size"));
            case "POST user-notifications/status/update": return readAll(r.user());
            case "GET search": return search(viewer, r.query("type"), r.query("query"));
            case "GET search/coupon/event": return postsWithEvent(viewer, r.need(r.query("eventId"), "eventId"));
            case "GET pre-approved": return avatars;
            default: throw new Fail(404, "404", "Tapılmadı.");
        }
    }
}
