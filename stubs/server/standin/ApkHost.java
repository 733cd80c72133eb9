// Part of the server stand-in for the app's backend: the host that app releases are downloaded from.
// The JDK's HTTP server writes header names in its own case ("Content-length"); the app's download
// reads "Content-Length" as real servers write it (a device's HTTP stack matches names in any case,
// the JDK's does not), so releases come from this small HTTP/1.1 responder that writes them so.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

final class ApkHost {
    private final ServerSocket socket;
    private final Function<String, byte[]> files;

    /** Serves GET /apk/{name} with the bytes files gives for the name (a Fail: not found). */
    ApkHost(Function<String, byte[]> files) throws IOException {
        this.files = files;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "stand-in-apk-host");
        t.setDaemon(true);
        t.start();
    }

    String baseUrl() { return "http://127.0.0.1:" + socket.getLocalPort() + "/"; }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                String request = in.readLine();
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
                String path = request == null ? "" : URI.create(request.split(" ")[1]).getPath();
                byte[] body = new byte[0];
                String status = "404 Not Found";
                try {
                    if (path.startsWith("/apk/")) {
                        body = files.apply(path.substring(5));
                        status = "200 OK";
                    }
                } catch (StandInServer.Fail notFound) {
                    // answered 404
                }
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/vnd.android.package-archive\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // the socket closed (the stand-in stopped) or the client went away
            }
        }
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
