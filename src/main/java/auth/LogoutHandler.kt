package auth

/**
 * Ends the session; an automatic logout (expired or refused token) also opens the login screen.
 */
interface LogoutHandler {
    fun logout(isAutoLogout: Boolean)
}
