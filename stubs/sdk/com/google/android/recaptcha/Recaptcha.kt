// Stand-in for com.google.android.recaptcha.Recaptcha (reCAPTCHA SDK, served by no registry):
// hands out a local client for any site key; no network.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(LocalRecaptchaClient(siteKey))
}
