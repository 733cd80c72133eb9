// Part of the server stand-in for the app's backend: the popular-match chat. A logged-in member's
// message (social/chat/message) is kept with its event, listed by social/chat/history and sent to
// every app subscribed to the event's STOMP topic; social/chat/report takes a member's report of a
// message. The STOMP endpoint (/ws/websocket, plain web socket on Java-WebSocket, on a port of its
// own: websocketUrl()) sends on /topic/event.live-chat.{id} the event's messages and on
// /topic/event.live-chat.{id}.user-count how many apps are in that event's chat.
package standin;

import static standin.StandInServer.obj;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import standin.StandInServer.Fail;

public final class Chat {
    private static final String TOPIC = "/topic/event.live-chat.";
    private final Sportsbook sportsbook;
    private final Map<Integer, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Set<String>> reports = new HashMap<>();
    private final Stomp stomp;
    private int lastId;

    Chat(Sportsbook sportsbook) {
        this.sportsbook = sportsbook;
        // One message waits in the featured match's chat and one in the live match's from the start.
        keep(1001, "M0000000", "Canlı", "Oyun başlayanda burada danışırıq!");
        keep(1003, "M0000000", "Canlı", "Qala hücumdadır!");
        stomp = new Stomp();
    }

    void start() {
        stomp.start();
        try {
            if (!stomp.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("STOMP endpoint did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void stop() {
        try {
            stomp.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The base of the STOMP endpoint; the app connects to websocketUrl() + "ws/websocket". */
    public String websocketUrl() { return "http://127.0.0.1:" + stomp.getPort() + "/"; }

    /** How many apps are in the event's chat now. */
    public int listeners(int eventId) { return stomp.subscribers(TOPIC + eventId).size(); }

    /** social/chat/history: the event's messages, oldest first (the app passes the event id as its page). */
    public synchronized List<Map<String, Object>> history(int eventId) {
        return new ArrayList<>(messages.getOrDefault(eventId, List.of()));
    }

    /** social/chat/message: kept with its event and sent to the event's chat. */
    Map<String, Object> send(Accounts.Account member, int eventId, String text) {
        if (sportsbook.event(eventId) == null) throw new Fail("141044", "Bu oyunun söhbəti yoxdur.");
        Map<String, Object> message;
        synchronized (this) {
            message = keep(eventId, member.memberNo, member.firstName, text.trim());
        }
        stomp.publish(TOPIC + eventId, StandInServer.GSON.toJson(message));
        return message;
    }

    /** social/chat/report: a member reports another member's message once. */
    synchronized Map<String, Object> report(Accounts.Account member, String chatId) {
        Map<String, Object> message = messages.values().stream().flatMap(List::stream)
                .filter(m -> m.get("id").equals(chatId)).findFirst()
                .orElseThrow(() -> new Fail("141042", "Mesaj tapılmadı."));
        if (member.memberNo.equals(message.get("uid"))) throw new Fail("141042", "Öz mesajınızı şikayət edə bilməzsiniz.");
        if (!reports.computeIfAbsent(chatId, k -> new HashSet<>()).add(member.memberNo)) {
            throw new Fail("141042", "Bu mesajı artıq şikayət etmisiniz.");
        }
        return StandInServer.message("Şikayətiniz qəbul edildi.");
    }

    private Map<String, Object> keep(int eventId, String uid, String nickname, String text) {
        Map<String, Object> message = obj("id", "c" + (++lastId), "uid", uid, "c", text, "pp", null, "nckn", nickname,
                "isC", false, "isD", false, "cd", System.currentTimeMillis());
        messages.computeIfAbsent(eventId, k -> new ArrayList<>()).add(message);
        return message;
    }

    /** The STOMP endpoint: CONNECT, SUBSCRIBE, UNSUBSCRIBE and DISCONNECT frames; sends MESSAGE frames. */
    private static final class Stomp extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        /** Each connection's subscriptions: subscription id to destination. */
        private final Map<WebSocket, Map<String, String>> subscriptions = new ConcurrentHashMap<>();
        private int messageId;

        /** On a free port that the system picks as it starts. */
        Stomp() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() { started.countDown(); }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!handshake.getResourceDescriptor().startsWith("/ws/websocket")) conn.close(1008, "unknown path");
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            String frame = text.replace("\r", "");
            int end = frame.indexOf('\n');
            String command = (end < 0 ? frame : frame.substring(0, end)).replace("\u0000", "").trim();
            Map<String, String> headers = new LinkedHashMap<>();
            if (end >= 0) {
                for (String line : frame.substring(end + 1).split("\n")) {
                    if (line.isBlank()) break;
                    int colon = line.indexOf(':');
                    if (colon > 0) headers.put(line.substring(0, colon), line.substring(colon + 1));
                }
            }
            switch (command) {
                case "CONNECT", "STOMP" -> conn.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000");
                case "SUBSCRIBE" -> {
                    String destination = headers.get("destination");
                    if (destination == null) return;
                    subscriptions.computeIfAbsent(conn, c -> new ConcurrentHashMap<>()).put(headers.getOrDefault("id", destination), destination);
                    countChanged(destination);
                }
                case "UNSUBSCRIBE" -> {
                    Map<String, String> subs = subscriptions.get(conn);
                    String destination = subs == null ? null : subs.remove(headers.get("id"));
                    if (destination != null) countChanged(destination);
                }
                case "DISCONNECT" -> leave(conn);
                default -> { }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) { leave(conn); }

        @Override
        public void onError(WebSocket conn, Exception ex) { }

        private void leave(WebSocket conn) {
            Map<String, String> subs = subscriptions.remove(conn);
            if (subs != null) subs.values().forEach(this::countChanged);
        }

        /** The connections subscribed to a destination, with their subscription ids. */
        Map<WebSocket, String> subscribers(String destination) {
            Map<WebSocket, String> out = new HashMap<>();
            subscriptions.forEach((conn, subs) -> subs.forEach((id, d) -> {
                if (d.equals(destination)) out.put(conn, id);
            }));
            return out;
        }

        /** A chat's subscribers changed, or an app began to follow its count: its user-count topic gets the count. */
        private void countChanged(String destination) {
            if (!destination.startsWith(TOPIC)) return;
            String chat = destination.replace(".user-count", "");
            publish(chat + ".user-count", String.valueOf(subscribers(chat).size()));
        }

        synchronized void publish(String destination, String body) {
            subscribers(destination).forEach((conn, id) -> {
                if (conn.isOpen()) {
                    conn.send("MESSAGE\ndestination:" + destination + "\nsubscription:" + id + "\nmessage-id:" + (++messageId)
                            + "\ncontent-type:application/json\n\n" + body + "\u0000");
                }
            });
        }
    }
}
