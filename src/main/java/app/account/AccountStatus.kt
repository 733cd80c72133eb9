/*
 * Account states, each tied to a string value equal to its constant's name.
 */
package app.account

enum class AccountStatus(val value: String) {
    ACTIVE("ACTIVE"),
    BLOCKED("BLOCKED"),
    TEMPORARILY_BLOCKED("TEMPORARILY_BLOCKED"),
    SILENCED("SILENCED"),
    TEMPORARILY_SILENCED("TEMPORARILY_SILENCED");

    companion object
}
