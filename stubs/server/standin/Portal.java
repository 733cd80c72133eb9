// Part of the server stand-in for the app's backend: the portal's web pages (help, letters, contact,
// campaign pages, ...) that the app's web screens load; each path gets a plain page that names it.
package standin;

import java.nio.charset.StandardCharsets;

public final class Portal {
    /** A reply that is no JSON: its content type and bytes. */
    record Page(String type, byte[] body) { }

    /** The support chat's page: it greets the member it was opened for (the chat itself is the operator's). */
    static Page chat(String name) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Dəstək</title></head><body><h1>Dəstək</h1><p>Salam, "
                + (name == null ? "" : name.replace("&", "&amp;").replace("<", "&lt;")) + "!</p></body></html>";
        return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The plain page of a portal path such as "komek-webview": its title is the path's words. */
    static Page page(String path) {
        String title = path.replace("-webview", "").replace('-', ' ').replace('/', ' ').trim();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
