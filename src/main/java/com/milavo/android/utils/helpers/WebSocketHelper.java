/*
 * Keeps one process-wide set of three Socket.IO client connections, one per namespace on the same
 * host, and turns each incoming JSON message into a model object pushed to holder singletons.
 * getInstance builds the Handler, the Gson instance and the event and score sockets without
 * connecting them; the top-winner socket is built only by connectTopWinnerSocket. connect and
 * connectTopWinnerSocket cancel any pending delayed disconnect before connecting, while
 * disconnect(false) schedules disconnecting all three a minute later and disconnect(true) does it
 * at once. Message handlers drop a payload silently when it is missing or fails to parse.
 */
package com.milavo.android.utils.helpers;

import android.os.Handler;

import com.milavo.android.models.socket.SocketEvent;
import com.milavo.android.models.socket.SocketScore;
import com.milavo.android.models.socket.SocketTopWinner;

import com.milavo.android.utils.ActivityNavigator;
import com.milavo.android.utils.managers.AppContextHolder;
import com.milavo.android.utils.managers.ScoreHolder;
import com.milavo.android.utils.managers.TopWinnerHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.android.exoplayer2.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public class WebSocketHelper {
    private static final String SOCKET_IO_TAG = "SOCKET_IO";
    private static final String SOCKET_TOPWINNER_IO_TAG = "SOCKET_TOPWINNER_IO";
    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static WebSocketHelper INSTANCE;
    /**
     * Each connect and disconnect callback resets this to false.
     */
    private boolean connecting = false;
    private Socket eventUpdateSocket;
    private Socket scoreUpdateSocket;
    private Socket topWinnerUpdateSocket;
    /**
     * Carries the delayed disconnect posted by disconnect(false); both connect methods clear every
     * callback on it.
     */
    private Handler disconnectHandler;
    private Gson gson;
    /**
     * Listeners are kept as fields so each socket is given one fixed instance per message name.
     */
    private final Emitter.Listener onEventUpdate = args -> handleEventUpdate(args);
    private final Emitter.Listener onScoreUpdate = args -> handleScoreUpdate(args);
    private final Emitter.Listener onTopWinnerUpdate = args -> handleTopWinnerUpdate(args);
    private final Emitter.Listener onEventConnect = args -> onEventConnected(args);
    private final Emitter.Listener onEventDisconnect = args -> onEventDisconnected(args);
    private final Emitter.Listener onScoreConnect = args -> onScoreConnected(args);
    private final Emitter.Listener onScoreDisconnect = args -> onScoreDisconnected(args);
    private final Emitter.Listener onTopWinnerConnect = args -> onTopWinnerConnected(args);
    private final Emitter.Listener onTopWinnerDisconnect = args -> onTopWinnerDisconnected(args);

    /**
     * Target of the delayed disconnect, equivalent to disconnect(true).
     */
    private void disconnectAll() {
        disconnect(true);
    }

    /**
     * Only the first argument is used: its toString() must be a JSON object, otherwise
     * getAsJsonObject or Gson throws, the exception is printed, socketEvent stays null and no
     * update is forwarded.
     */
    private void handleEventUpdate(Object[] args) {
        if (args.length > 0 && args[0] != null) {
            SocketEvent socketEvent = null;
            try {
                JsonObject obj = new JsonParser().parse(args[0].toString()).getAsJsonObject();
                socketEvent = gson.fromJson(obj, SocketEvent.class);
                Log.d("SOCKET_IO", "socketEvent: " + socketEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (socketEvent != null) {
                AppContextHolder.getInstance().updateEvent(socketEvent);
            }
        }
    }

    /**
     * Parsed the same way as handleEventUpdate; a valid score goes first to AppContextHolder and
     * then to ScoreHolder.
     */
    private void handleScoreUpdate(Object[] args) {
        if (args.length > 0 && args[0] != null) {
            SocketScore socketScore = null;
            try {
                JsonObject obj = new JsonParser().parse(args[0].toString()).getAsJsonObject();
                socketScore = gson.fromJson(obj, SocketScore.class);
                Log.d("SOCKET_IO", "socketScore: " + socketScore);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (socketScore != null) {
                AppContextHolder.getInstance().updateScore(socketScore);
                ScoreHolder.getInstance().update(socketScore);
            }
        }
    }

    /**
     * Same parsing path; a valid result is forwarded only to TopWinnerHolder.
     */
    private void handleTopWinnerUpdate(Object[] args) {
        if (args.length > 0 && args[0] != null) {
            SocketTopWinner socketTopWinner = null;
            try {
                JsonObject obj = new JsonParser().parse(args[0].toString()).getAsJsonObject();
                socketTopWinner = gson.fromJson(obj, SocketTopWinner.class);
                Log.d(SOCKET_TOPWINNER_IO_TAG, "socketTopWinner: " + socketTopWinner);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (socketTopWinner != null) {
                TopWinnerHolder.getInstance().update(socketTopWinner);
            }
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance. The no-argument Handler binds to
     * the calling thread's Looper, so the first call must come from a thread that has one, such as
     * the main thread.
     */
    public static synchronized WebSocketHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebSocketHelper();
            INSTANCE.disconnectHandler = new Handler();
            INSTANCE.gson = new Gson();
            // Only the event and score sockets are built here, and none is connected until connect
            // is called.
            INSTANCE.initEventUpdateSocket();
            INSTANCE.initScoreUpdateSocket();
        }
        return INSTANCE;
    }

    private void onEventConnected(Object args[]) {
        ActivityNavigator.log(SOCKET_IO_TAG, "Event Connected socket.io");
        this.connecting = false;
    }

    /**
     * Builds the socket only when the field is null. If the URI is rejected the field stays null,
     * no listeners are attached, and the next connect call retries building it.
     */
    private void initEventUpdateSocket() {
        if (this.eventUpdateSocket == null) {
            try {
                IO.Options opts = new IO.Options();
                opts.reconnection = true;
                // forceNew with multiplex off gives this socket its own connection instead of
                // sharing one with the other namespaces on the same host; transports restricts it
                // to WebSocket, skipping polling.
                opts.forceNew = true;
                opts.timeout = -1;
                opts.multiplex = false;
                opts.transports = new String[]{"websocket"};

                this.eventUpdateSocket = IO.socket("https://socket-service.example/eventSpace", opts);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            if (this.eventUpdateSocket != null) {
                this.eventUpdateSocket.on(Socket.EVENT_CONNECT, onEventConnect);
                this.eventUpdateSocket.on(Socket.EVENT_DISCONNECT, onEventDisconnect);
                // Listeners are attached only when the socket is built, so later connects do not
                // register them twice.
                this.eventUpdateSocket.on("event", onEventUpdate);
            }
        }
    }

    private void initScoreUpdateSocket() {
        if (this.scoreUpdateSocket == null) {
            try {
                IO.Options opts = new IO.Options();
                opts.reconnection = true;
                opts.forceNew = true;
                opts.timeout = -1;
                opts.multiplex = false;
                opts.transports = new String[]{"websocket"};

                this.scoreUpdateSocket = IO.socket("https://socket-service.example/scoreSpace", opts);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            if (this.scoreUpdateSocket != null) {
                this.scoreUpdateSocket.on(Socket.EVENT_CONNECT, onScoreConnect);
                this.scoreUpdateSocket.on(Socket.EVENT_DISCONNECT, onScoreDisconnect);
                this.scoreUpdateSocket.on("score", onScoreUpdate);
            }
        }
    }

    /**
     * Unlike the other two sockets, this one is built only from connectTopWinnerSocket, not from
     * getInstance.
     */
    private void initTopWinnerUpdateSocket() {
        if (this.topWinnerUpdateSocket == null) {
            try {
                IO.Options opts = new IO.Options();
                opts.reconnection = true;
                opts.forceNew = true;
                opts.timeout = -1;
                opts.multiplex = false;
                opts.transports = new String[]{"websocket"};

                this.topWinnerUpdateSocket = IO.socket("https://socket-service.example/topWinnerSpace", opts);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            if (this.topWinnerUpdateSocket != null) {
                this.topWinnerUpdateSocket.on(Socket.EVENT_CONNECT, onTopWinnerConnect);
                this.topWinnerUpdateSocket.on(Socket.EVENT_DISCONNECT, onTopWinnerDisconnect);
                this.topWinnerUpdateSocket.on("topWinner", onTopWinnerUpdate);
            }
        }
    }

    private void onEventDisconnected(Object args[]) {
        ActivityNavigator.log(SOCKET_IO_TAG, "Event Disconnect from socket.io");
        this.connecting = false;
    }

    private void onScoreConnected(Object args[]) {
        ActivityNavigator.log(SOCKET_IO_TAG, "Score Connected socket.io");
        this.connecting = false;
    }

    private void onScoreDisconnected(Object args[]) {
        ActivityNavigator.log(SOCKET_IO_TAG, "Score Disconnect from socket.io");
        this.connecting = false;
    }

    private void onTopWinnerConnected(Object args[]) {
        ActivityNavigator.log(SOCKET_TOPWINNER_IO_TAG, "TopWinner Connected socket.io");
        this.connecting = false;
    }

    private void onTopWinnerDisconnected(Object args[]) {
        ActivityNavigator.log(SOCKET_TOPWINNER_IO_TAG, "TopWinner Disconnect from socket.io");
        this.connecting = false;
    }

    /**
     * Clears any pending delayed disconnect first, so a disconnect(false) issued less than a
     * minute earlier is cancelled. Sockets already connected are skipped, so repeated calls do not
     * reconnect them, and a socket whose build failed earlier is retried.
     */
    public void connect() {
        disconnectHandler.removeCallbacksAndMessages(null);

        initEventUpdateSocket();
        if (this.eventUpdateSocket != null && !this.eventUpdateSocket.connected()) {
            this.eventUpdateSocket.connect();
        }

        initScoreUpdateSocket();
        if (this.scoreUpdateSocket != null && !this.scoreUpdateSocket.connected()) {
            this.scoreUpdateSocket.connect();
        }
    }

    /**
     * Also clears the pending delayed disconnect, which covers all three sockets, so calling this
     * keeps the event and score sockets from being disconnected by it as well.
     */
    public void connectTopWinnerSocket() {
        disconnectHandler.removeCallbacksAndMessages(null);

        initTopWinnerUpdateSocket();
        if (this.topWinnerUpdateSocket != null && !this.topWinnerUpdateSocket.connected()) {
            this.topWinnerUpdateSocket.connect();
        }
    }

    /**
     * With force, every built socket is disconnected now. Without it, a disconnectAll is posted
     * for 60 * 1000 = 60,000 ms later; each call posts its own, and any connect call removes them
     * all. Example: disconnect(false) at 0 s and connect() at 30 s leave all sockets up; without
     * that connect, all three disconnect at 60 s.
     */
    public void disconnect(boolean force) {
        if (force) {
            if (this.eventUpdateSocket != null) {
                this.eventUpdateSocket.disconnect();
            }

            if (this.scoreUpdateSocket != null) {
                this.scoreUpdateSocket.disconnect();
            }

            if (this.topWinnerUpdateSocket != null) {
                this.topWinnerUpdateSocket.disconnect();
            }
        } else {
            // Delayed, so that a connect() within the next minute cancels it.
            disconnectHandler.postDelayed(() -> disconnectAll(), 60 * 1000);
        }
    }

    /**
     * Disconnects only the top-winner socket, immediately, and leaves any pending delayed
     * disconnect in place; the socket object is kept for reuse by connectTopWinnerSocket.
     */
    public void disconnectTopWinnerSocket() {
        if (this.topWinnerUpdateSocket != null) {
            this.topWinnerUpdateSocket.disconnect();
        }
    }
}
