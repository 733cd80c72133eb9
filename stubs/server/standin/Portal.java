// Part of the server stand-in for the app's backend: the portal's web pages (help, letters, contact,
// campaign pages, ...) that the app's web screens load; each path gets a plain page that names it.
package standin;

import java.nio.charset.StandardCharsets;

public final class Portal {
    /** A reply that is no JSON: its content type and bytes. */
    record Page(String type, byte[] body) { }

    /** The plain page of a portal path such as "komek-webview": its title is the path's words. */
    static Page page(String path) {
        String title = path.replace("-webview", "").replace('-', ' ').replace('/', ' ').trim();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
