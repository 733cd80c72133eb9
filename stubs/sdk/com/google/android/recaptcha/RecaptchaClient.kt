// Stand-in for com.google.android.recaptcha.RecaptchaClient (reCAPTCHA SDK, served by no registry):
// execute answers every action with a fresh random token; no network.
package com.google.android.recaptcha

import java.security.SecureRandom
import java.util.Base64

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

internal class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    private val random = SecureRandom()

    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Result.success(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes))
    }
}
