// Stand-in for com.google.android.recaptcha.RecaptchaAction (reCAPTCHA SDK, served by no registry).
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
