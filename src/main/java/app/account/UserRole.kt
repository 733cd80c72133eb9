/*
 * User roles, each tied to an integer code from 1 to 4.
 */
package app.account

enum class UserRole(val value: Int) {
    ADMIN(1),
    MODERATOR(2),
    EDITOR(3),
    MEMBER(4);

    companion object
}
