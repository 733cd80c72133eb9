package app.account

/**
 * Names of the request headers that carry the client's platform, device summary and reCAPTCHA
 * token.
 */
enum class CaptchaKey(val key: String) {
    PLATFORM("platform"),
    X_USER_AGENT("X-User-Agent"),
    X_G_RECAPTCHA("X-G-Recaptcha");

    companion object
}
