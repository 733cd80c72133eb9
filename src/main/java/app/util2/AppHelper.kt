/*
 * Builds a parameter map that carries a captcha token when one is present, and reads the version
 * name of the installed package.
 */
package app.util2

import android.content.Context
import app.account.CaptchaKey

object AppHelper {


    fun captchaParams(token: String?): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        // Null or empty tokens leave the map empty.
        if (!token.isNullOrEmpty()) {
            params[CaptchaKey.X_G_RECAPTCHA.key] = token
        }
        return params
    }

    fun getAppVersion(context: Context): String {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return pInfo.versionName ?: ""
    }
}
