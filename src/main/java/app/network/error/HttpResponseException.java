/*
 * Wraps an OkHttp response in an unchecked exception whose message reads, for example, "HTTP 404:
 * Not Found".
 */
package app.network.error;

import okhttp3.Response;

public final class HttpResponseException extends RuntimeException {
    public final Response response;

    public HttpResponseException(Response response) {
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }
}
