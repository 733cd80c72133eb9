/*
 * Builds the two relative reset-password endpoint paths, one to check a code and one for the code
 * itself, by substituting the code after passing it through orDefault.
 */
package app.network.urls

import app.extensions.orDefault

class ResetPasswordUrls {
    fun codeCheckUrl(code: String?): String =
        RESET_PASSWORD_CODE_CHECK_URL.replace(
            oldValue = "{resetPasswordCode}",
            newValue = code.orDefault()
        )

    fun codeUrl(code: String?): String =
        RESET_PASSWORD_CODE_URL.replace(
            oldValue = "{resetPasswordCode}",
            newValue = code.orDefault()
        )

    private companion object {
        const val RESET_PASSWORD_CODE_CHECK_URL =
            "/api/mobile/v1/user/reset-password/code-check/{resetPasswordCode}"
        const val RESET_PASSWORD_CODE_URL =
            "/api/mobile/v1/user/reset-password/code/{resetPasswordCode}"
    }
}
